package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/** The server, account and EPG URL for each stream type of a code login. */
data class ServerInfo(
    @SerializedName("livetv") val livetv: Server = Server(),
    @SerializedName("movie") val movie: Server = Server(),
    @SerializedName("show") val show: Server = Server(),
    @SerializedName("247") val jsonMember247: Server = Server()
) {
    data class Server(
        @SerializedName("url") val url: String? = null,
        @SerializedName("username") val username: String? = null,
        @SerializedName("password") val password: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("epgurl") val epgurl: String? = null,
        @SerializedName("m3url") val m3url: String? = null
    )
}
