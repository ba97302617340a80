package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import androidx.room.Room
import app.dao.PUserDao
import app.data.PUserDeviceService
import app.data.PlaylistRequestHandler
import app.epg.StandInCalls
import app.http.LegacyServiceFactory
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.SingleDeviceInfo
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetDeviceResponse
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetLoginDeviceListResponse
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandIns

/** The cloud-user account requests (account, devices, login devices, QR login check, playlists) against the stand-in account service. */
@RunWith(RobolectricTestRunner::class)
class CloudUserRequestTest {
    private lateinit var servers: StandIns
    private lateinit var db: PSDatabase

    private class Outcome {
        @Volatile var code: Int? = null
        @Volatile var data: Any? = null
        @Volatile var error: PSCloudError? = null
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        PSPrefs.initialize(context)
        servers = StandIns.start()
        db = Room.inMemoryDatabaseBuilder(context, PSDatabase::class.java).allowMainThreadQueries().build()
        val client = LegacyServiceFactory.createService(UserAgentProvider(), null)
        val service = PUserDeviceService(client, db)
        startKoin { modules(module { single { service }; single { db }; single { PlaylistRequestHandler(client) } }) }
        PurpleSDK.setPurpleUserBaseUrl("https://login.example/api/")
    }

    @After
    fun tearDown() {
        cloudSync(false)
        stopKoin()
        db.close()
        servers.stop()
    }

    /** The app sets the flag only through PurpleSDK.initialize, which needs the whole SDK; the test sets it directly. */
    private fun cloudSync(on: Boolean) = PurpleSDK::class.java.getDeclaredField("cloudSyncOn").apply { isAccessible = true }.setBoolean(null, on)

    /** Runs one request and waits for its success or error listener. */
    private fun call(start: (success: (Int, Any?) -> Unit, error: (PSCloudError) -> Unit) -> Unit): Outcome = Outcome().also { o ->
        start({ code, data -> o.data = data; o.code = code }, { o.error = it })
        StandInCalls.awaitMain { o.code != null || o.error != null }
    }

    private fun login(email: String, password: String, deviceKey: String? = null) = call { ok, fail ->
        PULoginRequest.LoginCloudUserBuilder(UserLoginRequestModel(email, password, deviceKey, package_name = "app.test"))
            .onSuccessResponse(ok).onErrorResponse(fail).execute()
    }

    private fun register(email: String) = call { ok, fail ->
        PULoginRequest.RegisterCloudUserBuilder().setFirstName("Ann").setLastName("Lee").setEmail(email).setPassword("secret9")
            .onSuccessResponse(ok).onErrorResponse(fail).execute()
    }

    @Test
    fun registerThenLogin() {
        assertEquals(4, register("ann@example.com").code)
        assertEquals(27 to "The email has already been taken.", register("ann@example.com").error!!.let { it.errorCode to it.errorMsg })
        // A field the builder dropped stops the request before it is sent.
        assertEquals(6, call { ok, fail -> PULoginRequest.ForgetPasswordCloudUserBuilder().setEmail("").onSuccessResponse(ok).onErrorResponse(fail).execute() }.error!!.errorCode)

        assertEquals(27, login("ann@example.com", "wrong").error!!.errorCode)
        val ok = login("ann@example.com", "secret9")
        assertEquals(1, ok.code)
        assertTrue(PSPrefs.purpleUserAccessToken!!.startsWith("tok-"))

        assertEquals(200, call { ok, fail -> PULoginRequest.DeleteAccountCloudUserBuilder().onSuccessResponse(ok).onErrorResponse(fail).execute() }.code)
        assertEquals(27, login("ann@example.com", "secret9").error!!.errorCode)
    }

    @Test
    fun deviceActivationOnlyGivesAPaymentLink() {
        assertEquals(1, login("demo@example.com", "secret1").code)
        val add = { call { ok, fail ->
            PUDeviceRequest.AddDeviceCUserBuilder().setAddDeviceModel(AddDeviceModel(device_title = "Living room", mac_id = "00:11"))
                .onSuccessResponse(ok).onErrorResponse(fail).execute()
        } }
        val added = add()
        assertEquals(200, added.code)
        assertEquals(27 to "This device is already added.", add().error!!.let { it.errorCode to it.errorMsg })
        val device = added.data as SingleDeviceInfo
        assertEquals("Living room" to 0, device.device_title to device.is_active)
        val deviceId = device.id.toString()
        val activated = call { ok, fail ->
            PUDeviceRequest.ActivateDeviceCUserBuilder().setRequiredParams(deviceId, "1").onSuccessResponse(ok).onErrorResponse(fail).execute()
        }
        assertEquals(200, activated.code)
        assertTrue(activated.data.toString().contains("/pay/$deviceId/1"))
        val devices = call { ok, fail -> PUDeviceRequest.FetchDevicesListCUserBuilder().onSuccessResponse(ok).onErrorResponse(fail).execute() }
        val listed = (devices.data as GetDeviceResponse).data!!.single()
        assertEquals(Triple(device.id, 0, 0), Triple(listed.id, listed.is_active, listed.payment_status))
        val delete = { call { ok, fail -> PUDeviceRequest.DeleteDeviceCUserBuilder().setRequiredParams(deviceId).onSuccessResponse(ok).onErrorResponse(fail).execute() } }
        assertEquals(200, delete().code)
        assertEquals(27 to "Device not found", delete().error!!.let { it.errorCode to it.errorMsg })
    }

    @Test
    fun qrLoginIsVerifiedOnlyForALoggedInDevice() {
        assertEquals(1, login("demo@example.com", "secret1", deviceKey = "TV-1").code)
        val onDevice = call { ok, fail -> PUDeviceRequest.GetLoginUserViaDeviceKeyBuilder("TV-1", "app.test").onSuccessResponse(ok).onErrorResponse(fail).execute() }
        assertEquals("demo@example.com", (onDevice.data as GetLoginDeviceListResponse).data!!.single().user!!.email)
        val verify = { key: String -> call { ok, fail -> PULoginRequest.VerifyUserQRLoginBuilder(key, "demo@example.com", "app.test").onSuccessResponse(ok).onErrorResponse(fail).execute() } }
        PSPrefs.savePurpleUserAccessToken("")
        assertEquals(1, verify("TV-1").code)
        // The verified device is logged in: the session's token and user are stored.
        assertEquals("demo@example.com", PUserDao(db).getByToken(PSPrefs.purpleUserAccessToken)!!.email)
        assertEquals(27, verify("TV-2").error!!.errorCode)
        // Logging the device out ends its QR login.
        assertEquals(200, call { ok, fail -> PUDeviceRequest.DeleteLoginDeviceBuilder("TV-1", "app.test").onSuccessResponse(ok).onErrorResponse(fail).execute() }.code)
        assertEquals(27, verify("TV-1").error!!.errorCode)
    }

    @Test
    fun playlistsUploadAndListUpToTheLimit() {
        val xtream = { name: String -> ConnectionInfoModel(playlistName = name, domainUrl = "http://panel.example", username = "u", password = "p").apply { loginType = PSLoginType.XSTREAM } }
        val upload = { c: ConnectionInfoModel -> call { ok, fail -> PUPlaylistRequest.UploadPlaylistCloudUserBuilder().setConnectionInfoModel(c).onSuccessResponse(ok).onErrorResponse(fail).execute() } }
        assertEquals(34, upload(xtream("Home")).error!!.errorCode)
        cloudSync(true)
        assertEquals(1, login("demo@example.com", "secret1").code)

        assertEquals(200, upload(xtream("Home")).code)
        val stored = runBlocking { db.connectionInfoDao().getAllConnections() }.single()
        assertEquals(Triple("Home", "1001", false), Triple(stored.playlistName, stored.userId, stored.local))
        val listed = call { ok, fail -> PUPlaylistRequest.GetPlaylistCloudUserBuilder().onSuccessResponse(ok).onErrorResponse(fail).execute() }
        assertEquals(listOf(stored.playlistId), (listed.data as List<*>).map { (it as ConnectionInfoModel).playlistId })

        // Six playlists already linked to the cloud user: the upload is refused before any request.
        repeat(5) { assertEquals(200, upload(xtream("P$it")).code) }
        assertEquals(32, upload(xtream("Seventh")).error!!.errorCode)
    }
}
