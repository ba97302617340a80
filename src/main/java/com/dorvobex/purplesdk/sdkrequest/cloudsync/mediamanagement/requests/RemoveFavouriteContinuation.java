/*
 * Resuming this continuation stores the result, flags label, and calls removeLocalFavourite again
 * with null arguments and this object. savedRequest and savedId are the fields that can carry
 * values across the suspension.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Continuation state for removeLocalFavourite
public final class RemoveFavouriteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PMediaMCloudPlaylistRequest savedRequest;
    public String savedId;
    public final PMediaMCloudPlaylistRequest request;

    public RemoveFavouriteContinuation(PMediaMCloudPlaylistRequest request, Continuation continuation) {
        super(continuation);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged; for example, a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.request.removeLocalFavourite(null, null, this);
    }
}
