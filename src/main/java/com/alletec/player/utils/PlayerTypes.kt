package com.alletec.player.utils

/**
 * The three built-in players in order (ExoPlayer, VLC, IJK): the name the remote config uses for
 * each, and the value the player preferences store for it.
 */
object PlayerTypes {
    fun primaryConfigName(): String = AppSettings.getPlayerNameExo()
    fun primaryPrefValue(): String = AppSettings.builtInExoPlayerName
    fun secondaryConfigName(): String = AppSettings.getVlcPlayerName()
    fun secondaryPrefValue(): String = AppSettings.builtInPlayerName
    fun tertiaryConfigName(): String = AppSettings.getPlayerNameIjk()
    fun tertiaryPrefValue(): String = AppSettings.builtInPurplePlayerName
}
