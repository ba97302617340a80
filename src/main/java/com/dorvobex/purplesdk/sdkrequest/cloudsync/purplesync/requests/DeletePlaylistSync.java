/*
 * Removes a playlist either through the cloud or only locally, depending on the cloud-sync flag
 * and the captured configuration. With sync on and a cloud playlist id present, a database
 * coroutine is launched to delete it, and its Job is returned. Otherwise the local copy is removed
 * by the configured uid. The result is that Job, Unit after a local delete, or null when there is
 * no uid to delete by.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;

import app.config.PCloudConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeletePlaylistSync extends Lambda<Object> implements Function2<String, Long, Object> {

    public final PCloudConfiguration $cloudPSConfig;
    public final PUPlaylistRequest this$0;

    public DeletePlaylistSync(PUPlaylistRequest pUPlaylistRequest, PCloudConfiguration pCloudConfiguration) {
        super(2);
        this.$cloudPSConfig = pCloudConfiguration;
        this.this$0 = pUPlaylistRequest;
    }

    public final Object invoke(String baseUrl, long playlistId) {
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            String fetchedPlaylistId = $cloudPSConfig.playlistId;
            PlaylistByIdLookup lookup = new PlaylistByIdLookup(this.this$0, playlistId, baseUrl);
            // Without a cloud playlist id only the local copy is removed
            Object result = fetchedPlaylistId != null ? lookup.invoke(fetchedPlaylistId) : null;
            // launch always yields a Job, so this branch is reached only when the configuration
            // has no cloud playlist id.
            if (result == null) {
                Number uid = $cloudPSConfig.uid;
                // Without a uid nothing can be deleted, and null tells the caller that no action
                // ran.
                if (uid == null) {
                    return null;
                }
                this.this$0.deletePlaylistFromLocal(uid.longValue(), $cloudPSConfig.playlistId);
                result = Unit.INSTANCE;
            }
            return result;
        }
        // Sync is off, so the same local delete runs with no cloud call at all.
        Number uid = $cloudPSConfig.uid;
        if (uid != null) {
            this.this$0.deletePlaylistFromLocal(uid.longValue(), $cloudPSConfig.playlistId);
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override
    public Object invoke(String str, Long l) {
        return invoke(str, l.longValue());
    }
}
