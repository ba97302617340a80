/*
 * Exception for an expired account; the message falls back to a default text.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class AccountExpiredException(message: String = "Account Expired") : Exception(message)
