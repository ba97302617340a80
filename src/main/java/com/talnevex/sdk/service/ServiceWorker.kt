/*
 * Schedules a network-constrained periodic job that carries an API token and service options as
 * work input. On each run, the job rebuilds those options and brings the client up.
 * schedulePeriodicWork stores the token, the service type name and the optional notification
 * fields under the key constants. doWork reads them back under the same keys, then calls
 * MassiveClient.init and, inside its callback, MassiveClient.start. Two deferreds carry those
 * callbacks back to the blocked worker thread.
 */
package com.talnevex.sdk.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.talnevex.sdk.MassiveClient
import com.talnevex.sdk.MassiveNotificationOptions
import com.talnevex.sdk.MassiveOptions
import com.talnevex.sdk.MassiveServiceType
import com.talnevex.sdk.utils.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Periodic worker that initializes and starts the Massive client.
 * Scheduled with a 24 hour repeat interval and a 10 minute flex interval.
 */
class ServiceWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        private const val WORK_NAME = "MassiveServiceWork"
        private const val TAG = "ServiceWorker"

        private const val PERIODIC_WORK_INTERVAL_HOURS = 24L
        /**
         * Despite its name, this is the flex interval, not part of the repeat interval. Each run
         * falls in the last 10 minutes of every 24-hour period.
         */
        private const val PERIODIC_WORK_INTERVAL_MINUTES = 10L

        private const val KEY_API_TOKEN = "msv_api_token"
        private const val KEY_SERVICE_TYPE = "msv_service_type"
        private const val KEY_NOTIFICATION_TITLE = "msv_notification_title"
        private const val KEY_NOTIFICATION_TEXT = "msv_notification_text"
        private const val KEY_NOTIFICATION_ICON = "msv_notification_icon"

        fun schedulePeriodicWork(context: Context, apiToken: String, options: MassiveOptions) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val periodicWorkRequest = PeriodicWorkRequest.Builder(
                ServiceWorker::class.java,
                PERIODIC_WORK_INTERVAL_HOURS, TimeUnit.HOURS,
                PERIODIC_WORK_INTERVAL_MINUTES, TimeUnit.MINUTES
            ).setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        *mutableMapOf<String, Any>(
                            KEY_API_TOKEN to apiToken,
                            KEY_SERVICE_TYPE to options.serviceType.name
                        ).apply {
                            // The notification keys are written only when notification options
                            // exist. Otherwise doWork falls back to blank text and icon 0.
                            options.notificationOptions?.let { notification ->
                                put(KEY_NOTIFICATION_TITLE, notification.notificationTitle)
                                put(KEY_NOTIFICATION_TEXT, notification.notificationText)
                                // The icon is stored as an Int, so doWork reads it back with
                                // getInt.
                                put(KEY_NOTIFICATION_ICON, notification.iconDrawable)
                            }
                        }.toList().toTypedArray()
                    )
                )
                .build()

            // UPDATE keeps the existing unique work but replaces its request. Rescheduling with a
            // new token or new options therefore changes later runs without starting a second
            // chain.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWorkRequest
            )

            Logger.d(TAG, "Massive auto-start scheduled with 24h + 10min interval")
        }

        /**
         * This cancels by the shared unique name, so it stops whichever request
         * schedulePeriodicWork last enqueued.
         */
        fun cancelPeriodicWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            Logger.d(TAG, "Massive auto-start cancelled")
        }
    }

    override fun doWork(): Result {
        return try {
            Logger.d(TAG, "Initializing massive client")

            // A missing token becomes "" and returns failure instead of retry, because retrying
            // cannot supply a token.
            val apiToken = inputData.getString(KEY_API_TOKEN) ?: ""
            if (apiToken.isBlank()) {
                Logger.e(TAG, "Cannot initialize MassiveClient. API token is empty")
                return Result.failure()
            }

            // If the key is missing, the name "Background" is used. A stored name that is not a
            // MassiveServiceType constant makes valueOf throw, which reaches the retry path.
            val serviceType = MassiveServiceType.valueOf(inputData.getString(KEY_SERVICE_TYPE) ?: "Background")
            // Notification options are built only for Foreground, even if notification keys were
            // stored for another type.
            val notificationOptions = if (serviceType == MassiveServiceType.Foreground) {
                val notificationTitle = inputData.getString(KEY_NOTIFICATION_TITLE) ?: ""
                val notificationText = inputData.getString(KEY_NOTIFICATION_TEXT) ?: ""
                val iconDrawable = inputData.getInt(KEY_NOTIFICATION_ICON, 0)
                MassiveNotificationOptions(notificationTitle, notificationText, iconDrawable)
            } else null

            val options = MassiveOptions(
                serviceType = serviceType,
                notificationOptions = notificationOptions
            )

            // doWork is synchronous, so runBlocking holds the worker thread until both callbacks
            // arrive or time out.
            runBlocking {
                val initDeferred = CompletableDeferred<Boolean>()
                val startDeferred = CompletableDeferred<Boolean>()

                // start is called only from the init callback, so it never runs before init
                // reports a state. initDeferred completes with true for any state.
                MassiveClient.init(apiToken, applicationContext) { state ->
                    Logger.d(TAG, "MassiveClient initialized with state: $state")
                    initDeferred.complete(true)

                    MassiveClient.start(options) { result ->
                        if (result.isSuccess) {
                            Logger.d(TAG, "MassiveClient started successfully")
                            startDeferred.complete(true)
                        } else {
                            Logger.e(TAG, "Failed to start MassiveClient: ${result.exceptionOrNull()}")
                            startDeferred.complete(false)
                        }
                    }
                }

                // The two timeouts run one after the other, so a run can wait up to 20 seconds. A
                // timeout yields null rather than throwing.
                withTimeoutOrNull(10_000) {
                    initDeferred.await()
                }
                withTimeoutOrNull(10_000) {
                    startDeferred.await()
                }
            }

            // Success is returned even when start failed or timed out, because neither deferred's
            // value is checked.
            Result.success()
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to initialize massive client", e)
            // Any exception, including a bad service type name, asks WorkManager to retry with
            // backoff.
            Result.retry()
        }
    }
}
