package com.alletec.player.epg

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/** Touch events of the mobile guide ([com.alletec.player.epg.epg_mobile.EPG]). */
interface EPGClickListener {
    fun onProgramFocused(channelPosition: Int, programIndex: Int, currentProgram: EPGModelDescription?)

    fun onProgramClicked(channelPosition: Int, programPosition: LiveChannel, currentProgram: EPGModelDescription?)

    fun onChannelClicked(channelPosition: Int, channel: LiveChannel?)

    fun onRefreshRequested()
}
