/*
 * Holds the paused state of PSSwitchPlaylistRequest.deleteCachedDataForChangedTypes, so that call
 * can suspend and later resume where it stopped.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteChangedTypesCoroutine extends ContinuationImpl {
    /**
     * Fields where that function keeps its request, its iterator over stream types, the current
     * type and a long while it is suspended.
     */
    public PSSwitchPlaylistRequest L$0;
    public Iterator L$1;
    public PSStreamType L$2;
    public long J$0;
    public int label;
    public Object result;
    public final PSSwitchPlaylistRequest this$0;

    public DeleteChangedTypesCoroutine(PSSwitchPlaylistRequest request, Continuation continuation) {
        super(continuation);
        this.this$0 = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells deleteCachedDataForChangedTypes that it is being resumed with
        // this continuation, so it reuses the saved fields instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteCachedDataForChangedTypes(0L, this);
    }
}
