package com.dorvobex.purplesdk.sdknums

enum class PSDnsAuthType {
    DNS_LOGIN,
    XSTREAM,
    ONE_STREAM
}
