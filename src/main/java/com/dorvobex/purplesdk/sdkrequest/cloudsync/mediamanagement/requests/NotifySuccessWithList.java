/*
 * Coroutine body that delivers a list to the login request's success listener with status 200.
 * Here the listener's second argument is a List rather than a string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifySuccessWithList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The same list object is passed on, not copied, so later changes made by its owner are
     * visible to the listener.
     */
    public final List items;
    public final PMediaMCloudLoginRequest request;

    public NotifySuccessWithList(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, List list, Continuation continuation) {
        super(2, continuation);
        request = pMediaMCloudLoginRequest;
        items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create reuses the stored list and request for the new continuation.
        return new NotifySuccessWithList(request, items, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NotifySuccessWithList) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Read at run time; a null listener means the list is not delivered.
        Function2 function2 = request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), items);
        }

        return Unit.INSTANCE;
    }
}
