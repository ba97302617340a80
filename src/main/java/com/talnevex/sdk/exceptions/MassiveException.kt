/*
 * Sealed exception base; subclasses must be declared in this package and module.
 */
package com.talnevex.sdk.exceptions

sealed class MassiveException(msg: String): Exception(msg)
