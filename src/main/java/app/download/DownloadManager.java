package app.download;

import android.content.Context;

import b00.g1_2;
import b00.i3_2;
import b00.i_2;
import b00.p0_2;

import com.dorvobex.purplesdk.downloader.DownloadListener;
import com.dorvobex.purplesdk.downloader.PSDKDownloadState;
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration;

import es.AppLogger;

import fs.f_2;
import fs.j_2;
import fs.u_2;
import fs.v_2;
import fs.x_2;

import g00.d0_2;
import g00.i0_2;
import g00.k0_2;
import g00.k_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import vw.a_2;

import ww.l0_2;

import xv.r0_2;

/**
 * Every operation except fetchAllDownloads does nothing while fetch is null (before initialize),
 * and calls no callback.
 */
public final class DownloadManager {
    public final Context context;
    public j_2 fetch;
    public final DownloadListener fetchListener;
    public final d0_2 mutableFlow;
    public final i0_2 flow;
    public final CoroutineScope scope;
    public boolean enableLogs = false;

    public DownloadManager(Context context) {
        l0_2.p(context, "context");
        this.context = context;
        this.scope = p0_2.a(i3_2.c(null, 1, null).plus(g1_2.c()));
        this.mutableFlow = k0_2.b(0, 64, null, 4, null);
        this.flow = k_2.l(this.mutableFlow);
        this.fetchListener = new DownloadListener(this);
    }

    public static final void postDownloadState(DownloadManager manager, PSDKDownloadState state) {
        if (manager.enableLogs) {
            state.toString();
        }
        // The state is delivered from a coroutine launched on scope, not inside this call.
        i_2.e(manager.scope, null, null, new DownloadStateContinuation(manager, state, null), 3, null);
    }

    public static final void notifyDownloadList(Function1 downloadList,  List downloads) {
        l0_2.p(downloadList, "$downloadList");
        l0_2.p(downloads, "downloadList");
        downloadList.invoke(downloads);
    }

    public static final void notifyDeleteByGroup(Function1 onCallback,  List downloads) {
        l0_2.p(onCallback, "$onCallback");
        l0_2.p(downloads, "it");
        // An empty result gives the callback null. Otherwise it gets the single element that
        // r0_2.G2 picks from the list.
        onCallback.invoke(!downloads.isEmpty() ? (f_2) r0_2.G2(downloads) : null);
    }

    public static final void notifyDeleteByGroupError(Function1 onError, fs.i_2 error) {
        l0_2.p(onError, "$onError");
        l0_2.p(error, "it");
        onError.invoke(error);
    }

    public static final void notifyDownloadById(Function1 onCallback, f_2 download) {
        l0_2.p(onCallback, "$onCallback");
        l0_2.p(download, "download");
        onCallback.invoke(download);
    }

    public static final void notifyDeleteByIdError(Function1 onError, fs.i_2 error) {
        l0_2.p(onError, "$onError");
        l0_2.p(error, "it");
        onError.invoke(error);
    }

    public static final void notifyEnqueueSuccess(Function1 onStatus, x_2 request) {
        l0_2.p(onStatus, "$onStatus");
        l0_2.p(request, "it");
        // Only true or false reaches the caller. The enqueued request is dropped here, and the
        // error is dropped in notifyEnqueueFailed.
        onStatus.invoke(true);
    }

    public static final void notifyEnqueueFailed(Function1 onStatus, fs.i_2 error) {
        l0_2.p(onStatus, "$onStatus");
        l0_2.p(error, "it");
        onStatus.invoke(false);
    }

    public static final void notifyDownloadSize(Function1 onDownloadSize, long size) {
        l0_2.p(onDownloadSize, "$onDownloadSize");
        onDownloadSize.invoke(size);
    }

    public static final void notifyDownloadSizeError(Function1 onError, fs.i_2 error) {
        l0_2.p(onError, "$onError");
        l0_2.p(error, "it");
        onError.invoke(error);
    }

    public static final boolean isLogsEnabled(DownloadManager manager) {
        return manager.enableLogs;
    }

    public static final void notifyRemoveAllDownloads(a_2 onFailure, DownloadManager manager, a_2 onSuccess, List downloads) {
        l0_2.p(onFailure, "$onFailure");
        l0_2.p(manager, "this$0");
        l0_2.p(onSuccess, "$onSuccess");
        l0_2.p(downloads, "downloads");
        // An empty list counts as a failure, so onSuccess only fires when there was something to
        // delete.
        if (downloads.isEmpty()) {
            onFailure.invoke();
            return;
        }
        // Deletion runs later on scope, and this method returns before any item is removed.
        i_2.e(manager.scope, null, null, new DeleteDownloadsContinuation(downloads, onSuccess, manager, null), 3, null);
    }

    public final void initialize(PSDKDownloadConfiguration psdkDownloadConfiguration) {
        l0_2.p(psdkDownloadConfiguration, "psdkDownloadConfiguration");
        this.enableLogs = psdkDownloadConfiguration.getEnableLogs();
        fs.k_2 fetchConfiguration = new fs.k_2.a_2(this.context).i(psdkDownloadConfiguration.getMaxAttempt()).c(psdkDownloadConfiguration.getEnableAutoStart()).l(psdkDownloadConfiguration.getConcurrentLimit()).a();
        // This replaces any earlier fetch, and the listener is attached to the new instance only.
        this.fetch = j_2.a.c(fetchConfiguration);
        j_2 fetch = this.fetch;
        if (fetch != null) {
            fetch.k1(this.fetchListener);
        }
        // Pausing happens only when the configuration asks for it, and only after the listener is
        // attached.
        if (psdkDownloadConfiguration.getPauseAllAfterInitialize()) {
            j_2 fetch2 = this.fetch;
            if (fetch2 != null) {
                fetch2.C();
            }
        }
    }

    public final void deleteDownload(Integer groupId, Integer downloadId, Function1 onCallback, Function1 onError) {
        l0_2.p(onCallback, "onCallback");
        l0_2.p(onError, "onError");
        AppLogger.logger.d("", "deleteDownload >>  poster file groupId=" + groupId + "    id=" + downloadId);
        // groupId takes priority. When both ids are given, only the group is deleted and
        // downloadId is ignored.
        if (groupId != null) {
            j_2 fetch2 = this.fetch;
            if (fetch2 != null) {
                fetch2.Y1(groupId.intValue(), downloads -> notifyDeleteByGroup(onCallback, downloads), error -> notifyDeleteByGroupError(onError, error));
                return;
            }
            // If a groupId is given but fetch is null, neither onCallback nor onError fires.
            return;
        }
        // If neither id is given, this reports FILE_NOT_FOUND instead of silently doing nothing.
        if (downloadId == null) {
            onError.invoke(fs.i_2.FILE_NOT_FOUND);
            return;
        }
        j_2 fetch3 = this.fetch;
        if (fetch3 != null) {
            fetch3.D1(downloadId.intValue(), download -> notifyDownloadById(onCallback, download), error -> notifyDeleteByIdError(onError, error));
        }
    }

    public final void enqueueDownload(String url, String filePath, int groupId, String downloadTag, ps.f_2 downloadExtras, Map headers, Function1 onStatus) {
        l0_2.p(url, "url");
        l0_2.p(filePath, "filePath");
        l0_2.p(downloadTag, "downloadTag");
        l0_2.p(downloadExtras, "downloadExtras");
        l0_2.p(headers, "headers");
        l0_2.p(onStatus, "onStatus");
        x_2 request = new x_2(url, filePath);
        request.j(v_2.HIGH);
        request.i(u_2.ALL);
        request.g(groupId);
        request.k(downloadTag);
        // Every key and value must be a String. Any other type throws ClassCastException here,
        // before anything is enqueued.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            request.a((String) entry.getKey(), (String) entry.getValue());
        }
        request.f(downloadExtras);
        j_2 fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.N1(request, enqueued -> notifyEnqueueSuccess(onStatus, enqueued), error -> notifyEnqueueFailed(onStatus, error));
        }
    }

    public final void getDownloadSize(String url, String filePath, Function1 onDownloadSize, Function1 onError) {
        l0_2.p(url, "url");
        l0_2.p(filePath, "filePath");
        l0_2.p(onDownloadSize, "onDownloadSize");
        l0_2.p(onError, "onError");
        x_2 request = new x_2(url, filePath);
        // If fetch is null, neither onDownloadSize nor onError is called.
        j_2 fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.t1(request, true, size -> notifyDownloadSize(onDownloadSize, size), error -> notifyDownloadSizeError(onError, error));
        }
    }

    public final void pauseDownload(int downloadId) {
        j_2 fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.L0(downloadId);
        }
    }

    public final void resumeDownload(int downloadId) {
        j_2 fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.Y0(downloadId);
        }
    }

    public final void fetchAllDownloads(Function1 downloadList) throws Exception {
        l0_2.p(downloadList, "downloadList");
        j_2 fetch2 = this.fetch;
        Object result = fetch2 != null ? fetch2.c1(downloads -> notifyDownloadList(downloadList, downloads)) : null;
        // Unlike the other operations, this one throws when fetch is null. A null result from c1
        // throws the same message.
        if (result == null) {
            throw new Exception("Fetch Downloader is Null");
        }
    }

    public final void fetchDownloadList(int groupId, Function1 downloadList) {
        l0_2.p(downloadList, "downloadList");
        // fetch is checked inside the coroutine when it runs, not at the time of this call.
        i_2.e(this.scope, null, null, new FetchDownloadListContinuation(this, groupId, downloadList, null), 3, null);
    }

    public final void removeAllDownloads(a_2 onSuccess, a_2 onFailure) {
        l0_2.p(onSuccess, "onSuccess");
        l0_2.p(onFailure, "onFailure");
        j_2 fetch2 = this.fetch;
        if (fetch2 != null) {
            // This lists all downloads first, and the deletion itself happens in
            // notifyRemoveAllDownloads. If fetch is null, neither callback fires.
            fetch2.c1(downloads -> notifyRemoveAllDownloads(onFailure, this, onSuccess, downloads));
        }
    }

    public final void cancelDownload(int downloadId) {
        j_2 fetch2 = this.fetch;
        if (fetch2 != null) {
            fetch2.W1(downloadId);
        }
    }
}
