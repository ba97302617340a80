package com.dorvobex.purplesdk.sdknums

/** How a connection was logged in; stored by name (app/database/migrations/EnumParsers). */
enum class PSLoginType {
    XSTREAM,
    M3U,
    ONESTREAM,
    DNS_LOGIN,
    MAC_KEY,
    CODELOGIN,
    LOGIN_WITH_CODE,
    ACTIVATE_DEVICE,
    USER_ID_PIN,
    USER_ID_PIN_REGISTER,
    QR_CODE,
    QR_CODE_REGISTER,
    DEFAULT
}
