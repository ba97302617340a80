package com.talnevex.sdk.core

/**
 * The SDK's life cycle, stored in the data store. The service reports it by name, so the names are
 * part of the message protocol.
 */
enum class State {
    NotInitialized,
    Initializing,
    Initialized,
    Started,
    Stopped,
}
