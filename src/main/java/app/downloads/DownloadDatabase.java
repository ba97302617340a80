package app.downloads;

import fs.d_2;
import fs.f_2;
import fs.i_2;
import fs.r_2;
import fs.u_2;
import fs.x_2;
import fs.z_2;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import p30.l_2;

import welvara.e_2;
import welvara.m_2;
import welvara.n_2;

import vv.b1_2;

/**
 * Store of download records. As a Closeable it works with try-with-resources, and close() may
 * throw IOException.
 */
public interface DownloadDatabase extends Closeable {
    boolean setEnabled(boolean enabled);

    @l_2
    List<f_2> getDownloadsByIds(@l_2 List<Integer> downloadIds);

    @l_2
    List<f_2> getAllDownloads();

    @l_2
    f_2  findOrInsertDownload(int i, @l_2 ps.f_2 extras);

    @l_2
    b1_2<f_2, Boolean>  updateDownloadStatus(int i, @l_2 x_2 download);

    void setPaused(boolean z);

    @l_2
    List<b1_2<f_2, i_2>>  getDownloadInfoPairs(@l_2 List<? extends x_2> downloads);

    @l_2
    List<f_2> getDownloadsByRequestIds(@l_2 List<Integer> ids);

    void flushPending();

    @l_2
    List<f_2> getFailedDownloads();

    long getLastInsertTime();

    /**
     * Varargs, so callers may pass any number of observers, including none.
     */
    void notifyObservers(int downloadId, @l_2 m_2<f_2>... downloadObservers);
    @l_2
    List<f_2> getDownloadsByStatuses(@l_2 List<? extends z_2> statuses);

    @l_2
    List<f_2> getQueuedDownloads();

    @l_2
    List<f_2> getDownloadsByGroupIds(@l_2 List<Integer> ids);

    @l_2
    List<f_2> getGroupDownloads(int i);

    @l_2
    List<f_2> getDownloadsByKeys(@l_2 List<Integer> ids);

    void removeDownloadInfo(@l_2 r_2 download);

    @l_2
    List<f_2> getGroupDownloadsByStatus(int i, @l_2 List<? extends z_2> statuses);

    @l_2
    List<f_2> getPendingGroupDownloads(int i);

    @l_2
    f_2  insertDownloadRequest(@l_2 d_2 request);

    @l_2
    List<f_2> getDownloadsByTags(@l_2 List<Integer> tags);

    @l_2
    List<f_2> getGroupDownloadsByStatuses(int i, @l_2 List<? extends z_2> statuses);

    @l_2
    List<ps.c_2> getDownloadMetadata(int id);

    @l_2
    List<f_2> getDownloadsByPriority(int priority);

    @l_2
    List<f_2> getNamespaceDownloads(int namespaceId);

    /**
     * Declares IOException and JSONException, so callers must handle both I/O failures and JSON
     * errors.
     */
    @l_2
    e_2.b_2 fetchServerResponse(
            @l_2 String url,
            @p30.m_2 Map<String, String> headers
    ) throws IOException, JSONException;

    @l_2
    List<f_2> getDownloadsByStatus(@l_2 z_2 status);

    @p30.m_2
    f_2 getDownloadById(int i);

    @p30.m_2
    f_2 findDownloadById(int i, boolean lock);

    @l_2
    b1_2<f_2, i_2>  getDownloadPair(@l_2 x_2 download);

    /**
     * Declares FileNotFoundException, so callers must handle a file that cannot be opened for the
     * given id and mode.
     */
    @l_2
    f_2  openDownloadFile(int id, @l_2 String mode) throws FileNotFoundException;

    void freeze();

    @l_2
    List<b1_2<gs.d_2, Boolean>> getDownloadStatusPairs(@l_2 List<? extends x_2> downloads) throws IOException;
    @l_2
    List<f_2> getIncompleteDownloads();

    @l_2
    List<f_2> getDownloadsByRequests(@l_2 List<? extends d_2> requests);

    void init();

    @l_2
    List<f_2> getDownloadsByIdSet(@l_2 List<Integer> ids);

    long upsertDownload(@l_2 x_2 download, boolean autoCreate);

    @l_2
    List<f_2> getDownloadsInProgress();

    @l_2
    List<f_2> getGroupDownloadsFiltered(int groupId, @l_2 List<? extends z_2> statusFilter);
    void deleteDownload(int i);

    @l_2
    List<f_2> getDownloadsByUrl(@l_2 String url);

    void updateDownloadSettings(@l_2 u_2 settings);

    void updateDownloadInfo(@l_2 r_2 info, boolean updateMeta, boolean force);

    /**
     * Varargs like notifyObservers, but keyed by groupId instead of a single download id.
     */
    void notifyGroupObservers(int groupId, @l_2 m_2<f_2>... downloadObservers);

    @l_2
    List<f_2> removeAll();

    @l_2
    List<f_2> removeGroup(int i);

    @l_2
    List<n_2> getDownloadRanges(@l_2 x_2 download) throws IOException, JSONException;

    @l_2
    Set<r_2> getAllDownloadInfo();

    @l_2
    fs.n_2  getDownloadFileInfo(int id);

    @l_2
    List<f_2> getGroupDownloadsSorted(int groupId);

    @l_2
    List<f_2> getDownloadsByExtras(@l_2 z_2 type);

    @l_2
    List<f_2> getDownloadsOlderThan(long cutoffTime);

    @l_2
    List<f_2> getDownloadsByIdsOrdered(@l_2 List<Integer> ids);

    @l_2
    List<Integer> getDownloadIds();

    @l_2
    List<f_2> getDownloadsByCategory(@l_2 z_2 type);

    /**
     * Static form of fetchServerResponse for calls that omit the headers argument.
     */
    final class DefaultImpls {
        // Applies the default value of the headers argument when its bit is set in the mask.
        public static e_2.b_2 fetchServerResponse$default(DownloadDatabase database, String url, Map headers, int mask, Object marker) throws IOException, JSONException {
            // A non-null marker means a super call with default arguments, which is rejected.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getServerResponse");
            }
            // Bit value 2 marks headers as omitted. Mask 2 passes null headers, and mask 0 passes
            // them as given. url is always passed through.
            return database.fetchServerResponse(url, (mask & 2) != 0 ? null : headers);
        }
    }
}
