/*
 * Wraps a Fetch download engine: initialize builds the Fetch instance from a
 * PSDKDownloadConfiguration and registers a listener, and the other operations forward enqueue,
 * size, pause, resume, cancel, delete and list requests to it. Fetch's success and error callbacks
 * are turned into the caller's Kotlin function callbacks through the static notify helpers.
 * Operations read the shared fetch field and mostly do nothing while it is null, so initialize
 * must run first. Work that outlives a call runs as coroutines on a supervisor-backed IO scope,
 * and download states are emitted into a shared flow.
 */
package app.download;

import android.content.Context;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import com.dorvobex.purplesdk.downloader.DownloadListener;
import com.dorvobex.purplesdk.downloader.PSDKDownloadState;
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration;

import app.core.Logger2;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class DownloadManager {
    public final Context context;
    public Fetch fetch;
    public final DownloadListener fetchListener;
    /**
     * Holds no replay and buffers up to 64 states beyond that; when the buffer is full, emitters
     * suspend instead of dropping states.
     */
    public final MutableSharedFlow mutableFlow;
    /**
     * Read-only view of mutableFlow for collectors, so outside code cannot emit into it.
     */
    public final SharedFlow flow;
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and
     * Dispatchers.IO runs them off the main thread.
     */
    public final CoroutineScope scope;
    /**
     * Set from the configuration in initialize; false until then.
     */
    public boolean enableLogs = false;

    public DownloadManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        this.mutableFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
        this.flow = FlowKt.asSharedFlow(this.mutableFlow);
        // Created here but only attached to Fetch in initialize, once a Fetch instance exists.
        this.fetchListener = new DownloadListener(this);
    }

    /**
     * Hands the state to a DownloadStateContinuation launched on scope, so the caller returns
     * without waiting for it.
     */
    public static final void emit(DownloadManager manager, PSDKDownloadState state) {
        if (manager.enableLogs) {
            state.toString();
        }
        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadStateContinuation(manager, state));
    }

    /**
     * The static notify helpers adapt Fetch callbacks to the caller's functions; each checks its
     * arguments for null first, so a null list or error throws before the callback runs.
     */
    public static final void notifyDownloadList(Function1 downloadList,  List downloads) {
        Intrinsics.checkNotNullParameter(downloadList, "$downloadList");
        Intrinsics.checkNotNullParameter(downloads, "downloadList");
        downloadList.invoke(downloads);
    }

    public static final void notifyDeleteByGroup(Function1 onCallback,  List downloads) {
        Intrinsics.checkNotNullParameter(onCallback, "$onCallback");
        Intrinsics.checkNotNullParameter(downloads, "it");
        // An empty result gives the callback null. Otherwise it gets the single element that
        // CollectionsKt.firstOrNull picks from the list.
        onCallback.invoke(!downloads.isEmpty() ? (Download) CollectionsKt.firstOrNull(downloads) : null);
    }

    /**
     * Passes the Fetch Error unchanged, unlike the enqueue helpers which reduce it to false.
     */
    public static final void notifyDeleteByGroupError(Function1 onError, com.tonyodev.fetch2.Error error) {
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(error, "it");
        onError.invoke(error);
    }

    public static final void notifyDownloadById(Function1 onCallback, Download download) {
        Intrinsics.checkNotNullParameter(onCallback, "$onCallback");
        Intrinsics.checkNotNullParameter(download, "download");
        onCallback.invoke(download);
    }

    public static final void notifyDeleteByIdError(Function1 onError, com.tonyodev.fetch2.Error error) {
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(error, "it");
        onError.invoke(error);
    }

    /**
     * Success and failure of an enqueue both collapse to a Boolean: the enqueued Request and the
     * Fetch Error are dropped.
     */
    public static final void notifyEnqueueSuccess(Function1 onStatus, Request request) {
        Intrinsics.checkNotNullParameter(onStatus, "$onStatus");
        Intrinsics.checkNotNullParameter(request, "it");
        onStatus.invoke(true);
    }

    public static final void notifyEnqueueFailed(Function1 onStatus, com.tonyodev.fetch2.Error error) {
        Intrinsics.checkNotNullParameter(onStatus, "$onStatus");
        Intrinsics.checkNotNullParameter(error, "it");
        onStatus.invoke(false);
    }

    /**
     * Passes the content length straight through; no check is made on its value.
     */
    public static final void notifyDownloadSize(Function1 onDownloadSize, long size) {
        Intrinsics.checkNotNullParameter(onDownloadSize, "$onDownloadSize");
        onDownloadSize.invoke(size);
    }

    public static final void notifyDownloadSizeError(Function1 onError, com.tonyodev.fetch2.Error error) {
        Intrinsics.checkNotNullParameter(onError, "$onError");
        Intrinsics.checkNotNullParameter(error, "it");
        onError.invoke(error);
    }

    public static final boolean isLoggingEnabled(DownloadManager manager) {
        return manager.enableLogs;
    }

    /**
     * An empty list from Fetch means nothing to remove and reports failure; otherwise deletion
     * runs in a DeleteDownloadsContinuation on scope, which calls onSuccess after its loop.
     */
    public static final void notifyRemoveAllDownloads(Function0 onFailure, DownloadManager manager, Function0 onSuccess, List downloads) {
        Intrinsics.checkNotNullParameter(onFailure, "$onFailure");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        Intrinsics.checkNotNullParameter(downloads, "downloads");
        if (downloads.isEmpty()) {
            onFailure.invoke();
            return;
        }
        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDownloadsContinuation(downloads, onSuccess, manager, null));
    }

    public final void initialize(PSDKDownloadConfiguration psdkDownloadConfiguration) {
        Intrinsics.checkNotNullParameter(psdkDownloadConfiguration, "psdkDownloadConfiguration");
        this.enableLogs = psdkDownloadConfiguration.getEnableLogs();
        // Maps max attempts, auto start and the concurrent download limit from the configuration
        // into Fetch's builder; the logging flag only sets enableLogs here.
        com.tonyodev.fetch2.FetchConfiguration fetchConfiguration = new com.tonyodev.fetch2.FetchConfiguration.Builder(this.context).setAutoRetryMaxAttempts(psdkDownloadConfiguration.getMaxAttempt()).enableAutoStart(psdkDownloadConfiguration.getEnableAutoStart()).setDownloadConcurrentLimit(psdkDownloadConfiguration.getConcurrentLimit()).build();
        // The listener is added right after the instance is obtained, so it is attached before the
        // optional pauseAll below.
        this.fetch = Fetch.Impl.getInstance(fetchConfiguration);
        Fetch fetch = this.fetch;
        if (fetch != null) {
            fetch.addListener(this.fetchListener);
        }
        if (psdkDownloadConfiguration.getPauseAllAfterInitialize()) {
            Fetch fetch2 = this.fetch;
            if (fetch2 != null) {
                fetch2.pauseAll();
            }
        }
    }

    /**
     * A non-null groupId takes precedence: the whole group is deleted and downloadId is ignored.
     * With both ids null, onError receives FILE_NOT_FOUND at once.
     */
    public final void deleteDownload(Integer groupId, Integer downloadId, Function1 onCallback, Function1 onError) {
        Intrinsics.checkNotNullParameter(onCallback, "onCallback");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Logger2.INSTANCE.d("", "deleteDownload >>  poster file groupId=" + groupId + "    id=" + downloadId);
        // With fetch null in this branch, the method returns without calling either callback.
        if (groupId != null) {
            Fetch fetch2 = this.fetch;
            if (fetch2 != null) {
                fetch2.deleteGroup(groupId.intValue(), downloads -> notifyDeleteByGroup(onCallback, downloads), error -> notifyDeleteByGroupError(onError, error));
                return;
            }
            return;
        }
        if (downloadId == null) {
            onError.invoke(com.tonyodev.fetch2.Error.FILE_NOT_FOUND);
            return;
        }
        Fetch fetch3 = this.fetch;
        if (fetch3 != null) {
            fetch3.delete(downloadId.intValue(), download -> notifyDownloadById(onCallback, download), error -> notifyDeleteByIdError(onError, error));
        }
    }

    /**
     * Builds one HIGH priority request allowed on any network type, tagged and grouped as given,
     * and reports only a Boolean through onStatus.
     */
    public final void enqueueDownload(String url, String filePath, int groupId, String downloadTag, com.tonyodev.fetch2core.Extras downloadExtras, Map headers, Function1 onStatus) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(downloadTag, "downloadTag");
        Intrinsics.checkNotNullParameter(downloadExtras, "downloadExtras");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(onStatus, "onStatus");
        Request request = new Request(url, filePath);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        request.setGroupId(groupId);
        request.setTag(downloadTag);
        // Each header key and value is cast to String, so a map holding other types fails here
        // with ClassCastException before anything is enqueued.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            request.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        request.setExtras(downloadExtras);
        Fetch fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.enqueue(request, enqueued -> notifyEnqueueSuccess(onStatus, enqueued), error -> notifyEnqueueFailed(onStatus, error));
        }
    }

    public final void getDownloadSize(String url, String filePath, Function1 onDownloadSize, Function1 onError) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(onDownloadSize, "onDownloadSize");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // A bare request with only URL and path is enough for the size query; no headers or group
        // are set.
        Request request = new Request(url, filePath);
        Fetch fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.getContentLengthForRequest(request, true, size -> notifyDownloadSize(onDownloadSize, size), error -> notifyDownloadSizeError(onError, error));
        }
    }

    /**
     * Pause, resume and cancel act on a single download id and give no result; they do nothing
     * before initialize.
     */
    public final void pauseDownload(int downloadId) {
        Fetch fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.pause(downloadId);
        }
    }

    public final void resumeDownload(int downloadId) {
        Fetch fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.resume(downloadId);
        }
    }

    /**
     * The list arrives later through downloadList; a normal return only means the request was
     * handed to Fetch.
     */
    public final void fetchAllDownloads(Function1 downloadList) throws Exception {
        Intrinsics.checkNotNullParameter(downloadList, "downloadList");
        Fetch fetch2 = this.fetch;
        Object result = fetch2 != null ? fetch2.getDownloads(downloads -> notifyDownloadList(downloadList, downloads)) : null;
        // Unlike the other operations, this one throws when fetch is null. A null result from getDownloads
        // throws the same message.
        if (result == null) {
            throw new Exception("Fetch Downloader is Null");
        }
    }

    /**
     * Runs the group query in a coroutine on scope, so this returns at once and downloadList is
     * called later by Fetch.
     */
    public final void fetchDownloadList(int groupId, Function1 downloadList) {
        Intrinsics.checkNotNullParameter(downloadList, "downloadList");
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDownloadListContinuation(this, groupId, downloadList, null));
    }

    /**
     * Gets every download first and leaves the empty check and deletion to
     * notifyRemoveAllDownloads; with a null fetch neither callback runs.
     */
    public final void removeAllDownloads(Function0 onSuccess, Function0 onFailure) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");
        Fetch fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.getDownloads(downloads -> notifyRemoveAllDownloads(onFailure, this, onSuccess, downloads));
        }
    }

    public final void cancelDownload(int downloadId) {
        Fetch fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.cancel(downloadId);
        }
    }
}
