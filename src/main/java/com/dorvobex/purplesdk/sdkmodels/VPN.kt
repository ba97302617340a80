package com.dorvobex.purplesdk.sdkmodels

/** One server of the VPN list: where it is, its .ovpn url and the account to use. */
data class VPN(
    var country: String? = null,
    var city: String? = null,
    var url: String? = null,
    var username: String? = null,
    var password: String? = null
)
