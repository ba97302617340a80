package com.alletec.player.activities

// History is only counted when it is enabled.
suspend fun ShowChannelDetailActivity.HistoryCountTaskAlt() =
    if (!historyPrefs.isEnabled()) 0 else fetchHistoryCount()
