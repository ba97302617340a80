/*
 * Tracks cloud-record downloads so that only one runs at a time: taskList keeps every added task
 * for lookups and listing, while queue holds only those still waiting. A caller adds tasks,
 * listens on queueUpdatedFlow, takes work with nextTask and must call taskCompleted before
 * nextTask hands out another. Removals and path edits act on both collections, by uniqueId or by
 * path.
 */
package com.dorvobex.purplesdk.sdkcore.manager.clouddownload

import android.os.Build
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.LinkedList
import java.util.Queue

class DownloadQueue {
    /**
     * Unlike queue, entries stay here after being polled, until they are removed by id or path.
     */
    private val taskList = mutableListOf<CloudRecordModel>()
    private val queue: Queue<CloudRecordModel> = LinkedList()
    private var currentTask: CloudRecordModel? = null

    // Add a shared flow to notify when the queue is updated
    private val _queueUpdatedFlow = MutableSharedFlow<Unit>()
    /**
     * The flow has no replay, so an update emitted while nobody collects is lost.
     */
    val queueUpdatedFlow: SharedFlow<Unit> = _queueUpdatedFlow.asSharedFlow()

    suspend fun addTask(task: CloudRecordModel) {
        taskList.add(task)
        queue.offer(task)
        // With no buffer, emit suspends until every current collector has taken the value.
        _queueUpdatedFlow.emit(Unit)
    }

    fun removeTask(uniqueId: String) {
        taskList.removeAll { it.uniqueId == uniqueId }
        if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
            queue.removeIf { it.uniqueId == uniqueId }
        } else {
            // For Android versions < 24, use a different approach
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().uniqueId == uniqueId) {
                    iterator.remove()
                    break
                }
            }
        }
    }
    /**
     * Returns null both while a task is in progress and when queue is empty.
     */
    fun nextTask(): CloudRecordModel? {
        if (currentTask != null) {
            return null
        }
        currentTask = queue.poll()
        return currentTask
    }

    fun taskCompleted() {
        currentTask = null
    }

    fun getAllTasks(): List<CloudRecordModel> = taskList.toList()

    /**
     * A null status matches the id in any download status.
     */
    fun contains(uniqueId: String, status: String? = null): Boolean {
        return if (status != null) {
            taskList.any { it.uniqueId == uniqueId && it.downloadStatus == status }
        } else {
            taskList.any { it.uniqueId == uniqueId }
        }
    }


    fun updateTaskPath(uniqueId: String, newPath: String) {
        taskList.find { it.uniqueId == uniqueId }?.let { task ->
            task.path = newPath
        }
        queue.find { it.uniqueId == uniqueId }?.path = newPath
    }


    fun removeTasksByPath(basePath: String) {
        // Example: base "/a/b/" gives the prefix "/a/b/", which matches "/a/b/" and "/a/b/x" but
        // not "/a/b".
        val tasksToRemove = taskList.filter {
            // Matches the base itself and paths below it, not siblings such as "/a/bc" for base
            // "/a/b"; tasks with a null path are kept.
            it.path?.let { p -> p == basePath || p.startsWith(basePath.trimEnd('/') + "/") } == true
        }
        taskList.removeAll(tasksToRemove)
        queue.removeAll(tasksToRemove.toSet())
    }
}
