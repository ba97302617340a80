/*
 * Counts how many history entries are live TV and resumes a suspended coroutine with that count;
 * invoke only forwards the list to the counting method.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LiveHistoryCountCallback(private val continuation: Continuation<Int>) :
    Function1<List<HistoryModel>?, Unit> {
    fun countLiveHistory(list: List<HistoryModel>?) {
        var count = 0
        list?.forEach { historyModel ->
            if (historyModel.contentType == PSContentType.LIVE_TV.type) {
                count++
            }
        }
        // A null or empty list resumes with zero, and a continuation may be resumed only once.
        continuation.resume(count)
    }

    override fun invoke(list: List<HistoryModel>?) {
        countLiveHistory(list)
    }
}
