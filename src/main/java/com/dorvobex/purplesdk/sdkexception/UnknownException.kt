/*
 * Exception for unidentified errors, carrying a default message unless one is given.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class UnknownException(message: String = "Unknown error occurred") : Exception(message)
