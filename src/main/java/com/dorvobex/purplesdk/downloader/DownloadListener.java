/*
 * Turns Fetch download callbacks into PSDKDownloadState events and hands each one to
 * DownloadManager.emit on the manager given at construction. Every callback first null-checks its
 * non-nullable arguments. It then writes a log line only when DownloadManager.isLoggingEnabled
 * reports true for that manager. Progress, start, error, queue and completion events carry the
 * whole Download, while added, deleted, paused and cancelled events carry only its id, so
 * consumers of those must look the download up by id. Block updates, waiting for network, removal
 * and resume are only logged and emit nothing.
 */
package com.dorvobex.purplesdk.downloader;

import app.download.DownloadManager;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.core.Logger2;

public final class DownloadListener implements FetchListener {

    /** Forwards events to the manager's emitter helpers. */
    private final DownloadManager notifier;

    /**
     * Creates a new listener bound to the provided downloader.
     */
    public DownloadListener(DownloadManager downloader) {
        this.notifier = downloader;
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        // checkNotNullParameter throws before any logging or emitting when Fetch passes a null
        // download; every callback below starts with the same guard.
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            // Sizes are shown in decimal megabytes by integer division, so 2,500,000 of 10,000,000
            // bytes logs as "2 MB / 10 MB", and anything under 1,000,000 bytes shows as 0.
            Logger2.INSTANCE.logMessage("download :: listener :: onProgress >> " + download + " \n        " +
                    download.getDownloaded() / 1000000 + " MB / " +
                    download.getTotal() / 1000000 + " MB     >>   etaMS=" + etaInMilliSeconds + "    bytePerSec=" + downloadedBytesPerSecond);
        }
        // A Progress state is emitted on every progress callback, whether or not logging is on.
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Progress(download));
    }

    @Override
    public void onError(Download download, Error error, Throwable throwable) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(error, "error");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            Logger2.INSTANCE.logMessage("download :: listener :: onError >> " + download + "  \n" +
                    "     error=" + error + " \n" +
                    "     throwable=" + throwable);
        }
        // Unlike download and error, throwable has no null check and goes into the Error state
        // exactly as received.
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Error(download, error, throwable));
    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {
        // Only the argument checks run here; block-level progress is neither logged nor emitted.
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
    }

    @Override
    public void onStarted(Download download, List downloadBlocks, int totalBlocks) {
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(downloadBlocks, "downloadBlocks");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            Logger2.INSTANCE.logMessage("download :: listener :: onStarted >> " + download + "  \n" +
                    "     totalBlocks=" + totalBlocks + "  \n" +
                    "      downloadBlocks=" + downloadBlocks);
        }
        // totalBlocks and downloadBlocks appear only in the log; the Started state carries just
        // the download.
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Started(download));
    }

    @Override
    public void onDeleted(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            Logger2.INSTANCE.logMessage("download :: listener :: onDeleted >> " + download);
        }
        // Deleted keeps only the id from getId, not the Download object.
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Deleted(download.getId()));
    }

    @Override
    public void onAdded(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            Logger2.INSTANCE.logMessage("download :: listener :: onAdded >> " + download);
        }
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Added(download.getId()));
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            Logger2.INSTANCE.logMessage("download :: listener :: onQueued >> " + download + " \n" +
                    "     waitingOnNetwork=" + waitingOnNetwork);
        }
        // waitingOnNetwork travels with the download, so consumers can tell a queued download that
        // is held back by connectivity.
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Queued(download, waitingOnNetwork));
    }

    @Override
    public void onPaused(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            Logger2.INSTANCE.logMessage("download :: listener :: onPaused >> " + download);
        }
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Paused(download.getId()));
    }

    @Override
    public void onWaitingNetwork(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            // Only logged; no state is emitted, so subscribers to the manager learn nothing of
            // this case from this listener.
            Logger2.INSTANCE.logMessage("download :: listener :: onWaitingNetwork >> " + download);
        }
    }

    @Override
    public void onCompleted(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            Logger2.INSTANCE.logMessage("download :: listener :: onCompleted >> " + download);
        }
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Completed(download));
    }

    @Override
    public void onCancelled(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            Logger2.INSTANCE.logMessage("download :: listener :: onCancelled >> " + download);
        }
        DownloadManager.emit(this.notifier, new PSDKDownloadState.Cancelled(download.getId()));
    }

    @Override
    public void onRemoved(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            // Removal is only logged, unlike onDeleted, which emits a Deleted state.
            Logger2.INSTANCE.logMessage("download :: listener :: onRemoved >> " + download + " ");
        }
    }

    @Override
    public void onResumed(Download download) {
        Intrinsics.checkNotNullParameter(download, "download");
        if (DownloadManager.isLoggingEnabled(this.notifier)) {
            // Resume is only logged and emits nothing.
            Logger2.INSTANCE.logMessage("download :: listener :: onResumed >> " + download);
        }
    }

}
