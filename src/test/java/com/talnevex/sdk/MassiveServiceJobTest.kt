package com.talnevex.sdk

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Messenger
import com.talnevex.sdk.service.ClientMessage
import com.talnevex.sdk.service.MassiveRemoteService
import com.talnevex.sdk.service.ServiceMessage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandIns

/**
 * Job 27: the SDK service started the way the controller starts it fetches its config from the
 * stand-in server, initializes and starts usage; stop returns it to Initialized, and a message
 * from an unknown sender is ignored.
 */
@RunWith(RobolectricTestRunner::class)
class MassiveServiceJobTest {
    private lateinit var servers: StandIns
    private val replies = LinkedBlockingQueue<Triple<Int, Int, Bundle>>()
    private val replyThread = HandlerThread("replies").apply { start() }
    private val replyTo = Messenger(object : Handler(replyThread.looper) {
        override fun handleMessage(msg: Message) {
            replies.add(Triple(msg.what, msg.arg1, Bundle(msg.data)))
        }
    })

    @Before
    fun setUp() {
        servers = StandIns.start()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() {
        servers.stop()
        replyThread.quitSafely()
    }

    private fun send(service: Messenger, what: ClientMessage, sender: String = ClientMessage.MSV_MESSAGE_CONTROLLER_SENDER, data: Bundle = Bundle()) {
        service.send(Message.obtain(null, what.code()).apply {
            this.data = data.apply { putString("SENDER_ID", sender) }
            this.replyTo = this@MassiveServiceJobTest.replyTo
        })
    }

    private fun reply(): Triple<Int, Int, Bundle> = replies.poll(20, TimeUnit.SECONDS)!!

    private fun state(service: Messenger): String? {
        send(service, ClientMessage.GET_STATE)
        return reply().also { assertEquals(ServiceMessage.STATE_RESULT.code(), it.first) }.third.getString("RESULT")
    }

    @Test
    fun startFetchesTheConfigAndStopReturnsToInitialized() {
        val controller = Robolectric.buildService(MassiveRemoteService::class.java).create()
        val service = Messenger(controller.get().onBind(null))

        send(service, ClientMessage.REGISTER_CLIENT)
        assertEquals(ServiceMessage.REGISTER_RESULT.code(), reply().first)
        send(service, ClientMessage.START, "intruder", Bundle().apply { putString("TOKEN", "t") })
        assertEquals("NotInitialized", state(service))

        send(service, ClientMessage.START, data = Bundle().apply { putString("TOKEN", "token-1234") })
        val started = reply()
        assertEquals(ServiceMessage.START_RESULT.code() to ServiceMessage.MSG_RESULT_SUCCESS, started.first to started.second)
        assertEquals("Started", state(service))

        send(service, ClientMessage.STOP)
        assertEquals("Initialized", state(service))
        controller.destroy()
    }
}
