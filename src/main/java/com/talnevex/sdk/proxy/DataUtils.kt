package com.talnevex.sdk.proxy

import java.nio.ByteBuffer
import java.nio.ByteOrder
import okio.ByteString

internal fun decodeRequest(bytes: ByteString): WsRequest? {
    // Anything shorter than the 4-byte header (2-byte type, 2-byte session id) cannot be decoded,
    // so it is rejected.
    if (bytes.size < 4) {
        return null
    }

    val bb = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
    val type = run {
        val typeValue = bb.short
        // An unknown type code rejects the whole frame, not just the field.
        WsRequestType.entries.firstOrNull { it.value == typeValue } ?: return null
    }
    val sessionId = bb.short
    // The payload is whatever follows the header and may be empty.
    val data = ByteArray(bb.remaining()).also { bb.get(it) }

    return WsRequest(type, sessionId, bytes.size, data)
}

internal fun encodeMessage(type: Int, sessionId: Short, data: ByteArray? = null): ByteArray {
    // For example, a 3-byte payload gives a 2 + 2 + 3 = 7-byte frame.
    val dataSize = 2 /* type */ + 2 /* sessionId */ + (data?.size ?: 0)
    val bb = ByteBuffer.allocate(dataSize).order(ByteOrder.LITTLE_ENDIAN)

    // Only the low 16 bits of type are written.
    bb.putShort(type.toShort())
    bb.putShort(sessionId)

    data?.let { bb.put(it) }
    return bb.array()
}

internal fun encodeResponse(type: WsResponseType, sessionId: Short, data: ByteArray? = null): ByteArray {
    return encodeMessage(type.value, sessionId, data)
}
