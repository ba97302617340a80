package com.talnevex.sdk.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.Process
import android.os.RemoteException
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.talnevex.sdk.api.OkHttpMassiveApi
import com.talnevex.sdk.core.ICoreResetListener
import com.talnevex.sdk.core.InitCallback
import com.talnevex.sdk.core.MassiveCore
import com.talnevex.sdk.core.State
import com.talnevex.sdk.model.UserId
import com.talnevex.sdk.system.SdkDataStore
import com.talnevex.sdk.system.SystemInfoProvider
import com.talnevex.sdk.telemetry.TelemetryManager
import com.talnevex.sdk.telemetry.TelemetryManagerKt
import com.talnevex.sdk.utils.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The service that runs the SDK core. RemoteServiceController binds it, registers, then sends
 * START, STOP, GET_STATE, GET_USAGE and GET_TOTAL_USAGE; each request is answered on its replyTo
 * with the matching ServiceMessage, arg1 0 for success and 1 for an error whose text is in RESULT.
 * Started with COMMAND=START and FG_DATA it runs in the foreground with that notification.
 */
class MassiveRemoteService : Service(), ICoreResetListener {
    private val handlerThread = HandlerThread("MassiveService", Process.THREAD_PRIORITY_BACKGROUND)
    private lateinit var messenger: Messenger
    private lateinit var handler: MessageHandler
    private val coScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var core: MassiveCore? = null
    private var apiToken: String? = null
    private var userId: String? = null

    override fun onCreate() {
        super.onCreate()
        SdkDataStore.init(this)
        handlerThread.start()
        handler = MessageHandler(WeakReference(this), handlerThread.looper)
        messenger = Messenger(handler)
    }

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getStringExtra("COMMAND") == "START") {
            @Suppress("DEPRECATION")
            val data = intent.getParcelableExtra<ForegroundServiceData>("FG_DATA")
            if (data != null) {
                SdkDataStore.storeNotificationSettings(data)
                ServiceCompat.startForeground(
                    this,
                    NOTIFICATION_ID,
                    buildNotification(data),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
                )
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        core?.cleanup()
        core = null
        coScope.cancel()
        handlerThread.quitSafely()
        super.onDestroy()
    }

    private fun buildNotification(data: ForegroundServiceData): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, data.notificationTitle, NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(data.notificationTitle)
            .setContentText(data.notificationText)
            .setSmallIcon(data.iconDrawable)
            .setOngoing(true)
            .build()
    }

    /**
     * One core per token for the life of the service; a new core starts from NotInitialized.
     */
    private fun obtainCore(token: String): MassiveCore {
        core?.let { if (apiToken == token) return it else it.cleanup() }
        val api = OkHttpMassiveApi(API_BASE_URL, token)
        val telemetryManager = TelemetryManager(
            TelemetryManagerKt.makeTelemetryConfig(token),
            api,
            CoroutineScope(coScope.coroutineContext + SupervisorJob())
        )
        apiToken = token
        return MassiveCore(
            SdkDataStore,
            SystemInfoProvider(this, SdkDataStore),
            telemetryManager,
            api,
            api,
            this,
            coScope
        ).also { core = it }
    }

    private fun reply(to: Messenger?, type: ServiceMessage, result: Int, data: Bundle = Bundle()) {
        val message = Message.obtain(null, type.code())
        message.arg1 = result
        message.data = data
        try {
            to?.send(message)
        } catch (e: RemoteException) {
            Logger.d(TAG, "Client gone", e)
        }
    }

    private fun error(text: String) = Bundle().apply { putString("RESULT", text) }

    /**
     * Confirms the registration; every later request carries its own replyTo.
     */
    fun registerClient(replyTo: Messenger) {
        reply(replyTo, ServiceMessage.REGISTER_RESULT, ServiceMessage.MSG_RESULT_SUCCESS)
    }

    /**
     * Initializes the core on the first start, then starts usage; a core that is already
     * initialized only starts.
     */
    fun handleStart(message: Message) {
        val replyTo = message.replyTo
        val token = message.data.getString("TOKEN")
        if (token.isNullOrBlank()) {
            reply(replyTo, ServiceMessage.START_RESULT, ServiceMessage.MSG_RESULT_ERROR, error("No API token"))
            return
        }
        userId = message.data.getString("USERID")
        val core = obtainCore(token)
        if (core.getState() != State.NotInitialized) {
            startCore(core, replyTo)
            return
        }
        core.initAsync(token, UserId.create(userId, SdkDataStore), object : InitCallback {
            override fun onSuccess() {
                handler.post { startCore(core, replyTo) }
            }

            override fun onFailure(error: String) {
                reply(replyTo, ServiceMessage.START_RESULT, ServiceMessage.MSG_RESULT_ERROR, error(error))
            }
        })
    }

    private fun startCore(core: MassiveCore, replyTo: Messenger?) {
        if (core.start()) {
            reply(replyTo, ServiceMessage.START_RESULT, ServiceMessage.MSG_RESULT_SUCCESS)
        } else {
            reply(replyTo, ServiceMessage.START_RESULT, ServiceMessage.MSG_RESULT_ERROR, error(core.getState().name))
        }
    }

    fun handleStop(message: Message) {
        core?.stop()
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    /**
     * Without a core nothing has been initialized in this service, whatever an earlier run stored.
     */
    fun handleState(message: Message) {
        val state = core?.getState() ?: State.NotInitialized
        reply(message.replyTo, ServiceMessage.STATE_RESULT, ServiceMessage.MSG_RESULT_SUCCESS,
            Bundle().apply { putString("RESULT", state.name) })
    }

    /**
     * Each entry of the usage data becomes a bundle of its timestamp and byte count.
     */
    fun handleUsage(message: Message) {
        val replyTo = message.replyTo
        val core = core ?: return reply(replyTo, ServiceMessage.USAGE_RESULT, ServiceMessage.MSG_RESULT_ERROR, error("Not initialized"))
        core.getUsage { result ->
            result.onSuccess { usage ->
                val list = ArrayList<Bundle>()
                usage.entries.forEach { entry ->
                    entry.forEach { (timestamp, bytes) ->
                        list.add(Bundle().apply {
                            putString("timestamp", timestamp)
                            putLong("usage", bytes)
                        })
                    }
                }
                reply(replyTo, ServiceMessage.USAGE_RESULT, ServiceMessage.MSG_RESULT_SUCCESS,
                    Bundle().apply { putParcelableArrayList("RESULT", list) })
            }.onFailure {
                reply(replyTo, ServiceMessage.USAGE_RESULT, ServiceMessage.MSG_RESULT_ERROR, error(it.message ?: "Unknown error"))
            }
        }
    }

    fun handleTotalUsage(message: Message) {
        val replyTo = message.replyTo
        val core = core ?: return reply(replyTo, ServiceMessage.TOTAL_USAGE_RESULT, ServiceMessage.MSG_RESULT_ERROR, error("Not initialized"))
        core.getTotalUsage { result ->
            result.onSuccess { total ->
                reply(replyTo, ServiceMessage.TOTAL_USAGE_RESULT, ServiceMessage.MSG_RESULT_SUCCESS,
                    Bundle().apply { putLong("RESULT", total) })
            }.onFailure {
                reply(replyTo, ServiceMessage.TOTAL_USAGE_RESULT, ServiceMessage.MSG_RESULT_ERROR, error(it.message ?: "Unknown error"))
            }
        }
    }

    /**
     * A full reset replaces the core with a new one, clears the stored user ID, and starts usage
     * again if it was running.
     */
    override fun onCoreResetRequest() {
        handler.post {
            val old = core ?: return@post
            val token = apiToken ?: return@post
            val wasStarted = old.isStarted()
            old.cleanup()
            core = null
            val fresh = obtainCore(token)
            fresh.initAsync(token, UserId.create(userId, SdkDataStore, reset = true), object : InitCallback {
                override fun onSuccess() {
                    if (wasStarted) handler.post { fresh.start() }
                }

                override fun onFailure(error: String) {
                    Logger.w(TAG, "Reset failed: $error")
                }
            })
        }
    }

    companion object {
        private const val TAG = "MassiveService"
        private const val CHANNEL_ID = "msv.service"
        private const val NOTIFICATION_ID = 0x6d7376

        /** The SDK's API host; the stand-in servers answer it on this machine. */
        const val API_BASE_URL = "https://sdk.example/"
    }
}
