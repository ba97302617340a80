package com.alletec.player.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.EventFlow

/**
 * Periodic work that asks the screen in front to re-check that this device is still among the
 * cloud account's logged-in devices: it emits on EventFlow, which BaseActivity collects while
 * started.
 */
class VerifyLoginDeviceWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        EventFlow.eventFlow.emit(Unit)
        return Result.success()
    }
}
