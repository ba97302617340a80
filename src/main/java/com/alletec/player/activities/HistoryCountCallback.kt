package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlin.coroutines.resume

// Counts the history entries matching the stream type's content type and resumes the continuation with that count
class HistoryCountCallback(
    private val streamType: PSStreamType,
    private val continuation: kotlin.coroutines.Continuation<Int>
) : Function1<List<HistoryModel>?, Unit> {
    override fun invoke(value: List<HistoryModel>?) {
        val contentType = when (streamType) {
            PSStreamType.VOD -> PSContentType.MOVIE.type
            PSStreamType.SERIES -> PSContentType.SERIES.type
            else -> PSContentType.MOVIE.type
        }

        val count = value?.count { it.contentType == contentType } ?: 0

        continuation.resume(count)
    }
}
