/*
 * Coordinates cloud-recording downloads through static state: one in-memory DownloadQueue, one
 * DownloadExecutor, a DownloadTaskDao for persistence and the flows of a StatusTracker. initialize
 * must run first, because it stores the context, app name and dao that processQueue, addTask and
 * the persistence methods read. addTask marks a task PENDING, hands it to AddTaskThenEmit on the
 * main dispatcher and to BindProfileAndSave on IO. processQueue starts the next task only while
 * the executor is idle, marks it RUNNING and wires up progress, completion and failure callbacks.
 * Each launch builds a fresh CoroutineScope whose Job is not kept, so work started here cannot be
 * cancelled through this class.
 */
package com.dorvobex.purplesdk.sdkcore.manager;

import android.content.Context;

import app.config.AppSession;
import app.dao.DownloadTaskDao;
import app.cloud.download.AddTaskThenEmit;
import app.cloud.download.BindProfileAndSave;
import app.cloud.download.DeleteDownloadTask;
import app.cloud.download.DeleteTaskById;
import app.cloud.download.EmitRemovalStatus;
import app.cloud.download.EmitStatus;
import app.cloud.download.LoadAllTasks;
import app.cloud.download.LoadQueueAction;
import app.cloud.download.OnDownloadCompleted;
import app.cloud.download.OnDownloadFailed;
import app.cloud.download.OnProgressChanged;
import app.cloud.download.PersistDownloadTask;
import app.cloud.download.PsDataProvider;
import app.cloud.download.QueueUpdateWatcher;
import app.cloud.download.ResumePendingDownloads;

import com.dorvobex.purplesdk.sdkcore.manager.clouddownload.DownloadExecutor;
import com.dorvobex.purplesdk.sdkcore.manager.clouddownload.DownloadQueue;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus;

import kotlinx.coroutines.flow.SharedFlow;

import java.io.File;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nCloudRecordingDownloadManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CloudRecordingDownloadManager.kt\ncom/purple/purplesdk/sdkcore/manager/CloudRecordingDownloadManager\n+ 2 Koin.kt\norg/koin/core/Koin\n+ 3 Scope.kt\norg/koin/core/scope/Scope\n*L\n1#1,311:1\n100#2,4:312\n133#3:316\n*S KotlinDebug\n*F\n+ 1 CloudRecordingDownloadManager.kt\ncom/purple/purplesdk/sdkcore/manager/CloudRecordingDownloadManager\n*L\n43#1:312,4\n43#1:316\n*E\n"})
public final class CloudRecordingDownloadManager {
    // Null until initialize; while it is null, processQueue throws an uninitialized-property
    // exception instead of starting a download.
    private static Context applicationContext;
    // Public and null until initialize; while it is null, addTask and removeCompletedTask skip
    // their IO work and getDownloadTaskDao throws.
    public static DownloadTaskDao downloadTaskDao;

    @NotNull
    public static final CloudRecordingDownloadManager INSTANCE = new CloudRecordingDownloadManager();

    @NotNull
    public static final DownloadQueue downloadQueue = new DownloadQueue();

    // Its isDownloading flag is what limits processQueue to one running download at a time.
    @NotNull
    private static final DownloadExecutor downloadExecutor = new DownloadExecutor();

    @NotNull
    public static final StatusTracker statusTracker = new StatusTracker();

    // These flows are read from statusTracker during static initialization, so statusTracker must
    // stay declared above them; if it were moved below, it would still be null here and class
    // initialization would fail.
    @NotNull
    private static final SharedFlow<CloudRecordModel> statusFlow = statusTracker.statusFlow;

    @NotNull
    private static final SharedFlow<Pair<CloudRecordModel, Integer>> progressFlow = statusTracker.progressFlow;

    @NotNull
    private static final SharedFlow<CloudRecordModel> addTaskFlow = statusTracker.addTaskFlow;

    @NotNull
    private static final SharedFlow<CloudRecordModel> cancelTaskFlow = statusTracker.cancelTaskFlow;

    @NotNull
    private static final SharedFlow<String> unmountUsbFlow = statusTracker.unmountUsbFlow;

    // Defaults to "PurpleSDK" until initialize replaces it; processQueue passes it to every
    // startDownload call.
    @NotNull
    public static String appName = "PurpleSDK";

    // Resolved once by PsDataProvider, on the first getPsData call.
    @NotNull
    private static final Lazy psDataDelegate = LazyKt.lazy(PsDataProvider.INSTANCE);

    private CloudRecordingDownloadManager() {
    }

    // Looks AppSession up in Koin's root scope on every call instead of caching it like getPsData;
    // Koin must already be started, or GlobalContext.get() throws.
    public final AppSession getPSData() {
        return (AppSession) org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
    }

    @NotNull
    public final AppSession getPsData() {
        return (AppSession) psDataDelegate.getValue();
    }

    /** Stores the context, app name and dao, then launches a background coroutine. */
    public final void initialize(@NotNull Context appContext, @NotNull DownloadTaskDao daos, @NotNull String applicationName) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(daos, "daos");
        Intrinsics.checkNotNullParameter(applicationName, "applicationName");
        applicationContext = appContext;
        appName = applicationName;
        downloadTaskDao = daos;
        // The fields are assigned before this launch so the watcher coroutine sees the new
        // context, name and dao; it runs on the Default dispatcher in its own scope.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueueUpdateWatcher());
    }

    /** Restores persisted entries into the in-memory queue. */
    public final void loadQueueFromDatabase(@NotNull List<CloudRecordModel> recordingList) {
        Intrinsics.checkNotNullParameter(recordingList, "recordingList");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadQueueAction(recordingList));
    }

    /** Adds a new task, emits state, and persists it for future launches. */
    public final void addTask(@NotNull CloudRecordModel task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The status is set on the caller's thread before either coroutine starts, so both see
        // PENDING.
        task.setDownloadStatus(PSDownloadStatus.PENDING.toString());
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddTaskThenEmit(task));
        // Without a dao the task still goes to AddTaskThenEmit but is not saved.
        if (downloadTaskDao != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindProfileAndSave(task));
        }
    }

    /** Pulls the next file from the queue and launches a download if available. */
    public final void processQueue() {
        CloudRecordModel model;
        // The && short-circuits, so nextTask is called only when no download is running; a null
        // result from nextTask means nothing starts.
        if (!downloadExecutor.isDownloading() && (model = downloadQueue.nextTask()) != null) {
            String path = model.getPath();
            // substringBeforeLast, with the path itself as fallback, yields the folder:
            // "/storage/rec/show.ts" becomes "/storage/rec", while "show.ts" has no slash and
            // stays "show.ts". A null path reaches the check below as the text "null".
            String parentPath = path != null ? kotlin.text.StringsKt.substringBeforeLast(path, "/", path) : null;
            // Only start when the target folder exists.
            if ((new File(String.valueOf(parentPath))).exists()) {
                // RUNNING is set before the persist and emit coroutines are launched, so both
                // record the new status.
                model.setDownloadStatus(PSDownloadStatus.RUNNING.toString());
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PersistDownloadTask(model, null));
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitStatus(model));
                Context currentContext = applicationContext;
                Context context;
                // throwUninitializedPropertyAccessException throws, so the null assignment is
                // never used and startDownload never receives a null context.
                if (currentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    context = null;
                } else {
                    context = currentContext;
                }

                // Each callback object is built around this model, which ties progress, completion
                // and failure back to the task that was started.
                downloadExecutor.startDownload(context, appName, model, new OnProgressChanged(model), new OnDownloadCompleted(model), new OnDownloadFailed(model));
            }
        }
    }

    /** Deletes a completed task from persistent storage. */
    public final void removeCompletedTask(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (downloadTaskDao != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteTaskById(id, null));
        }
    }

    /** Loads all stored tasks. */
    @Nullable
    public final Object getAllTasks(@NotNull Continuation<? super List<CloudRecordModel>> continuation) {
        // Suspends the caller, runs LoadAllTasks on the IO dispatcher and returns its list; unlike
        // getDownloadList, this reads stored tasks rather than the in-memory queue.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadAllTasks(null), (Continuation) continuation);
    }


    @NotNull
    public final List<CloudRecordModel> getDownloadList() {
        // Returns what the in-memory queue holds, not what the dao has stored.
        return downloadQueue.getAllTasks();
    }

    @Nullable
    public final Object deleteRecording(@NotNull CloudRecordModel model, @NotNull Continuation<? super Boolean> continuation) {
        // Suspends and returns the Boolean that DeleteDownloadTask produces on the IO dispatcher.
        return BuildersKt.withContext(Dispatchers.getIO(), new DeleteDownloadTask(model, null), (Continuation) continuation);
    }

    /** Removes queued items for the provided base path. */
    public final void removeQueue(@NotNull String basePath) {
        Intrinsics.checkNotNullParameter(basePath, "basePath");
        downloadQueue.removeTasksByPath(basePath);
    }

    /** Removes a specific task from the queue. */
    public final void removeTask(@NotNull CloudRecordModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Tasks are removed by their unique id as text; String.valueOf turns a null id into
        // "null".
        downloadQueue.removeTask(String.valueOf(model.getUniqueId()));
    }

    /** Cancels any pending or running task and emits a cancellation update. */
    public final void cancelDownload(@NotNull CloudRecordModel task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A PENDING task has not started, so it only needs removing from the queue; every other
        // status, RUNNING included, takes the else branch and stops whatever the executor is
        // running.
        if (Intrinsics.areEqual(task.getDownloadStatus(), PSDownloadStatus.PENDING.toString())) {
            task.setDownloadStatus(PSDownloadStatus.CANCELED.toString());
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitRemovalStatus(task));
            downloadQueue.removeTask(String.valueOf(task.getUniqueId()));
        } else {
            task.setDownloadStatus(PSDownloadStatus.CANCELED.toString());
            downloadExecutor.cancelDownload();
            // After the executor is cancelled, the queue is told the current task is finished;
            // INSTANCE.downloadQueue is the same static queue used everywhere else.
            INSTANCE.downloadQueue.taskCompleted();
            // Only this branch emits through EmitStatus; the pending branch uses EmitRemovalStatus
            // instead.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitStatus(task));
        }
    }

    public final void usbQueueDataTransferToInternal(@NotNull String basePath) {
        Intrinsics.checkNotNullParameter(basePath, "basePath");
        // Hands basePath to ResumePendingDownloads on the IO dispatcher and returns at once.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumePendingDownloads(basePath));
    }

    // Read by the Kotlin queue steps of app.cloud.download as properties of this manager.
    @NotNull
    public final DownloadQueue getDownloadQueue() {
        return downloadQueue;
    }

    @NotNull
    public final StatusTracker getStatusTracker() {
        return statusTracker;
    }

    @NotNull
    public final String getAppName() {
        return appName;
    }

    @NotNull
    public final DownloadTaskDao getDownloadTaskDao() {
        // Throws when initialize has not yet set the dao, instead of returning null despite the
        // @NotNull contract.
        if (downloadTaskDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloadTaskDao");
        }
        return downloadTaskDao;
    }

    @NotNull
    public final SharedFlow<CloudRecordModel> getStatusFlow() {
        // Each flow getter returns the same flow object captured from statusTracker at class load.
        return statusFlow;
    }

    @NotNull
    public final SharedFlow<Pair<CloudRecordModel, Integer>> getProgressFlow() {
        return progressFlow;
    }

    @NotNull
    public final SharedFlow<CloudRecordModel> getAddTaskFlow() {
        return addTaskFlow;
    }

    @NotNull
    public final SharedFlow<CloudRecordModel> getCancelTaskFlow() {
        return cancelTaskFlow;
    }

    @NotNull
    public final SharedFlow<String> getUnmountUsbFlow() {
        return unmountUsbFlow;
    }

}
