/*
 * Builds an Info/Action message from msg plus dict entries; a "msg" key in dict overrides msg.
 */
package com.talnevex.sdk.telemetry

class ActionMessage(msg: String, dict: Map<String, Any>? = null) :
    MessageBase("Info", "Action", mapOf("msg" to msg) + (dict ?: emptyMap())) {
}
