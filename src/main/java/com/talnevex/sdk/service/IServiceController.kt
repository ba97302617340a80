/*
 * Controller contract for the service: each call reports failure through Result rather than
 * throwing, and state and usage queries suspend.
 */
package com.talnevex.sdk.service

import com.talnevex.sdk.core.State

interface IServiceController {
    suspend fun start(
        name: String,
        description: String? = null
    ): Result<Unit>

    fun makeBoundServiceStarted(
        foregroundData: ForegroundServiceData?
    ): Result<Unit>

    fun stop(): Result<Unit>

    fun cancelPending()

    fun isRunning(): Result<Boolean>

    suspend fun getState(): Result<State?>

    suspend fun getUsage(): Result<List<Map<String, Long>?>>

    suspend fun getTotalUsage(): Result<Long>
}
