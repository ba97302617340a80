package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.dao.TransactionBlock

class RunInTransactionRequest(
    private val request: PSDbRequest
) {
    suspend fun execute() {
        val helper = request.psDatabase.transactionHelper()
        val block = TransactionBlock(helper)
        // The true flag makes Room run the block inside a database transaction.
        CoroutinesRoom.execute(helper.db, true, block)
    }
}
