/*
 * General-purpose exception whose message defaults when callers pass none; @Keep shields it from
 * shrinking.
 */
package com.dorvobex.purplesdk.sdkexception

import androidx.annotation.Keep

@Keep
class CustomException(message: String = "Custom Exception") : Exception(message)
