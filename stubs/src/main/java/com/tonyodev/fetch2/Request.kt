package com.tonyodev.fetch2

import com.tonyodev.fetch2core.Extras

/** Stand-in for Fetch2's Request: a file to download from [url] to the path [file]. */
open class Request(val url: String, val file: String) {
    /** One id per url and file, as Fetch2 makes it. */
    val id: Int = url.hashCode() * 31 + file.hashCode()
    var priority: Priority = Priority.NORMAL
    var networkType: NetworkType = NetworkType.ALL
    var groupId: Int = 0
    var tag: String? = null
    var extras: Extras = Extras(emptyMap())
    val headers: MutableMap<String, String> = mutableMapOf()

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }
}
