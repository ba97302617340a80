package com.alletec.player.utils

import com.dorvobex.purplesdk.sdknums.PSStreamType

/** The content type the fetch screen is loading now; each result handler reads which one arrived. */
object FetchState {
    var streamType: PSStreamType = PSStreamType.LIVE
}
