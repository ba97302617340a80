/*
 * Starts deleting a playlist on the owning playlist request's database scope. The playlist id and
 * a string are captured at construction, and the cloud playlist id arrives as the invoke argument.
 * All three are handed to a DeletePlaylistCoroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class PlaylistByIdLookup extends Lambda<Job> implements Function1<String, Job> {

    public final PUPlaylistRequest this$0;
    public final long $playlistId;
    public final String $playlistTitle;

    public PlaylistByIdLookup(PUPlaylistRequest pUPlaylistRequest, long j, String str) {
        super(1);
        this.this$0 = pUPlaylistRequest;
        this.$playlistId = j;
        this.$playlistTitle = str;
    }

    @Override
    public final Job invoke(String cloudPlaylistId) {
        // The Job is returned without waiting, so a caller gets a non-null result as soon as the
        // delete is scheduled, not when it finishes.
        return BuildersKt.launch(this.this$0.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePlaylistCoroutine(this.this$0, $playlistId, cloudPlaylistId, $playlistTitle));
    }
}
