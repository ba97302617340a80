package com.talnevex.sdk.core

/**
 * Told when a fetched configuration asks for a full reset; the owner of the core then replaces it.
 */
interface ICoreResetListener {
    fun onCoreResetRequest()
}
