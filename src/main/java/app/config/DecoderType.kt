package app.config

/** The player decoder the user picks in the settings; nm is the value stored in the prefs. */
enum class DecoderType(val nm: String) {
    HARDWARE_DECODER("hardware"),
    SOFTWARE_DECODER("software")
}
