/*
 * Declares a contract of queries, inserts, updates and removals over Fetch2 Download and
 * DownloadInfo records, plus observer notification and a method that requests a server response
 * for a URL. It extends Closeable, so whoever owns an implementation must close it when done. The
 * nested DefaultImpls class supplies the default headers argument of fetchServerResponse for
 * callers that omit it.
 */
package app.downloads;

import fs.d_2;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import org.jetbrains.annotations.NotNull;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.FetchObserver;
import welvara.n_2;

import kotlin.Pair;

public interface DownloadDatabase extends Closeable {
    boolean setEnabled(boolean enabled);

    @NotNull
    List<Download> getDownloadsByIds(@NotNull List<Integer> downloadIds);

    @NotNull
    List<Download> getAllDownloads();

    @NotNull
    Download  findOrInsertDownload(int i, @NotNull com.tonyodev.fetch2core.Extras extras);

    @NotNull
    Pair<Download, Boolean>  updateDownloadStatus(int i, @NotNull Request download);

    void setPaused(boolean z);

    @NotNull
    List<Pair<Download, Error>>  getDownloadInfoPairs(@NotNull List<? extends Request> downloads);

    @NotNull
    List<Download> getDownloadsByRequestIds(@NotNull List<Integer> ids);

    void flushPending();

    @NotNull
    List<Download> getFailedDownloads();

    long getLastInsertTime();

    /**
     * Observers are passed as varargs, so a single call can notify zero or more of them, and Java
     * callers may pass an array.
     */
    void notifyObservers(int downloadId, @NotNull FetchObserver<Download>... downloadObservers);
    @NotNull
    List<Download> getDownloadsByStatuses(@NotNull List<? extends Status> statuses);

    @NotNull
    List<Download> getQueuedDownloads();

    @NotNull
    List<Download> getDownloadsByGroupIds(@NotNull List<Integer> ids);

    @NotNull
    List<Download> getGroupDownloads(int i);

    @NotNull
    List<Download> getDownloadsByKeys(@NotNull List<Integer> ids);

    void removeDownloadInfo(@NotNull DownloadInfo download);

    @NotNull
    List<Download> getGroupDownloadsByStatus(int i, @NotNull List<? extends Status> statuses);

    @NotNull
    List<Download> getPendingGroupDownloads(int i);

    @NotNull
    Download  insertDownloadRequest(@NotNull d_2 request);

    @NotNull
    List<Download> getDownloadsByTags(@NotNull List<Integer> tags);

    @NotNull
    List<Download> getGroupDownloadsByStatuses(int i, @NotNull List<? extends Status> statuses);

    @NotNull
    List<ps.c_2> getDownloadMetadata(int id);

    @NotNull
    List<Download> getDownloadsByPriority(int priority);

    @NotNull
    List<Download> getNamespaceDownloads(int namespaceId);

    /**
     * headers may be null; callers that want that default can go through
     * DefaultImpls.fetchServerResponse$default. Both checked exceptions are declared, so callers
     * must handle I/O and JSON failures.
     */
    @NotNull
    Downloader.Response fetchServerResponse(
            @NotNull String url,
            @org.jetbrains.annotations.Nullable Map<String, String> headers
    ) throws IOException, JSONException;

    @NotNull
    List<Download> getDownloadsByStatus(@NotNull Status status);

    /**
     * The result is nullable, so callers must handle an id with no matching record.
     */
    @org.jetbrains.annotations.Nullable
    Download getDownloadById(int i);

    @org.jetbrains.annotations.Nullable
    Download findDownloadById(int i, boolean lock);

    @NotNull
    Pair<Download, Error>  getDownloadPair(@NotNull Request download);

    /**
     * Declares the checked FileNotFoundException, which every caller must catch or rethrow.
     */
    @NotNull
    Download  openDownloadFile(int id, @NotNull String mode) throws FileNotFoundException;

    void freeze();

    /**
     * Unlike most list queries here, this one declares IOException.
     */
    @NotNull
    List<Pair<gs.d_2, Boolean>> getDownloadStatusPairs(@NotNull List<? extends Request> downloads) throws IOException;
    @NotNull
    List<Download> getIncompleteDownloads();

    @NotNull
    List<Download> getDownloadsByRequests(@NotNull List<? extends d_2> requests);

    void init();

    @NotNull
    List<Download> getDownloadsByIdSet(@NotNull List<Integer> ids);

    long upsertDownload(@NotNull Request download, boolean autoCreate);

    @NotNull
    List<Download> getDownloadsInProgress();

    @NotNull
    List<Download> getGroupDownloadsFiltered(int groupId, @NotNull List<? extends Status> statusFilter);
    void deleteDownload(int i);

    @NotNull
    List<Download> getDownloadsByUrl(@NotNull String url);

    void updateDownloadSettings(@NotNull NetworkType settings);

    void updateDownloadInfo(@NotNull DownloadInfo info, boolean updateMeta, boolean force);

    void notifyGroupObservers(int groupId, @NotNull FetchObserver<Download>... downloadObservers);

    @NotNull
    List<Download> removeAll();

    @NotNull
    List<Download> removeGroup(int i);

    /**
     * Declares both IOException and JSONException, so callers must handle I/O and JSON failures
     * from the request.
     */
    @NotNull
    List<n_2> getDownloadRanges(@NotNull Request download) throws IOException, JSONException;

    @NotNull
    Set<DownloadInfo> getAllDownloadInfo();

    @NotNull
    fs.n_2  getDownloadFileInfo(int id);

    @NotNull
    List<Download> getGroupDownloadsSorted(int groupId);

    @NotNull
    List<Download> getDownloadsByExtras(@NotNull Status type);

    @NotNull
    List<Download> getDownloadsOlderThan(long cutoffTime);

    @NotNull
    List<Download> getDownloadsByIdsOrdered(@NotNull List<Integer> ids);

    @NotNull
    List<Integer> getDownloadIds();

    @NotNull
    List<Download> getDownloadsByCategory(@NotNull Status type);

    /**
     * Holds a static helper that fills in the default argument for fetchServerResponse, taking the
     * target database as an explicit parameter.
     */
    final class DefaultImpls {
        // Applies the default value of the headers argument when its bit is set in the mask.
        public static Downloader.Response fetchServerResponse$default(DownloadDatabase database, String url, Map headers, int mask, Object marker) throws IOException, JSONException {
            // A non-null marker signals a super call with default arguments, which this helper
            // rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getServerResponse");
            }
            // The bit with value 2 in the mask marks headers as omitted: mask 2 gives 2 & 2 = 2,
            // so null is passed, while mask 0 gives 0 and the caller's headers are forwarded
            // unchanged; url is always forwarded.
            return database.fetchServerResponse(url, (mask & 2) != 0 ? null : headers);
        }
    }
}
