/*
 * Request codes sent to the remote service, matched against Message.what by the handler.
 */
package com.talnevex.sdk.service

enum class ClientMessage(private val code: Int) : IMessage {
    REGISTER_CLIENT(0),
    START(1),
    STOP(2),
    GET_STATE(3),
    GET_USAGE(4),
    GET_TOTAL_USAGE(5);

    override fun code(): Int {
        return code
    }

    companion object {
        /**
         * Expected SENDER_ID value; MessageHandler drops messages carrying any other value.
         */
        const val MSV_MESSAGE_CONTROLLER_SENDER = "msv.controller"
    }
}
