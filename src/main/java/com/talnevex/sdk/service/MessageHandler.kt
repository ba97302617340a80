/*
 * Runs incoming remote-service messages on the given looper. Each message is first checked for the
 * controller sender ID, then dispatched by Message.what to the matching handler method on the
 * service. The service is held weakly, so messages that arrive after it has been collected are
 * dropped silently. Registration hands the message's replyTo messenger to the service, which can
 * use it to answer later requests.
 */
package com.talnevex.sdk.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.talnevex.sdk.utils.Logger
import java.lang.ref.WeakReference

/**
 * Message handler for remote service.
 */
internal class MessageHandler(
    private val mService: WeakReference<MassiveRemoteService>,
    looper: Looper
) : Handler(looper) {
    /**
     * Validate that the message sender is the interface controller.
     */
    private fun validateMessageSender(message: Message): Boolean {
        // A missing SENDER_ID gives null, which fails the comparison.
        val msgSenderId = message.data.getString("SENDER_ID")
        return msgSenderId == ClientMessage.MSV_MESSAGE_CONTROLLER_SENDER
    }

    override fun handleMessage(message: Message) {
        val service = mService.get() ?: return

        if (!validateMessageSender(message)) {
            Logger.d(TAG, "Invalid message sender")
            return
        }

        Logger.d(TAG, "Received message ${message.what}")

        when (message.what) {
            ClientMessage.REGISTER_CLIENT.code() -> {
                // The variable is declared non-null, so a registration message without replyTo
                // throws here.
                val replyTo: Messenger = message.replyTo
                service.registerClient(replyTo)
            }

            ClientMessage.START.code() -> {
                service.handleStart(message)
            }

            ClientMessage.STOP.code() -> {
                service.handleStop(message)
            }

            ClientMessage.GET_STATE.code() -> {
                service.handleState(message)
            }

            ClientMessage.GET_USAGE.code() -> {
                service.handleUsage(message)
            }

            ClientMessage.GET_TOTAL_USAGE.code() -> {
                service.handleTotalUsage(message)
            }

            else -> {
                // Unknown codes, for example what = 9, are logged and then passed to the base
                // Handler.
                Logger.e(TAG, "Unexpected message ${message.what}")
                super.handleMessage(message)
            }
        }
    }

    companion object {
        private const val TAG = "MessageHandler"
    }
}
