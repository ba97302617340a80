package com.dorvobex.purplesdk.sdkmodels

/**
 * A failed playlist-server request: the cause t and an error code (1 request failed, 6 missing
 * credential, 7 server message, ...), as the requests set them.
 */
data class PSError @JvmOverloads constructor(
    val t: Throwable? = null,
    val errorCode: Int = 0
) {
    companion object {
        private const val FORGET_CREDENTIAL = "Do not forget to pass required credential"

        /** Code 6: a request was started without the credential it needs. */
        val forgetCredentialError: PSError
            get() = PSError(IllegalStateException(FORGET_CREDENTIAL), 6)

        /** The same for a cloud request. */
        val forgetCredentialCloudError: PSCloudError
            get() = PSCloudError(IllegalStateException(FORGET_CREDENTIAL), 6, FORGET_CREDENTIAL)
    }
}
