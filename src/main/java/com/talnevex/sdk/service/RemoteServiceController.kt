/*
 * Drives a bound remote service over Messenger IPC: each suspend call binds if needed, sends a
 * coded request that carries a reply messenger, then blocks until a handler on a private
 * background thread completes the matching deferred or a timeout fires. Binding counts as done
 * only after the service answers the registration request, so ensureServiceBinding runs before any
 * await helper sends. One pending deferred per request kind is shared between the calling thread
 * and the handler thread. On failure, the await helpers and ensureServiceBinding clear the
 * messenger and unbind, so the next call binds again from scratch.
 */
package com.talnevex.sdk.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Process
import com.talnevex.sdk.core.State
import com.talnevex.sdk.exceptions.ContextExpiredException
import com.talnevex.sdk.exceptions.MassiveServiceConnectionException
import com.talnevex.sdk.exceptions.MassiveStartCancelledException
import com.talnevex.sdk.exceptions.MassiveStartException
import com.talnevex.sdk.exceptions.MassiveUnknownStateException
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

/**
 * `IServiceController` implementation to control the Massive Remote Service.
 *
 * Bound service connect time is bounded by [DEFAULT_BIND_TIMEOUT_MS] by default, or by merged
 * manifest meta-data [META_KEY_BIND_TIMEOUT_MS] (integer milliseconds). Values are clamped to
 * [[MIN_BIND_TIMEOUT_MS]..[MAX_BIND_TIMEOUT_MS]]. This bounds only successful `bindService`
 * completion; other timeouts (start/state/usage replies) remain unchanged.
 */
internal class RemoteServiceController(context: Context) : IServiceController {
    /**
     * Turns each reply from the service into completion of the matching pending deferred. An arg1
     * of 0 means success and any other value means failure, with the payload or error text under
     * the "RESULT" key. It holds the controller weakly, so a reply that arrives after the
     * controller is collected is dropped.
     */
    class MessageHandler(private val controller: WeakReference<RemoteServiceController>, looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val controller = controller.get() ?: return

            when (msg.what) {
                ServiceMessage.REGISTER_RESULT.code() -> {
                    // On success this releases the wait in ensureServiceBinding. On failure the
                    // deferred is cancelled, so that wait throws a CancellationException and the
                    // bind is reported as failed.
                    if (msg.arg1 == 0) {
                        Logger.d(TAG, "Client successfully registered")
                        controller.mPendingConnectResult?.complete(Unit)
                    } else {
                        Logger.d(TAG, "Client registration failed")
                        controller.mPendingConnectResult?.cancel()
                    }
                }
                ServiceMessage.START_RESULT.code() -> {
                    Logger.d(TAG, "Received message from service: ${msg.arg1}")
                    // A failure reply still completes normally, but with a failed Result, so
                    // awaitStart returns it as it is instead of taking its exception paths.
                    if (msg.arg1 == 0) {
                        controller.mPendingStartResult?.complete(Result.success(Unit))
                    } else {
                        Logger.e(TAG, "Failed to start Massive: ${msg.data.getString("RESULT") ?: ""}")
                        controller.mPendingStartResult?.complete(Result.failure(MassiveStartException()))
                    }
                }
                ServiceMessage.STATE_RESULT.code() -> {
                    Logger.d(TAG, "Received message from service: ${msg.arg1}")
                    if (msg.arg1 == 0) {
                        // The string under "RESULT" is matched against State constant names in
                        // awaitState; a failure reply completes with null, which later maps to the
                        // unknown-state failure.
                        controller.mPendingStateResult?.complete(msg.data.getString("RESULT"))
                    } else {
                        Logger.e(TAG, "Failed to get Massive state: ${msg.data.getString("RESULT") ?: ""}")
                        controller.mPendingStateResult?.complete(null)
                    }
                }
                ServiceMessage.USAGE_RESULT.code() -> {
                    Logger.d(TAG, "Received usage result from service: ${msg.arg1}")
                    // Each bundle in the list becomes a one-entry map from timestamp to usage. A
                    // missing timestamp gives the key "", a missing usage gives 0, and a missing
                    // list gives an empty list that still counts as success.
                    if (msg.arg1 == 0) {
                        // Parse usage data from Bundle
                        val usageList = msg.data.getParcelableArrayList<Bundle>("RESULT")
                            ?.map { bundle ->
                                mapOf(
                                    (bundle.getString("timestamp") ?: "") to bundle.getLong("usage"),
                                )
                            } ?: emptyList()
                        controller.mPendingUsageResult?.complete(Result.success(usageList))
                    } else {
                        val errorMsg = msg.data.getString("RESULT") ?: "Unknown error"
                        Logger.e(TAG, "Failed to get usage: $errorMsg")
                        controller.mPendingUsageResult?.complete(Result.failure(Exception(errorMsg)))
                    }
                }
                ServiceMessage.TOTAL_USAGE_RESULT.code() -> {
                    Logger.d(TAG, "Received total usage result from service: ${msg.arg1}")
                    if (msg.arg1 == 0) {
                        // Parse total usage from Bundle
                        val totalBytes = msg.data.getLong("RESULT", 0L)
                        controller.mPendingTotalUsageResult?.complete(Result.success(totalBytes))
                    } else {
                        val errorMsg = msg.data.getString("RESULT") ?: "Unknown error"
                        Logger.e(TAG, "Failed to get total usage: $errorMsg")
                        controller.mPendingTotalUsageResult?.complete(Result.failure(Exception(errorMsg)))
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            Logger.d(TAG, "Service connected")
            // mService is assigned before the registration send so that the null check at the end
            // of ensureServiceBinding sees the connection once REGISTER_RESULT arrives.
            val service = Messenger(binder)
            // REGISTER_CLIENT carries replyTo, so the service answers on the handler thread. If
            // the send fails, mService is cleared, nothing completes the connect wait, and
            // ensureServiceBinding gives up after mBindTimeoutMs.
            mService = service
            if (!sendMessage(service, ClientMessage.REGISTER_CLIENT)) {
                Logger.d(TAG, "Failed to send message to server. Probably it is dead.")
                mService = null
                return
            }
            // Don't complete here - wait for REGISTER_RESULT confirmation from service
            // The completion happens in MessageHandler.handleMessage when ServiceMessage.REGISTER_RESULT is received
        }

        // Only a pending start is cancelled here; connect, state and usage waits are left to
        // finish by a reply or by their timeouts.
        override fun onServiceDisconnected(name: ComponentName) {
            Logger.d(TAG, "Service disconnected")
            mService = null
            mPendingStartResult?.cancel()
        }
    }
    /**
     * Read once at construction, so a change to the meta-data needs a new controller to take
     * effect.
     */
    private val mBindTimeoutMs: Long = readBindTimeoutMs(context)
    /**
     * Held weakly, so once the context is collected every public call except cancelPending returns
     * a ContextExpiredException failure.
     */
    private var mContext = WeakReference(context)
    /**
     * Started in init before mIncomingMessenger is built, because property initializers and init
     * blocks run in textual order and the looper exists only after the thread starts.
     */
    private val mHandlerThread = HandlerThread("ServiceController", Process.THREAD_PRIORITY_BACKGROUND)
    /**
     * Each pending field tracks one outstanding request of its kind. It is set just before the
     * send and cleared in a finally block, so a late reply finds null and is ignored by the
     * handler's safe calls.
     */
    private var mPendingConnectResult: CompletableDeferred<Unit>? = null
    private var mPendingStartResult: CompletableDeferred<Result<Unit>>? = null
    private var mPendingStateResult: CompletableDeferred<String?>? = null
    private var mPendingUsageResult: CompletableDeferred<Result<List<Map<String, Long>>>>? = null
    private var mPendingTotalUsageResult: CompletableDeferred<Result<Long>>? = null
    /**
     * Non-null means a registered connection. ensureServiceBinding reuses it, and it is cleared on
     * disconnect, on stop, and on most failure paths.
     */
    private var mService: Messenger? = null

    init {
        mHandlerThread.start()
    }

    private val mIncomingMessenger = Messenger(MessageHandler(WeakReference(this), mHandlerThread.looper))

    /**
     * Sends START with the token and the optional user id, then waits up to
     * RESULT_START_TIMEOUT_MS. A reply's Result is returned unchanged. A failed send gives a
     * connection failure, cancellation or timeout gives the cancelled failure, and any other
     * exception gives a start failure; each of these unbinds and clears mService.
     */
    private suspend fun awaitStart(apiToken: String, userId: String?, context: Context): Result<Unit> {
        // Create a new `CompletableDeferred` for this request
        mPendingStartResult = CompletableDeferred()

        try {
            val start = Bundle()
            start.putString("TOKEN", apiToken)
            userId?.let { start.putString("USERID", it) }

            if (!sendMessage(mService, ClientMessage.START, start)) {
                mPendingStartResult = null
                context.unbindService(mServiceConnection)
                mService = null

                return Result.failure(MassiveServiceConnectionException())
            }

            // runBlocking keeps the calling thread blocked until the reply, a cancellation, or the
            // timeout.
            val result = runBlocking {
                withTimeout(RESULT_START_TIMEOUT_MS) {
                    mPendingStartResult?.await()
                }
            }

            return result!!
        } catch (e: CancellationException) {
            Logger.d(TAG, "Massive start canceled", e)
            context.unbindService(mServiceConnection)
            mService = null

            return Result.failure(MassiveStartCancelledException())
        } catch (e: Exception) {
            Logger.d(TAG, "Unknown error while awaiting Massive start: ${e.message}")
            context.unbindService(mServiceConnection)
            mService = null

            return Result.failure(MassiveStartException())
        } finally {
            // Reference that was used as a local variable is not needed anymore
            mPendingStartResult = null
        }
    }

    /**
     * Uses the start timeout for its wait. Exceptions are not returned directly: they leave
     * stateId null, and that null then falls through to the unknown-state failure.
     */
    private suspend fun awaitState(context: Context): Result<State> {
        // Create a new `CompletableDeferred` for this request
        mPendingStateResult = CompletableDeferred()

        var stateId: String? = null

        try {
            if (!sendMessage(mService, ClientMessage.GET_STATE)) {
                mPendingStateResult = null
                context.unbindService(mServiceConnection)
                mService = null

                return Result.failure(MassiveServiceConnectionException())
            }

            stateId = runBlocking {
                withTimeout(RESULT_START_TIMEOUT_MS) {
                    mPendingStateResult?.await()
                }
            }
        } catch (e: CancellationException) {
            Logger.d(TAG, "Massive state canceled", e)
            context.unbindService(mServiceConnection)
            mService = null
        } catch (e: Exception) {
            Logger.d(TAG, "Unknown error while awaiting state: ${e.message}")
            context.unbindService(mServiceConnection)
            mService = null
        } finally {
            // Reference that was used as a local variable is not needed anymore
            mPendingStateResult = null
        }

        // Example: a reply whose "RESULT" equals a State constant's name maps to that constant. A
        // null id from a failure reply, a cancellation or timeout, or an unrecognised name all
        // give MassiveUnknownStateException.
        val state = State.values().firstOrNull { it.name == stateId }

        return if (state != null) {
            Result.success(state)
        } else {
            Result.failure(MassiveUnknownStateException())
        }
    }

    /**
     * Same request pattern as awaitState. Here cancellation or timeout returns a plain exception,
     * and any other exception is passed through as the failure.
     */
    private suspend fun awaitTotalUsage(context: Context): Result<Long> {
        // Create a new CompletableDeferred for this request
        mPendingTotalUsageResult = CompletableDeferred()

        val result: Result<Long>?
        try {
            if (!sendMessage(mService, ClientMessage.GET_TOTAL_USAGE)) {
                mPendingTotalUsageResult = null
                context.unbindService(mServiceConnection)
                mService = null
                return Result.failure(MassiveServiceConnectionException())
            }

            result = runBlocking {
                withTimeout(RESULT_USAGE_TIMEOUT_MS) {
                    mPendingTotalUsageResult?.await()
                }
            }
        } catch (e: CancellationException) {
            Logger.d(TAG, "Get total usage canceled", e)
            context.unbindService(mServiceConnection)
            mService = null
            return Result.failure(Exception("Get total usage canceled"))
        } catch (e: Exception) {
            Logger.d(TAG, "Unknown error while awaiting total usage: ${e.message}")
            context.unbindService(mServiceConnection)
            mService = null
            return Result.failure(e)
        } finally {
            mPendingTotalUsageResult = null
        }

        // Null means the deferred was cleared before the wait resolved, so a generic failure is
        // returned.
        return result ?: Result.failure(Exception("Failed to get total usage"))
    }

    /**
     * Mirrors awaitTotalUsage, with the list result built by the handler and the usage timeout.
     */
    private suspend fun awaitUsage(context: Context): Result<List<Map<String, Long>>> {
        // Create a new CompletableDeferred for this request
        mPendingUsageResult = CompletableDeferred()

        val result: Result<List<Map<String, Long>>>?
        try {
            if (!sendMessage(mService, ClientMessage.GET_USAGE)) {
                mPendingUsageResult = null
                context.unbindService(mServiceConnection)
                mService = null
                return Result.failure(MassiveServiceConnectionException())
            }

            result = runBlocking {
                withTimeout(RESULT_USAGE_TIMEOUT_MS) {
                    mPendingUsageResult?.await()
                }
            }
        } catch (e: CancellationException) {
            Logger.d(TAG, "Get usage canceled", e)
            context.unbindService(mServiceConnection)
            mService = null
            return Result.failure(Exception("Get usage canceled"))
        } catch (e: Exception) {
            Logger.d(TAG, "Unknown error while awaiting usage: ${e.message}")
            context.unbindService(mServiceConnection)
            mService = null
            return Result.failure(e)
        } finally {
            mPendingUsageResult = null
        }

        return result ?: Result.failure(Exception("Failed to get usage"))
    }

    /**
     * Reuses an existing connection. Otherwise it binds with BIND_AUTO_CREATE and waits
     * mBindTimeoutMs for REGISTER_RESULT. Example: with the default 5000 ms and no registration
     * reply, the timeout lands in the CancellationException branch, which clears mService, unbinds
     * and returns false.
     */
    private suspend fun ensureServiceBinding(context: Context): Boolean {
        if (mService != null) {
            Logger.d(TAG, "Service binding already exists")

            return true
        }

        // Create a new `CompletableDeferred` for this request
        mPendingConnectResult = CompletableDeferred()
        Logger.d(TAG, "Ensure service binding")

        // Safe wrap bindService
        val banana = try {
            context.bindService(
                Intent(context, MassiveRemoteService::class.java),
                mServiceConnection,
                Context.BIND_AUTO_CREATE,
            )
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to bind to the service: ${e.message}")
            false
        }

        try {
            // Binding could not be established
            if (!banana) {
                mPendingConnectResult = null
                context.unbindService(mServiceConnection)

                return false
            }

            // We've got the binding. Now waiting for the client registration result
            runBlocking {
                withTimeout(mBindTimeoutMs) {
                    mPendingConnectResult?.await()
                }
            }
        } catch (e: CancellationException) {
            Logger.w(TAG, "Service binding canceled")
            mService = null
            context.unbindService(mServiceConnection)

            return false
        } catch (e: Exception) {
            Logger.e(TAG, "Unknown error while awaiting connection: ${e.message}")
            mService = null
            context.unbindService(mServiceConnection)

            return false
        } finally {
            // Reference that was used as a local variable is not needed anymore
            mPendingConnectResult = null
        }

        // Reached when the wait ended without an exception but no messenger is held, for example
        // after onServiceDisconnected cleared it; that counts as a failed bind.
        if (mService == null) {
            Logger.e(
                TAG,
                "Failed to make service binding (bind timeout; registration did not complete in time)",
            )
            context.unbindService(mServiceConnection)

            return false
        }

        return true
    }

    /**
     * Adds SENDER_ID to every message, including the caller's bundle, and sets replyTo so replies
     * reach MessageHandler. It returns false only if building or sending the message throws, for
     * example when the service process has died. A null messenger sends nothing but still returns
     * true.
     */
    private fun sendMessage(messenger: Messenger?, message: ClientMessage, bundle: Bundle? = null): Boolean {
        return try {
            val msg = Message.obtain(null, message.code())
            bundle?.let {
                msg.data = bundle
            }
            msg.data.putString("SENDER_ID", "msv.controller")
            msg.replyTo = mIncomingMessenger
            messenger?.send(msg)

            true
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to send message", e)

            false
        }
    }

    /**
     * Failures from startService, which can be refused in some app states, are returned as a
     * failed Result instead of thrown.
     */
    private fun startBackgroundServiceWithResult(context: Context, intent: Intent): Result<Unit> {
        return try {
            context.startService(intent)

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * On API 26 and up this uses startForegroundService, which the platform expects to be followed
     * soon by the service calling startForeground; older versions use a plain start.
     */
    private fun startForegroundServiceWithResult(context: Context, intent: Intent): Result<Unit> {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }

            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun stopServiceWithResult(context: Context, intent: Intent): Result<Unit> {
        return try {
            context.stopService(intent)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Each waiting helper sees a CancellationException and takes its cancelled path, which unbinds
     * and clears mService.
     */
    override fun cancelPending() {
        mPendingConnectResult?.cancel()
        mPendingStateResult?.cancel()
        mPendingStartResult?.cancel()
        mPendingUsageResult?.cancel()
        mPendingTotalUsageResult?.cancel()
    }

    /**
     * Like getTotalUsage, getUsage and start: resolve the context, ensure a registered binding,
     * then send one request and await its reply.
     */
    override suspend fun getState(): Result<State> {
        val context = mContext.get() ?: return Result.failure(ContextExpiredException())
        if (!ensureServiceBinding(context)) {
            return Result.failure(MassiveServiceConnectionException())
        }

        return awaitState(context)
    }

    override suspend fun getTotalUsage(): Result<Long> {
        val context = mContext.get() ?: return Result.failure(ContextExpiredException())
        if (!ensureServiceBinding(context)) {
            return Result.failure(MassiveServiceConnectionException())
        }

        return awaitTotalUsage(context)
    }

    override suspend fun getUsage(): Result<List<Map<String, Long>>> {
        val context = mContext.get() ?: return Result.failure(ContextExpiredException())
        if (!ensureServiceBinding(context)) {
            return Result.failure(MassiveServiceConnectionException())
        }

        return awaitUsage(context)
    }

    /**
     * Scans running services for this service's class name. The count is only compared with zero,
     * so any number of matches reports true.
     */
    override fun isRunning(): Result<Boolean> {
        val context = mContext.get() ?: return Result.failure(ContextExpiredException())
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var count = 0

        @Suppress("DEPRECATION")
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MassiveRemoteService::class.java.name == service.service.className) {
                count++
            }
        }

        return Result.success(count > 0)
    }

    /**
     * Issues a START command intent so the bound service also becomes started and keeps running
     * after clients unbind. With foreground data it asks for a foreground start carrying FG_DATA;
     * without it, a plain start is used.
     */
    override fun makeBoundServiceStarted(data: ForegroundServiceData?): Result<Unit> {
        val context = mContext.get() ?: return Result.failure(ContextExpiredException())

        if (data != null) {
            val intent = Intent(context, MassiveRemoteService::class.java).apply {
                putExtra(
                    "COMMAND",
                    "START",
                )

                putExtra("FG_DATA", data)
            }
            val result = startForegroundServiceWithResult(context, intent)
            result.exceptionOrNull()?.let {
                Logger.w(TAG, "Failed to make service foreground: ${it.message}")
            }

            return result
        } else {
            val intent = Intent(context, MassiveRemoteService::class.java).apply {
                putExtra(
                    "COMMAND",
                    "START",
                )
            }
            val result = startBackgroundServiceWithResult(context, intent)
            result.exceptionOrNull()?.let {
                Logger.w(TAG, "Failed to make service started: ${it.message}")
            }

            return result
        }
    }

    override suspend fun start(apiToken: String, userId: String?): Result<Unit> {
        val context = mContext.get() ?: return Result.failure(ContextExpiredException())
        if (!ensureServiceBinding(context)) {
            return Result.failure(MassiveServiceConnectionException())
        }

        return awaitStart(apiToken, userId, context)
    }

    /**
     * Cancels pending waits first so blocked callers unwind, then sends STOP, stops the service
     * and unbinds. Stop and unbind errors are only logged, so the result is success unless the
     * context is gone. Pending waits are cancelled even in that case.
     */
    override fun stop(): Result<Unit> {
        cancelPending()

        val context = mContext.get() ?: return Result.failure(ContextExpiredException())

        // The send result is ignored; with no connection nothing is sent and the stopService call
        // below still runs.
        sendMessage(mService, ClientMessage.STOP)

        val serviceStopError = stopServiceWithResult(context, Intent(context, MassiveRemoteService::class.java))
            .exceptionOrNull()

        if (serviceStopError != null) {
            Logger.d(TAG, "Failed to stop the service: $serviceStopError")
        }

        try {
            context.unbindService(mServiceConnection)
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to unbind service: ${e.message}")
        }

        mService = null

        return Result.success(Unit)
    }

    /**
     * The first four constants are not private and set the bind wait range. The two result
     * timeouts apply to start and state, and to usage, respectively.
     */
    companion object {
        const val DEFAULT_BIND_TIMEOUT_MS = 5000L

        const val MAX_BIND_TIMEOUT_MS = 60000L

        const val META_KEY_BIND_TIMEOUT_MS = "com.talnevex.sdk.bind_timeout_ms"

        const val MIN_BIND_TIMEOUT_MS = 1000L

        private const val RESULT_START_TIMEOUT_MS = 30000L

        private const val RESULT_USAGE_TIMEOUT_MS = 30000L

        private const val TAG = "SC"

        /**
         * Reads the effective bind timeout from merged manifest meta-data, or [DEFAULT_BIND_TIMEOUT_MS].
         * Only affects how long the client waits for the service registration to finish.
         */
        private fun readBindTimeoutMs(context: Context): Long {
            // Any failure to read the application info, including missing meta-data, falls back to
            // DEFAULT_BIND_TIMEOUT_MS.
            try {
                val ai = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA,
                )

                return readBindTimeoutMs(ai.metaData)
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to read bind timeout from manifest: ${e.message}")

                return DEFAULT_BIND_TIMEOUT_MS
            }
        }

        /**
         * Examples: a missing key, null meta-data, or a value of 0 or less gives 5000. A value of
         * 500 is raised to 1000, 120000 is lowered to 60000, and 15000 is kept. A value stored
         * under a non-integer type reads as the default -1 and so also gives 5000.
         */
        internal fun readBindTimeoutMs(metaData: Bundle?): Long {
            val fromMeta = if (metaData != null) {
                metaData.getInt(META_KEY_BIND_TIMEOUT_MS, -1)
            } else {
                -1
            }

            if (fromMeta <= 0) {
                return DEFAULT_BIND_TIMEOUT_MS
            }

            return fromMeta.toLong().coerceIn(MIN_BIND_TIMEOUT_MS, MAX_BIND_TIMEOUT_MS)
        }
    }
}
