package com.talnevex.sdk.proxy

/**
 * For a data class, equals and hashCode compare data by reference.
 */
data class WsRequest(val messageType: WsRequestType, val sessionId: Short, val size: Int, val data: ByteArray)
