/*
 * Holds the resume state for the suspending setBulkFavDataUserFavouriteList on a playlist request.
 * When the awaited work completes, invokeSuspend stores the result and calls back into that
 * method, passing this object as its continuation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class BulkFavDataContinuation extends ContinuationImpl {
    public PMediaMCloudPlaylistRequest L$0;
    public Object result;
    public int label;
    public final PMediaMCloudPlaylistRequest this$0;

    public BulkFavDataContinuation(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before setBulkFavDataUserFavouriteList is re-entered with
        // this continuation. The null first argument is passed on every resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setBulkFavDataUserFavouriteList(null, this);
    }
}
