package com.dorvobex.purplesdk.sdkmodels

/** One server of the VPN list: where it is, its .ovpn url and the account to use. */
data class VPN(
    var country: String = "",
    var city: String = "",
    var url: String = "",
    var username: String = "",
    var password: String = ""
)
