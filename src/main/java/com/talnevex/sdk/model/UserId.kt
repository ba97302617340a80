/*
 * Wraps a user identifier that is either already hashed and persisted or still raw. create reads
 * the data store, optionally clearing it first, and keeps the raw ID only when no stored hash
 * exists. getHashed then returns the stored hash or computes an HMAC-SHA256 of the raw ID with the
 * caller's secret.
 */
package com.talnevex.sdk.model

import com.talnevex.sdk.system.IDataStore
import com.talnevex.sdk.utils.HashingUtils
import com.talnevex.sdk.utils.Logger

class UserId private constructor(
    private val rawUserId: String?,
    private val storedHashedUserId: String?
) {

    /**
     * The computed hash is not stored, so each call with a raw ID hashes it again.
     */
    fun getHashed(secret: String): String? {
        if (storedHashedUserId != null) {
            Logger.d(TAG, "Using stored hashed user ID")
            return storedHashedUserId
        }
        if (rawUserId != null) {
            Logger.d(TAG, "Hashing raw user ID")
            return HashingUtils.INSTANCE.hmacSha256(rawUserId, secret)
        }
        return null
    }

    fun isPresent(): Boolean {
        return rawUserId != null || storedHashedUserId != null
    }

    companion object {
        private const val TAG = "UserId"

        fun create(userId: String?, iDataStore: IDataStore, reset: Boolean = false): UserId? {
            if (reset) {
                Logger.d(TAG, "Resetting stored user ID")
                iDataStore.storeUserId("")
            }

            // A blank stored value, as left by a reset, counts as no stored hash.
            val storedHashedUserId = iDataStore.getUserId().takeUnless { it.isBlank() }

            return if (userId == null && storedHashedUserId == null) {
                null
            } else {
                // A stored hashed ID takes precedence over the raw one
                UserId(
                    rawUserId = userId.takeIf { storedHashedUserId == null },
                    storedHashedUserId = storedHashedUserId
                )
            }
        }
    }
}
