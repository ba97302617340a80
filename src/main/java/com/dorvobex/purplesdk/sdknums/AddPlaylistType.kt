package com.dorvobex.purplesdk.sdknums

/** type is the playlist "type" the cloud-user API stores (add-playlists, get-playlists). */
enum class AddPlaylistType(val type: String) {
    M3U("m3u"),
    XSTREAM("xstream"),
    ONE_STREAM("one_stream"),
    DNS_LOGIN("dns_login")
}
