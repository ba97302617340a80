package com.talnevex.sdk.exceptions

/** The context handed to the SDK has been garbage collected. */
class ContextExpiredException : MassiveException("Context expired")

/** The SDK service could not be bound or did not answer. */
class MassiveServiceConnectionException : MassiveException("Failed to connect to the service")

/** Starting was cancelled or timed out before the service answered. */
class MassiveStartCancelledException : MassiveException("Start cancelled")

/** The service answered that starting failed. */
class MassiveStartException : MassiveException("Failed to start")

/** The service reported no state or one this SDK does not know. */
class MassiveUnknownStateException : MassiveException("Unknown state")
