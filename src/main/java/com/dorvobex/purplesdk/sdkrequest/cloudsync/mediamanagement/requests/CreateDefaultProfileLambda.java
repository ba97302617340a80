/*
 * Decides how a default profile is made for the current connection. invoke takes a base URL and a
 * playlist id, then counts the profiles stored locally under the connection's uid. From there it
 * takes one of three paths: at the limit it reports error 31 through the error listener; with
 * cloud sync on it posts a default-profile request; otherwise it fills the profile locally through
 * the companion helper. The count query blocks the calling thread, while the cloud path returns
 * before the server answers.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.database.Cursor;

import app.api.endpoints.ApiEndpoints;

import app.config.PMediaMCloudConfiguration;

import app.dao.ChannelDao;
import app.dao.ChannelDaoImpl;

import app.data.MapSyncCollector;
import app.data.PsApiHolder;

import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import androidx.room.RoomSQLiteQuery;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.room.util.DBUtil;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class CreateDefaultProfileLambda extends Lambda implements Function2 {
    public final PMediaMCloudLoginRequest this$0;
    public final PMediaMCloudConfiguration $configuration;

    public CreateDefaultProfileLambda(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(2);
        this.this$0 = pMediaMCloudLoginRequest;
        this.$configuration = pMediaMCloudConfiguration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "baseUrl");
        Intrinsics.checkNotNullParameter(str2, "playlistId");
        // Profiles are counted through the shortsDataDao DAO, keyed by the uid of the request's
        // current connection.
        ChannelDao channelDao = this.this$0.getPsDatabase().shortsDataDao();
        long uid = this.this$0.getPsData().connection.getUid();
        ChannelDaoImpl channelDaoImpl = (ChannelDaoImpl) channelDao;
        channelDaoImpl.getClass();
        // Number of profiles already stored for this connection
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM UserProfileModel WHERE connectionId = ?", 1);
        query.bindLong(1, uid);
        // Room throws here if this blocking query is run inside a suspending transaction.
        channelDaoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(channelDaoImpl.database, query, false, null);
        int profileCount;
        try {
            // An empty cursor counts as 0, so a connection with no stored profiles goes on to the
            // create paths.
            profileCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled
            // RoomSQLiteQuery even when reading the count throws.
            cursor.close();
            query.release();
        }
        // A stored count of 5 or more is rejected, with error code 31. With 5 stored profiles, no
        // default profile is created.
        if (profileCount >= 5) {
            Function1 errorListener = this.this$0.hErrorListener;
            if (errorListener != null) {
                // The error is delivered only when an error listener is set. Otherwise the
                // rejected call returns with no other effect.
                errorListener.invoke(new PSCloudError(new IllegalStateException("You can not create more than 5 profile"), 31, "You can not create more than 5 profile"));
            }
        } else if (PurpleSDK.Companion.isCloudSyncOn()) {
            // playlist_id is always sent. deviceId is added only when the configuration has one,
            // so a null device id is left out rather than sent.
            Map j0 = MapsKt.hashMapOf(TuplesKt.to("playlist_id", str2));
            String str3 = this.$configuration.deviceId;
            if (str3 != null) {
                j0.put("deviceId", str3);
            }
            PsApiHolder access$getPSMediaManagementCloudApiRepository = this.this$0.getPSMediaManagementCloudApiRepository();
            String defaultProfileUrl = ApiEndpoints.defaultProfileUrl(str);
            // CreateDefaultProfileListener gets the same request and configuration, so it can act
            // on the server's answer.
            CreateDefaultProfileListener pMediaMCloudLoginRequest$createDefaultProfileMediaMUser$1$2 = new CreateDefaultProfileListener(this.this$0, this.$configuration);
            access$getPSMediaManagementCloudApiRepository.getClass();
            Intrinsics.checkNotNullParameter(defaultProfileUrl, "url");
            Intrinsics.checkNotNullParameter(j0, "params");
            Intrinsics.checkNotNullParameter(pMediaMCloudLoginRequest$createDefaultProfileMediaMUser$1$2, "callback");
            // MapSyncCollector runs on the repository's scope; invoke returns Unit before it
            // finishes.
            BuildersKt.launch(access$getPSMediaManagementCloudApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MapSyncCollector(access$getPSMediaManagementCloudApiRepository, defaultProfileUrl, j0, pMediaMCloudLoginRequest$createDefaultProfileMediaMUser$1$2).collectMapSync(s, c));
        } else {
            // With cloud sync off, the default profile is built locally and no network call is
            // made.
            PMediaMCloudLoginRequest.Companion.createDefaultProfileFillLocalInfo(this.$configuration, this.this$0);
        }
        return Unit.INSTANCE;
    }
}
