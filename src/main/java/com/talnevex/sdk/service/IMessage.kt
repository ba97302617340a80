package com.talnevex.sdk.service

/**
 * A message kind exchanged between the controller and the service; code() is Message.what.
 */
interface IMessage {
    fun code(): Int
}
