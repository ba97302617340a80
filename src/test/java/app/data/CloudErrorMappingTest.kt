package app.data

import app.api.SecondaryModel
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.server.StandIns

/** The media-management replies as the screens get them: the reply text, or the server's message as the error. */
@RunWith(RobolectricTestRunner::class)
class CloudErrorMappingTest {
    private lateinit var servers: StandIns
    private lateinit var holder: PsApiHolder

    @Before
    fun setUp() {
        PSPrefs.initialize(RuntimeEnvironment.getApplication())
        servers = StandIns.start()
        holder = PsApiHolder(Retrofit.Builder().baseUrl("https://cloud.example/media/").build().create(SecondaryModel::class.java))
    }

    @After
    fun tearDown() = servers.stop()

    private class Result : ResultListener {
        var response: Any? = null
        var error: Throwable? = null
        override fun onSdkResponse(response: Any?) { this.response = response }
        override fun onSdkError(t: Throwable) { error = t }
    }

    private fun register(user: String) = Result().also {
        runBlocking { RequestFlowCollector(holder, "https://cloud.example/media/register", mapOf("username" to user, "password" to "pw"), it).run() }
    }

    private fun login(user: String, password: String) = Result().also {
        runBlocking { collectFlowWithMap(holder, "https://cloud.example/media/login", mapOf("username" to user, "password" to password), it) }
    }

    @Test
    fun registerAndLoginReplies() {
        assertEquals(null, register("ann").error)
        val taken = register("ann").error
        assertEquals(CustomException::class.java to "The username has already been taken.", taken!!.javaClass to taken.message)

        val denied = login("ann", "wrong").error
        assertEquals(UnAuthorizedException::class.java to "Invalid username or password", denied!!.javaClass to denied.message)
        val token = login("ann", "pw").response as String
        assertEquals(true, token.isNotEmpty())
    }
}
