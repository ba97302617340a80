package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/**
 * Error codes of the local (database) side of the profile requests, in the same PSCloudError code
 * space as the cloud replies.
 */
object SdkMessageType {
    /** No rows to report, as the fetch screens read code 2. */
    const val SDK_TYPE_NO_DATA_FOUND_ERROR = 2

    /** A failure with its own message, the code a CustomException from the server gets. */
    const val SDK_TYPE_CUSTOM_ERROR = 27

    /** A row the database would not take. */
    const val SDK_TYPE_DATABASE_ERROR = 33
}
