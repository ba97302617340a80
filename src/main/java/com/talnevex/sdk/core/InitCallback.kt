package com.talnevex.sdk.core

/**
 * Receives the outcome of MassiveCore.initAsync: exactly one of the two methods is called.
 */
interface InitCallback {
    fun onSuccess()

    fun onFailure(error: String)
}
