package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/**
 * Messages of the local (database) errors of the profile requests.
 */
object SdkErrorMessage {
    const val SDK_USER_PROFILES_ERROR = "No user profiles found"

    const val SDK_COULD_NOT_ADD_USER_IN_DATABASE_ERROR = "Could not add the user profile to the database"
}
