/*
 * Creates a named profile for the current connection after checking how many profiles are already
 * stored locally. invoke takes a base URL and a profile name. At 5 stored profiles or more it
 * reports error 31. With cloud sync on and a playlist id present, it hands the work to
 * CreateProfileUserLambda, falling back to local fill if that returns null. Otherwise it fills the
 * profile locally through the companion helper. The count query blocks the calling thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import app.config.PMediaMCloudConfiguration;

import app.dao.ChannelDao;
import app.dao.ChannelDaoImpl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.room.util.DBUtil;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateProfileLambda extends Lambda implements Function2 {
    public final PMediaMCloudLoginRequest this$0;
    public final PMediaMCloudConfiguration $configuration;

    public CreateProfileLambda(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, PMediaMCloudConfiguration pMediaMCloudConfiguration) {
        super(2);
        this.this$0 = pMediaMCloudLoginRequest;
        this.$configuration = pMediaMCloudConfiguration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "baseUrl");
        Intrinsics.checkNotNullParameter(str2, "profileName");
        // The count is read through shortsDataDao and keyed by the uid of the request's current
        // connection.
        ChannelDao channelDao = this.this$0.getPsDatabase().shortsDataDao();
        long uid = this.this$0.getPsData().connection.getUid();
        ChannelDaoImpl channelDaoImpl = (ChannelDaoImpl) channelDao;
        channelDaoImpl.getClass();
        // Number of profiles already stored for this connection
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM UserProfileModel WHERE connectionId = ?", 1);
        query.bindLong(1, uid);
        channelDaoImpl.database.assertNotSuspendingTransaction();
        RoomDatabase database = channelDaoImpl.database;
        Cursor cursor = DBUtil.query(database, query, false, null);
        int profileCount;
        try {
            // An empty cursor reads as 0 profiles, which allows creation.
            profileCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing and releasing in finally frees the cursor and returns the pooled query even
            // if reading fails.
            cursor.close();
            query.release();
        }
        // A stored count of 5 or more is rejected, with error code 31; a count below 5
        // goes on to create a profile.
        if (profileCount >= 5) {
            // The limit error reaches the caller only if an error listener is set; otherwise
            // nothing happens.
            Function1 errorListener = this.this$0.hErrorListener;
            if (errorListener != null) {
                errorListener.invoke(new PSCloudError(new IllegalStateException("You can not create more than 5 profile"), 31, "You can not create more than 5 profile"));
            }
        } else if (PurpleSDK.Companion.isCloudSyncOn()) {
            String playlistId = this.$configuration.playlistId;
            // The cloud step is given the profile name, configuration, request and base URL, and
            // is invoked with the playlist id alone.
            CreateProfileUserLambda createCloudProfile = new CreateProfileUserLambda(str2, this.$configuration, this.this$0, str);
            Intrinsics.checkNotNullParameter(createCloudProfile, "function");
            // Falls back to the local profile when there is no playlist id
            if ((Unit) (playlistId != null ? createCloudProfile.invoke(playlistId) : null) == null) {
                PMediaMCloudLoginRequest.Companion.createProfileFillLocalInfo(this.$configuration, this.this$0);
            }
        } else {
            // With cloud sync off, the profile is created from local data only.
            PMediaMCloudLoginRequest.Companion.createProfileFillLocalInfo(this.$configuration, this.this$0);
        }
        return Unit.INSTANCE;
    }
}
