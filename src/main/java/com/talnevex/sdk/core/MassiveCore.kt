package com.talnevex.sdk.core

import com.talnevex.sdk.api.ISdkApi
import com.talnevex.sdk.api.ITelemetryApi
import com.talnevex.sdk.config.Configuration
import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.model.UsageData
import com.talnevex.sdk.model.UserId
import com.talnevex.sdk.proxy.INetworkInfoProvider
import com.talnevex.sdk.proxy.ProxyStatsProvider
import com.talnevex.sdk.proxy.ProxyWorker
import com.talnevex.sdk.system.IDataStore
import com.talnevex.sdk.system.SystemInfoProvider
import com.talnevex.sdk.telemetry.ActionMessage
import com.talnevex.sdk.telemetry.ActivityReporter
import com.talnevex.sdk.telemetry.ActivityStatsManager
import com.talnevex.sdk.telemetry.ClientInfo
import com.talnevex.sdk.telemetry.SystemInfoMessage
import com.talnevex.sdk.telemetry.TelemetryConfig
import com.talnevex.sdk.telemetry.TelemetryManager
import com.talnevex.sdk.usage.NodeUsageFetcher
import com.talnevex.sdk.usage.UsageProvider
import com.talnevex.sdk.usage.UserUsageFetcher
import com.talnevex.sdk.utils.Logger
import com.talnevex.sdk.utils.SafeCallbackWrapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal class MassiveCore(
    private val dataStore: IDataStore,
    private val sysInfoProvider: SystemInfoProvider,
    private val telemetryManager: TelemetryManager,
    private val sdkApi: ISdkApi,
    private val telemetryApi: ITelemetryApi,
    private val resetListener: ICoreResetListener,
    private val coScope: CoroutineScope,
) {
    private var activityReporter: ActivityReporter? = null
    var hashedUserId: String? = null
        private set
    private val nwInfoProvider: INetworkInfoProvider
    private var proxyWorker: ProxyWorker? = null
    private lateinit var remoteConfig: RemoteConfig
    var token: String? = null
        private set
    private var usageProvider: UsageProvider? = null

    /**
     * Each component gets a scope with its own SupervisorJob, so a failing child does not cancel
     * its siblings; the other context elements come from coScope.
     */
    private val configuration = Configuration(
        sdkApi,
        sysInfoProvider.systemInfo,
        sysInfoProvider.anonId,
        "1.7.0",
        CoroutineScope(coScope.coroutineContext + SupervisorJob())
    )
    private val throttler = Throttler(CoroutineScope(coScope.coroutineContext + SupervisorJob()))
    private val activityStatsManager = ActivityStatsManager(ProxyStatsProvider())

    init {
        nwInfoProvider = object : INetworkInfoProvider {
            override fun getNetworkType(): String {
                return sysInfoProvider.networkType.toString()
            }
        }
        // Every new core starts from NotInitialized, so a state stored by an earlier instance
        // never skips init.
        dataStore.storeState(State.NotInitialized)
    }

    private fun applyConfig(config: RemoteConfig) {
        Logger.d(TAG, "Applying SDK configuration")
        // The old worker is stopped and cleaned up before the throttler is reset and a new one is
        // built. If the config has no proxy section, the field stays null and start() runs no
        // worker.
        this.proxyWorker?.stop()
        this.proxyWorker?.cleanup()
        this.proxyWorker = null

        throttler.reset(config.throttling)

        config.workers?.proxy?.let {
            Logger.d(TAG, "Initializing proxy worker")
            val clientInfo = ProxyWorker.ClientInfo(
                sysInfoProvider.anonId,
                config.productId,
                config.distId,
                this.hashedUserId,
                sysInfoProvider.systemInfo.device.type
            )
            // The same stats provider from activityStatsManager is renamed and handed to each new
            // worker, so stats keep one source across config changes.
            val statsProvider = activityStatsManager.statsProvider
            statsProvider.name = it.name
            this.proxyWorker = ProxyWorker(
                clientInfo,
                it,
                throttler,
                nwInfoProvider,
                statsProvider,
                CoroutineScope(coScope.coroutineContext + SupervisorJob())
            )
        }
    }

    private fun init(token: String, userId: UserId?, callback: InitCallback) {
        if (!sysInfoProvider.networkAvailable) {
            callback.onFailure("No internet connection")
            return
        }

        // Stored before the fetch so a second initAsync call reports "Initializing" instead of
        // starting another fetch.
        dataStore.storeState(State.Initializing)
        configuration.fetch(token) {
            val config = it.getOrNull() ?: run {
                dataStore.storeState(State.NotInitialized)
                callback.onFailure("Failed to fetch the Acme node configuration")
                return@fetch
            }
            try {
                this.token = token
                // remoteConfig must be assigned before hashing, which reads its hashing key, and
                // before the periodic fetch can call update().
                remoteConfig = config

                val hashed = userId?.getHashed(remoteConfig.hashingKey)

                // A null hash is accepted only when no user ID is present; a failed hash goes to
                // the catch block, which resets the state to NotInitialized.
                if (hashed == null && userId?.isPresent() == true) {
                    throw Exception("Failed to hash user ID")
                }
                hashedUserId = hashed
                dataStore.storeApiToken(token)
                hashedUserId?.let { dataStore.storeUserId(it) }

                val clientInfo = ClientInfo(
                    remoteConfig.partnerId,
                    remoteConfig.productId,
                    remoteConfig.distId,
                    hashedUserId
                )

                telemetryManager.setClientInfo(clientInfo)

                initActivityReporter(telemetryManager.config, clientInfo)
                initUsageProvider(hashedUserId)

                // Refetches every CONFIG_FETCH_INTERVAL_MS (60 * 60 * 1000 = 3,600,000 ms, one
                // hour); only successful results reach update().
                configuration.start(token, CONFIG_FETCH_INTERVAL_MS) {
                    it.getOrNull()?.let { update(it) }
                }

                // Runs after hashedUserId is set, because the worker's client info reads it.
                applyConfig(remoteConfig)
                sendSysInfo(token)

                if (remoteConfig.featureFlags.detailedTelemetry) {
                    telemetryManager.sendMessage(
                        ActionMessage("Finished init"),
                        "sdk"
                    ) { Logger.d(TAG, "Finished init event sent") }
                }

                dataStore.storeState(State.Initialized)
                callback.onSuccess()
            } catch (e: Exception) {
                dataStore.storeState(State.NotInitialized)
                Logger.w(TAG, "Failed to init Acme node: ${e.message}")
                callback.onFailure("Failed to init Acme node: ${e.message}")
            }
        }
    }

    private fun initActivityReporter(config: TelemetryConfig, clientInfo: ClientInfo) {

        // The remote values are seconds; for example 30 becomes 30,000 ms.
        val minReconnectIntervalMs = TimeUnit.SECONDS.toMillis(remoteConfig.telemetry.minReconnectInterval)
        val maxReconnectIntervalMs = TimeUnit.SECONDS.toMillis(remoteConfig.telemetry.maxReconnectInterval)

        val reporterConfig = ActivityReporter.Config(
            config,
            clientInfo,
            minReconnectIntervalMs,
            maxReconnectIntervalMs
        )
        activityReporter = ActivityReporter(
            reporterConfig,
            activityStatsManager,
            telemetryApi,
            CoroutineScope(coScope.coroutineContext + SupervisorJob())
        )
    }

    private fun initUsageProvider(hashUserId: String?) {
        val usageFetcher = if (hashUserId != null) {
            UserUsageFetcher(
                sdkApi,
                hashUserId,
                remoteConfig.productId,
                remoteConfig.distId)
        } else {
            NodeUsageFetcher(sdkApi, sysInfoProvider.anonId)
        }
        val minFetchIntervalMs = TimeUnit.SECONDS.toMillis(remoteConfig.usage.minFetchInterval)
        usageProvider = UsageProvider(
            usageFetcher,
            CoroutineScope(coScope.coroutineContext + SupervisorJob()),
            minFetchIntervalMs
        )
    }

    @Throws(InterruptedException::class)
    private fun sendSysInfo(token: String) {
        // Sent at most once per data store; the flag is set only on a successful send, so a failed
        // send is tried again on the next init.
        if (!dataStore.isSysInfoSent) {
            val sysInfoMes = SystemInfoMessage(token, sysInfoProvider.systemInfo)
            telemetryManager.sendMessage(sysInfoMes, "sysinfo") {
                Logger.d(TAG, "Sys info sent: $it")
                if (it) dataStore.setSysInfoSent()
            }
        }
    }

    private fun update(remoteConfig: RemoteConfig) {
        try {
            // Equal configs skip everything below, so the hourly refetch leaves a running worker
            // alone unless something changed.
            if (this.remoteConfig != remoteConfig) {
                this.remoteConfig = remoteConfig
                // The new config is already recorded but not applied; the reset listener owns what
                // happens next, and this core stops updating here.
                if (remoteConfig.featureFlags.fullReset) {
                    Logger.d(TAG, "Scheduling core reset")
                    resetListener.onCoreResetRequest()
                    return
                }
                this.activityReporter?.let {
                    val minReconnectIntervalMs = TimeUnit.SECONDS.toMillis(remoteConfig.telemetry.minReconnectInterval)
                    val maxReconnectIntervalMs = TimeUnit.SECONDS.toMillis(remoteConfig.telemetry.maxReconnectInterval)
                    it.updateReconnectIntervals(minReconnectIntervalMs, maxReconnectIntervalMs)
                }
                this.usageProvider?.let {
                    val minFetchIntervalMs = TimeUnit.SECONDS.toMillis(remoteConfig.usage.minFetchInterval)
                    it.updateMinFetchInterval(minFetchIntervalMs)
                }
                // applyConfig stops and discards the current worker, so it is restarted only when
                // usage was started; otherwise it waits for start().
                applyConfig(remoteConfig)
                if (isStarted()) {
                    this.proxyWorker?.start()
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Failed to update configuration", e)
        }
    }

    fun cleanup() {
        this.proxyWorker?.let {
            it.cleanup()
            this.proxyWorker = null
        }
        configuration.stop()
        throttler.stop()
        this.activityReporter?.cleanup()
    }

    internal fun getState(): State = dataStore.state

    /**
     * Fails through the callback when init has not yet created the usage provider.
     */
    fun getTotalUsage(callback: (Result<Long>) -> Unit) {
        usageProvider?.getTotalUsage(callback)
            ?: run {
                Logger.e(TAG, "UsageProvider not initialized")
                callback(Result.failure(IllegalStateException("UsageProvider not initialized")))
            }
    }

    fun getUsage(callback: (Result<UsageData>) -> Unit) {
        usageProvider?.getUsage(callback)
            ?: run {
                Logger.e(TAG, "UsageProvider not initialized")
                callback(Result.failure(IllegalStateException("UsageProvider not initialized")))
            }
    }

    /**
     * Only NotInitialized leads to init; every other state fails the callback at once.
     */
    fun initAsync(token: String, userId: UserId?, callback: InitCallback) {
        Logger.d(TAG, "Init Acme")
        val wrapper = SafeCallbackWrapper(callback)
        when (dataStore.state) {
            State.NotInitialized -> init(token, userId, wrapper)
            State.Initializing -> wrapper.onFailure("Initializing")
            State.Initialized, State.Started, State.Stopped -> wrapper.onFailure("Already initialized")
        }
    }

    fun isStarted(): Boolean = dataStore.state == State.Started

    /**
     * Returns false only before init completes; repeated calls while Started do nothing and return
     * true.
     */
    fun start(): Boolean {
        Logger.d(TAG, "Start usage on ${dataStore.state}")
        when (dataStore.state) {
            State.NotInitialized, State.Initializing -> {
                return false
            }
            State.Started -> return true
            State.Initialized, State.Stopped -> {
                Logger.d(TAG, "Starting usage")
                // Initialized is stored only after remoteConfig is assigned, so this read follows
                // a completed init.
                if (remoteConfig.featureFlags.detailedTelemetry) {
                    telemetryManager.sendMessage(
                        ActionMessage("Usage started"),
                        "sdk"
                    ) { Logger.d(TAG, "Start usage event sent") }
                }
                proxyWorker?.start()
                activityReporter?.start()
                dataStore.storeState(State.Started)
            }
        }
        return true
    }

    fun stop(): Boolean {
        Logger.d(TAG, "Stop usage on ${dataStore.state}")
        when (dataStore.state) {
            State.NotInitialized, State.Initializing -> {
                return false
            }
            State.Initialized, State.Stopped -> {}
            State.Started -> {
                Logger.d(TAG, "Stopping usage")
                if (remoteConfig.featureFlags.detailedTelemetry) {
                    telemetryManager.sendMessage(
                        ActionMessage("Usage stopped"),
                        "sdk"
                    ) { Logger.d(TAG, "Stop usage event sent") }
                }
                proxyWorker?.stop()
                activityReporter?.stop()
                // Stopping returns to Initialized, so a later start() takes the same path as the
                // first one.
                dataStore.storeState(State.Initialized)
            }
        }
        return true
    }

    companion object {
        private const val TAG = "Core"
        private const val CONFIG_FETCH_INTERVAL_MS: Long = 60 * 60 * 1_000L
    }
}
