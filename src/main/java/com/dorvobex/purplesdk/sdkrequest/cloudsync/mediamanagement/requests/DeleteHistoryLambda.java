/*
 * Deletes one history record for a connection. When cloud sync is on, it looks up a history id in
 * the local Room table HistoryModel using the current connection's uid and the connectionId
 * argument. If an id is found, it launches a coroutine that calls the history URL for that id, and
 * a DeleteHistoryListener handles the result. If cloud sync is off or no row matches, it deletes
 * only local data through deleteHistoryMM_deleteDataFromLocal with the same completion
 * configuration. Either way invoke returns Unit at once, and the cloud path completes
 * asynchronously.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.database.Cursor;

import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PMediaMCloudConfiguration;

import app.dao.HistoryDao;
import app.dao.HistoryQueries;

import app.data.LoadFromRepositoryFlow;
import app.data.PsApiHolder;

import app.api.endpoints.ApiEndpoints;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.functions.Function2;

import androidx.room.util.DBUtil;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteHistoryLambda extends Lambda implements Function2 {

    public final PMediaMCloudPlaylistRequest $playlistRequest;
    public final PMediaMCloudConfiguration $onComplete;

    public DeleteHistoryLambda(PMediaMCloudPlaylistRequest playlistRequest, PMediaMCloudConfiguration onComplete) {
        super(2);
        $playlistRequest = playlistRequest;
        $onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object baseUrlArg, Object connectionIdArg) {
        String baseUrl = (String) baseUrlArg;
        // The connection id arrives boxed as a Number and is unboxed to long, so any numeric box
        // works.
        long connectionId = ((Number) connectionIdArg).longValue();
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            HistoryQueries historyDao$iv = $playlistRequest.getPsDatabase().historyDao();
            long uid$iv = $playlistRequest.getPsData().connection.getUid();
            HistoryDao __db$iv = (HistoryDao) historyDao$iv;
            __db$iv.getClass();
            // The query is acquired with room for the two bound arguments that follow.
            final RoomSQLiteQuery _statement$iv = RoomSQLiteQuery.acquire("SELECT historyId FROM HistoryModel WHERE connectionId = ? AND uid =?", 2);
            _statement$iv.bindLong(1, uid$iv);
            _statement$iv.bindLong(2, connectionId);
            // Room throws here if the thread is inside a suspending transaction, which keeps this
            // blocking query out of one.
            __db$iv.database.assertNotSuspendingTransaction();
            Cursor _cursor$iv = DBUtil.query(__db$iv.database, _statement$iv, false, null);
            
            String historyItemId;
            try {
                String _result$iv = null;
                // Only the first matching row is read; no rows and a NULL column both leave the id
                // null.
                if (_cursor$iv.moveToFirst()) {
                    if (!_cursor$iv.isNull(0)) {
                        historyItemId = _cursor$iv.getString(0);
                    } else {
                        historyItemId = null;
                    }
                    
                    _result$iv = historyItemId;
                }
                
                historyItemId = _result$iv;
            } finally {
                _cursor$iv.close();
                _statement$iv.release();
            }
            
            // A null id means there is nothing to delete remotely, so only local data is removed.
            if (historyItemId != null) {
                final PMediaMCloudPlaylistRequest request = $playlistRequest;
                PMediaMCloudConfiguration callback = $onComplete;
                PsApiHolder repository = request.getPSMediaManagementCloudApiRepository();
                String url = ApiEndpoints.getHistoryUrl(baseUrl, historyItemId);
                DeleteHistoryListener onResult = new DeleteHistoryListener(request, callback);
                BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadFromRepositoryFlow(repository, url, onResult).invoke(c));
            } else {
                $playlistRequest.deleteHistoryMM_deleteDataFromLocal($onComplete);
            }
        } else {
            $playlistRequest.deleteHistoryMM_deleteDataFromLocal($onComplete);
        }
        
        return Unit.INSTANCE;
    }
}
