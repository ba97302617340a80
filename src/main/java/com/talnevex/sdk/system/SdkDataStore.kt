package com.talnevex.sdk.system

import android.annotation.SuppressLint
import com.talnevex.sdk.core.State
import com.talnevex.sdk.model.Settings
import com.talnevex.sdk.service.ForegroundServiceData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each store method rebuilds Settings from the current value `it`, changing one group of fields
 * and copying the rest. A field added to Settings must be passed through from `it` in every
 * method, or these writes will not carry its current value over.
 */
@SuppressLint("StaticFieldLeak")

internal object SdkDataStore {
    @SuppressLint("StaticFieldLeak")

    suspend fun storeApiToken(token: String): Settings = withContext(Dispatchers.IO) {
        mDataStore.updateData {
            // If encrypt returns null, the stored token becomes an empty string rather than
            // keeping the previous one.
            val encryptedToken = encrypt(token)
            Settings(
                apiToken = encryptedToken ?: "",
                userId = it.userId,
                anonId = it.anonId,
                notificationText = it.notificationText,
                notificationTitle = it.notificationTitle,
                iconDrawable = it.iconDrawable,
                trafficUsed = it.trafficUsed,
                state = it.state,
                sysInfoSent = it.sysInfoSent,
                installTracked = it.installTracked,
            )
        }
    }

    /**
     * Returns the Settings produced by the update, so callers can read the result without reading
     * again.
     */
    suspend fun storeUserId(id: String): Settings = withContext(Dispatchers.IO) {
        mDataStore.updateData {
            Settings(
                apiToken = it.apiToken,
                userId = id,
                anonId = it.anonId,
                notificationText = it.notificationText,
                notificationTitle = it.notificationTitle,
                iconDrawable = it.iconDrawable,
                trafficUsed = it.trafficUsed,
                state = it.state,
                sysInfoSent = it.sysInfoSent,
                installTracked = it.installTracked,
            )
        }
    }

    /**
     * Title, text and icon are replaced together, so all three always come from the same data.
     */
    suspend fun storeNotificationSettings(data: ForegroundServiceData): Settings = withContext(Dispatchers.IO) {
        mDataStore.updateData {
            Settings(
                apiToken = it.apiToken,
                userId = it.userId,
                anonId = it.anonId,
                notificationText = data.notificationText,
                notificationTitle = data.notificationTitle,
                iconDrawable = data.iconDrawable,
                trafficUsed = it.trafficUsed,
                state = it.state,
                sysInfoSent = it.sysInfoSent,
                installTracked = it.installTracked,
            )
        }
    }

    suspend fun storeState(state: State): Settings = withContext(Dispatchers.IO) {
        mDataStore.updateData {
            Settings(
                apiToken = it.apiToken,
                userId = it.userId,
                anonId = it.anonId,
                notificationText = it.notificationText,
                notificationTitle = it.notificationTitle,
                iconDrawable = it.iconDrawable,
                trafficUsed = it.trafficUsed,
                state = state,
                sysInfoSent = it.sysInfoSent,
                installTracked = it.installTracked,
            )
        }
    }
}
