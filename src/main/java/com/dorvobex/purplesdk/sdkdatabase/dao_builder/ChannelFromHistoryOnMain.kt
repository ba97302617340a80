/*
 * Invokes the callback once with the LiveChannel it is given, passed through unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

fun channelFromHistoryOnMain(
    onDbOperation: (LiveChannel) -> Unit,
    channel: LiveChannel
) {
    onDbOperation.invoke(channel)
}
