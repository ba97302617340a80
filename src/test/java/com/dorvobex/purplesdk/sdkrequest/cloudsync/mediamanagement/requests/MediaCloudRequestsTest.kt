package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.Room
import app.config.AppSession
import app.dao.getSync
import app.dao.userProfileDataDao
import app.data.PsApiHolder
import app.data.TokenRefresher
import app.epg.StandInCalls
import app.http.RefreshingServiceFactory
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandIns

/**
 * The media-management requests through the builders PurpleSDK hands out (made here directly: PurpleSDK's
 * getters want the whole SDK initialised), against the stand-in cloud.
 */
@RunWith(RobolectricTestRunner::class)
class MediaCloudRequestsTest {
    private lateinit var servers: StandIns
    private lateinit var db: PSDatabase

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        PSPrefs.initialize(context)
        PSPrefs.setConnectionModel(ConnectionInfoModel(uid = 7, userId = "7"))
        servers = StandIns.start()
        db = Room.inMemoryDatabaseBuilder(context, PSDatabase::class.java).allowMainThreadQueries().build()
        startKoin {
            modules(module {
                single { db }
                single { AppSession() }
                single { PsApiHolder(RefreshingServiceFactory.createService(UserAgentProvider(), TokenRefresher())) }
            })
        }
        PurpleSDK.setUserMediaDataBaseUrl("https://cloud.example/media/")
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
        servers.stop()
        cloudSync(false)
        PSPrefs.purchasedStatus = false
    }

    /** The app sets the flag only through initialize, which needs the whole SDK; the test sets it directly. */
    private fun cloudSync(on: Boolean) =
        PurpleSDK::class.java.getDeclaredField("cloudSyncOn").apply { isAccessible = true }.setBoolean(null, on)

    private class Outcome {
        var code: Int? = null
        var value: Any? = null
        var error: PSCloudError? = null
        fun success(code: Int, value: Any?) { this.code = code; this.value = value }
        fun fail(error: PSCloudError) { this.error = error }
    }

    private fun outcome(start: (Outcome) -> Unit) = Outcome().also { o -> start(o); StandInCalls.awaitMain { o.code != null || o.error != null } }

    private fun register(user: String) = outcome { o ->
        PMediaMCloudLoginRequest.RegisterMediaMUserBuilder().setUserName(user).setPassword("pw").onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
    }

    private fun login(user: String, password: String) = outcome { o ->
        PMediaMCloudLoginRequest.LoginMediaMUserBuilder().setUserName(user).setPassword(password).onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
    }

    @Test
    fun registerAndLogin() {
        assertEquals(4, register("ann").code)
        assertEquals(27 to "The username has already been taken.", register("ann").error!!.let { it.errorCode to it.errorMsg })
        assertEquals(30, login("ann", "wrong").error!!.errorCode)
        val ok = login("ann", "pw")
        assertEquals(1, ok.code)
        // The reply is handed on as the access token the app then stores.
        assertEquals(true, (ok.value as String).isNotEmpty())
    }

    @Test
    fun registerWithoutAPasswordIsRefused() {
        val refused = outcome { o ->
            PMediaMCloudLoginRequest.RegisterMediaMUserBuilder().setUserName("cal").onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
        }
        assertEquals(6, refused.error?.errorCode)
    }

    /** A registered user's token stored as the app stores it, with cloud sync on. */
    private fun signIn(user: String) {
        register(user)
        PurpleSDK.savePurpleMediaAccessToken(login(user, "pw").value as String)
        cloudSync(true)
    }

    private fun localProfiles() = runBlocking { db.userProfileDataDao.getSync().orEmpty() }

    @Test
    fun profilesFollowTheCloud() {
        signIn("bob")

        val created = outcome { o ->
            PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder().setRequiredParams("p1", "Kids", "1234", null, null, null)
                .onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
        }
        assertEquals(200, created.code)
        assertEquals(listOf("Kids"), localProfiles().map { it.profileName })

        // The cloud's list replaces the local rows.
        val listed = outcome { o -> PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder().onSuccessResponse(o::success).onErrorResponse(o::fail).execute() }
        assertEquals(listOf("Kids"), (listed.value as List<*>).map { (it as UserProfileModel).profileName })
        val row = localProfiles().single()

        // Access checks the PIN in the cloud; a granted access stamps lastUsed on the local row (its count is the code).
        fun access(pin: String) = outcome { o ->
            PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder().setRequiredParams(row.profileId, pin).onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
        }
        assertEquals(27 to "Invalid pin", access("0000").error!!.let { it.errorCode to it.errorMsg })
        assertEquals(1, access("1234").code)
        assertEquals(true, localProfiles().single().lastUsed != null)

        val renamed = outcome { o ->
            PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder().setRequiredParams(row.profileId, "Teens", row.uid).onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
        }
        assertEquals(200, renamed.code)
        assertEquals(listOf("Teens"), localProfiles().map { it.profileName })

        // Without cloud sync the list comes from the local table; an empty one is an error.
        cloudSync(false)
        val deleted = outcome { o ->
            PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder().setRequiredParams(row.profileId, row.uid).onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
        }
        assertEquals(200, deleted.code)
        val empty = outcome { o -> PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder().onSuccessResponse(o::success).onErrorResponse(o::fail).execute() }
        assertEquals(SdkMessageType.SDK_TYPE_NO_DATA_FOUND_ERROR, empty.error!!.errorCode)
    }

    @Test
    fun aSixthProfileIsRefused() {
        runBlocking { repeat(5) { db.userProfileDataDao.insert(UserProfileModel(connectionId = 7, profileName = "P$it")) } }
        val sixth = outcome { o ->
            PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder().setRequiredParams("p1", "Kids", "1234", null, null, null)
                .onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
        }
        assertEquals(31, sixth.error?.errorCode)
        assertEquals(5, localProfiles().size)
    }

    /** Favourites and history belong to the active profile, read from the preferences as the session starts. */
    private fun signInWithProfile(user: String) {
        PSPrefs.setActivateProfile(UserProfileModel(uid = 3, profileId = "cloud-3", profileName = "Me"))
        signIn(user)
    }

    @Test
    fun favouriteFollowsTheCloud() {
        signInWithProfile("dee")
        fun stored() = runBlocking { db.reelDao().findUserData(7, 3, "cloud-3", "s1", PSContentType.SERIES.type) }
        fun favourite(on: Boolean) = outcome { o ->
            PMediaMCloudPlaylistRequest.UpdateFavouriteToCloudMediaMBuilder().setRequiredParams(PSContentType.SERIES, "s1", on)
                .onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
        }

        assertEquals(200, favourite(true).code)
        // The local row carries the cloud's id, which the removal sends back.
        assertEquals(true to true, stored()!!.let { it.favourite to (it.favouriteId != null) })
        assertEquals(200, favourite(false).code)
        assertEquals(false, stored()?.favourite == true)
    }

    @Test
    fun historyFollowsTheCloud() {
        signInWithProfile("cid")
        PSPrefs.purchasedStatus = true
        val playlist = PMediaMCloudPlaylistRequest()
        fun local() = runBlocking { db.historyDao().getAllHistory(7, 3, "cloud-3") }

        val watched = UpdateHistory(PSContentType.MOVIE, contentId = "m1", contentUrl = "http://panel.example/movie/1.mp4", progress = 40)
        val saved = outcome { o -> playlist.UpdateHistoryToCloudMediaBuilder().setRequiredParams(watched).onSuccessResponse(o::success).onErrorResponse(o::fail).execute() }
        assertEquals(200, saved.code)
        // The cloud's copy is stored, carrying the cloud's id for the record.
        val row = local().single()
        assertEquals("m1" to true, row.contentId to (row.historyId != null))

        // A fetch replaces the local history with the cloud's, so the record is not doubled (code 210 tells it from the favourites' fetch).
        val fetched = outcome { o -> PMediaMCloudPlaylistRequest.FetchAllHistoryFromCloudMediaMBuilder().onSuccessResponse(o::success).onErrorResponse(o::fail).execute() }
        assertEquals(210, fetched.code)
        assertEquals(listOf("m1"), local().map { it.contentId })
    }

    @Test
    fun parentalControlFollowsTheCloud() {
        signInWithProfile("eve")
        val parental = PMMParentalControlRequest()
        fun stored() = runBlocking { db.reelDao().findUserData(7, 3, "cloud-3", "cat1", PSContentType.LIVE_TV.type) }
        fun lock(on: Boolean) = outcome { o ->
            parental.UpdateParentalControlToCloudMediaMBuilder()
                .setRequiredParams(UpdateParentalControl(PSContentType.LIVE_TV, content_id = "cat1", category_name = "News", lock = on, hide = false))
                .onSuccessResponse(o::success).onErrorResponse(o::fail).execute()
        }

        assertEquals(200, lock(true).code)
        val added = stored()!!
        assertEquals(true to true, added.lock to (added.controlId != null))
        // The second change finds the cloud's id on the stored row and updates that control.
        assertEquals(200, lock(false).code)
        assertEquals(false to added.controlId, stored()!!.let { it.lock to it.controlId })
    }
}
