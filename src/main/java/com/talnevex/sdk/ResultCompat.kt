/*
 * Wraps a Kotlin Result so callers read success state, value or error through plain members, while
 * the companion's factories build instances from either a value or a Throwable.
 */
package com.talnevex.sdk

/**
 * Holds the outcome of an operation as either a value or an error.
 */
internal class ResultCompat<T>(
    val result: Result<T>
) {
    val isSuccess: Boolean
        get() = result.isSuccess
    val isFailure: Boolean
        get() = result.isFailure

    fun exceptionOrNull(): Throwable? = result.exceptionOrNull()

    fun getOrNull(): T? = result.getOrNull()

    override fun toString(): String {
        // A failed result prints only the exception message, which may itself be null.
        return if (isSuccess) {
            "ResultCompat(value = ${getOrNull()})"
        } else {
            "ResultCompat(error = ${exceptionOrNull()?.message})"
        }
    }

    companion object {
        fun <T> success(result: T): ResultCompat<T> {
            return ResultCompat(Result.success(result))
        }
        fun <T> failure(exception: Throwable): ResultCompat<T> {
            return ResultCompat(Result.failure(exception))
        }
    }
}
