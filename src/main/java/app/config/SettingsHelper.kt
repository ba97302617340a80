package app.config

/** Helper the settings screen holds for its sections; the screen calls no member of it yet. */
class SettingsHelper
