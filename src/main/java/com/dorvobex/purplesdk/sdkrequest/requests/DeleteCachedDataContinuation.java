/*
 * Holds the suspended state of PSDbRequest.deleteCachedDataForChangedTypes between resumptions.
 * The L$ and J$ fields keep its locals, and label marks where to continue.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DeleteCachedDataContinuation extends ContinuationImpl {
    public PSDbRequest L$0;
    public Iterator L$1;
    public PSStreamType L$2;
    public long J$0;
    public int label;
    public Object result;
    public final PSDbRequest this$0;

    public DeleteCachedDataContinuation(PSDbRequest pSDbRequest, Continuation continuation) {
        super(continuation);
        this.this$0 = pSDbRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that tells the
        // re-entered method this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteCachedDataForChangedTypes(0L, null, this);
    }
}
