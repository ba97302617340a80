package com.alletec.player.epg

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/** D-pad events of the mobile guide ([com.alletec.player.epg.epg_mobile.EPG]). */
interface EPGKeyPadListener {
    fun onProgramFocused(currentProgram: EPGModelDescription?, channelPosition: Int, currentChannelPosition: Int)

    fun onProgramSelected(currentProgram: EPGModelDescription?, channelPosition: Int, currentChannelPosition: Int)

    fun onProgramClicked(currentProgram: EPGModelDescription?, channelPosition: Int, currentChannelPosition: Int)
}
