/*
 * Turns a history-list callback into an Int result for a suspended coroutine by counting entries
 * whose content type equals the live TV type.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LiveHistoryCounter(private val continuation: Continuation<Int>): (List<HistoryModel>?) -> Unit {
    override fun invoke(p1: List<HistoryModel>?) {
        // Counts only the live TV entries of the history
        val count = p1?.count { model -> model.contentType == PSContentType.LIVE_TV.type } ?: 0
        // A null list gives 0, so the coroutine always resumes with a count.
        continuation.resume(count)
    }
}
