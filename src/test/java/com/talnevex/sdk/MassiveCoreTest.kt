package com.talnevex.sdk

import com.talnevex.sdk.api.ISdkApi
import com.talnevex.sdk.api.ITelemetryApi
import com.talnevex.sdk.core.ICoreResetListener
import com.talnevex.sdk.core.InitCallback
import com.talnevex.sdk.core.MassiveCore
import com.talnevex.sdk.core.State
import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.model.TelemetryPingData
import com.talnevex.sdk.model.TelemetryPingInputModel
import com.talnevex.sdk.model.UsageData
import com.talnevex.sdk.model.UserId
import com.talnevex.sdk.service.ForegroundServiceData
import com.talnevex.sdk.system.IDataStore
import com.talnevex.sdk.system.SystemInfoProvider
import com.talnevex.sdk.telemetry.TelemetryManager
import com.talnevex.sdk.telemetry.TelemetryManagerKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The core's life cycle: init fetches the config and stores the state, start and stop move
 * between Initialized and Started, and a failed fetch lets a later init try again.
 */
@RunWith(RobolectricTestRunner::class)
class MassiveCoreTest {
    private class Store : IDataStore {
        var token = ""; var anon = ""; var user = ""; var current = State.NotInitialized; var sysInfoSent = false
        override fun storeApiToken(value: String) { token = value }
        override fun storeAnonId(value: String) { anon = value }
        override fun storeState(value: State) { current = value }
        override fun setSysInfoSent() { sysInfoSent = true }
        override fun setInstallTracked() {}
        override fun getApiToken() = token
        override fun getAnonId() = anon
        override fun isSysInfoSent() = sysInfoSent
        override fun isInstallTracked() = false
        override suspend fun addTraffic(bytes: Long) {}
        override suspend fun getTraffic(): Flow<Long> = flowOf(0L)
        override fun getState() = current
        override fun getUserId() = user
        override fun storeUserId(value: String) { user = value }
        override fun storeNotificationSettings(value: ForegroundServiceData) {}
        override fun getNotificationSettings() = ForegroundServiceData("", "", 0)
    }

    private class Api(var config: Result<RemoteConfig>) : ISdkApi, ITelemetryApi {
        val telemetry = mutableListOf<String>()
        override fun fetchConfig(uid: String, body: Map<String, Any>) = config
        override fun fetchNodeUsage(nodeId: String) = Result.success(UsageData())
        override fun fetchUserUsage(userId: String, productId: String, distId: String) = Result.success(UsageData())
        override fun sendPing(source: String, model: TelemetryPingInputModel) = Result.success(TelemetryPingData(60))
        override fun sendTelemetry(source: String, model: TelemetryInputModel): Result<Unit> {
            telemetry.add(model.info.action)
            return Result.success(Unit)
        }
    }

    private class Outcome : InitCallback {
        var result: String? = null
        override fun onSuccess() { result = "ok" }
        override fun onFailure(error: String) { result = error }
    }

    private val store = Store()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun core(api: Api) = MassiveCore(
        store,
        SystemInfoProvider(RuntimeEnvironment.getApplication(), store),
        TelemetryManager(TelemetryManagerKt.makeTelemetryConfig("token-1"), api, scope),
        api, api,
        object : ICoreResetListener { override fun onCoreResetRequest() {} },
        scope
    )

    @Before
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun init(core: MassiveCore, userId: UserId? = null) = Outcome().also { core.initAsync("token-1", userId, it) }

    @Test
    fun initStartStopFollowTheStoredState() {
        val api = Api(Result.success(RemoteConfig("partner", "prod", "dist", "secret")))
        val core = core(api)
        assertFalse(core.start())
        assertEquals("ok", init(core, UserId.create("user-7", store)).result)
        assertEquals(State.Initialized, store.current)
        assertEquals("token-1", store.token)
        assertEquals(32, store.user.length)
        assertTrue(store.sysInfoSent)
        assertEquals(listOf("SysInfo"), api.telemetry)
        assertEquals("Already initialized", init(core).result)
        assertTrue(core.start())
        assertEquals(State.Started, store.current)
        assertTrue(core.stop())
        assertEquals(State.Initialized, store.current)
        core.cleanup()
    }

    @Test
    fun aFailedFetchLeavesTheCoreReadyForAnotherInit() {
        val api = Api(Result.failure(Exception("down")))
        val core = core(api)
        assertEquals("Failed to fetch the Acme node configuration", init(core).result)
        assertEquals(State.NotInitialized, store.current)
        api.config = Result.success(RemoteConfig("partner", "prod", "dist", "secret"))
        assertEquals("ok", init(core).result)
        core.cleanup()
    }
}
