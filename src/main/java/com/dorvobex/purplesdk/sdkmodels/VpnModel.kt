package com.dorvobex.purplesdk.sdkmodels

/** Body of the VPN list reply (config.vpn_url). */
data class VpnModel(
    val vpnList: List<VPN> = emptyList()
)
