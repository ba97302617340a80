package com.dorvobex.purplesdk.sdkmodels.mode_code

import com.google.gson.annotations.SerializedName

/**
 * Reply of the code-login endpoint (app_api_endpoint + code), kept as JSON in
 * ConnectionInfoModel.codeLoginData: the server of each stream type and the account's token and
 * expiry.
 */
data class ModelServerInfo(
    @SerializedName("server_info") val serverInfo: ServerInfo = ServerInfo(),
    @SerializedName("user_info") val userInfo: UserInfo = UserInfo()
) {
    data class UserInfo(
        @SerializedName("username") val username: String? = null,
        @SerializedName("password") val password: String? = null,
        @SerializedName("token") val token: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("exp_date") val expDate: String? = null
    )
}
