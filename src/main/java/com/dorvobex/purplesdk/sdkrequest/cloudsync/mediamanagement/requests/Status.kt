package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/**
 * Status codes the profile requests hand to their success listener beside the usual 200.
 */
object Status {
    /** A local update that changed no row: reported to the success listener with the server message. */
    const val ERROR = 400
}
