package com.dorvobex.purplesdk.sdknums

/**
 * Which login screens and inputs the code-mode app shows, derived from the remote config's
 * app_mode (PSCodeModeConfigurationsRequest).
 */
data class PSCodeModeConfigurations(
    var universal: Boolean = false,
    var macKey: Boolean = false,
    var activateDevice: Boolean = false,
    var loginCode: Boolean = false,
    var playlistName: Boolean = false,
    var dnsSelection: Boolean = false
)
