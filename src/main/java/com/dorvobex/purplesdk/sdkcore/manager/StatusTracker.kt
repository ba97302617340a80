package com.dorvobex.purplesdk.sdkcore.manager

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The flows through which CloudRecordingDownloadManager reports its queue: the queue steps emit on
 * the mutable states, listeners collect the read-only flows.
 */
class StatusTracker {
    /** Status changes of a task (running, completed, failed, cancelled). */
    val modelState = MutableSharedFlow<CloudRecordModel>()

    /** A task with its download progress in percent. */
    val codeState = MutableSharedFlow<Pair<CloudRecordModel, Int>>()

    /** Tasks added to the queue. */
    val taskState = MutableSharedFlow<CloudRecordModel>()

    /** Pending tasks cancelled before they started. */
    val removalState = MutableSharedFlow<CloudRecordModel>()

    /** Base paths of USB storage that was unmounted. */
    val unmountState = MutableSharedFlow<String>()

    @JvmField
    val statusFlow: SharedFlow<CloudRecordModel> = modelState.asSharedFlow()

    @JvmField
    val progressFlow: SharedFlow<Pair<CloudRecordModel, Int>> = codeState.asSharedFlow()

    @JvmField
    val addTaskFlow: SharedFlow<CloudRecordModel> = taskState.asSharedFlow()

    @JvmField
    val cancelTaskFlow: SharedFlow<CloudRecordModel> = removalState.asSharedFlow()

    @JvmField
    val unmountUsbFlow: SharedFlow<String> = unmountState.asSharedFlow()
}
