/*
 * Coroutine body that, given a uid, starts an async deletion through
 * DeleteByUidCoroutineKt.deleteByUidCoroutine in the coroutine's own scope. It returns a
 * one-element list holding that Deferred. The scope arrives through create, which stores it in
 * L$0. invoke calls create and then invokeSuspend, so L$0 is set before it is read.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;

public final class FetchDataCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Holds the CoroutineScope passed to create. It is null on an instance built only by the
     * constructor.
     */
    public Object L$0;
    public final PSDbRequest this$0;
    public final long $uid;

    public FetchDataCoroutine(PSDbRequest pSDbRequest, long j, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pSDbRequest;
        this.$uid = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FetchDataCoroutine fetchDataCoroutine = new FetchDataCoroutine(this.this$0, this.$uid, continuation);
        fetchDataCoroutine.L$0 = obj;
        return fetchDataCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchDataCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The async deletion is started but not awaited here. The caller receives the list and
        // decides when to await its single element.
        return CollectionsKt.listOf(BuildersKt.async((CoroutineScope) this.L$0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> DeleteByUidCoroutineKt.deleteByUidCoroutine(this.this$0, this.$uid, continuation)));
    }
}
