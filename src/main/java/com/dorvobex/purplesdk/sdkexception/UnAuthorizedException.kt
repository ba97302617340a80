/*
 * Exception for unauthorized access; @Keep stops code shrinking from removing or renaming it.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class UnAuthorizedException(message: String = "UnAuthorized Exception") : Exception(message)
