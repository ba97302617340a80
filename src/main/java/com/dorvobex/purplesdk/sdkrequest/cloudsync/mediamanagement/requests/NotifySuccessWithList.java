package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import iw.d_2;

import java.util.List;

import jw.b_2;
import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

/**
 * Hands items to the login request's success listener with status 200. The listener is read when
 * the body runs, not when this object is created.
 */
public final class NotifySuccessWithList extends q_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final List items;
    public final PMediaMCloudLoginRequest request;

    public NotifySuccessWithList(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, List list, Continuation continuation) {
        super(2, continuation);
        request = pMediaMCloudLoginRequest;
        items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifySuccessWithList(request, items, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NotifySuccessWithList) create(scope, continuation)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d_2.l();
        l1_2.n(obj);
        // With no listener set, the list is dropped and nothing is reported.
        Function2 function2 = request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(b_2.f(200), items);
        }

        return y2_2.a;
    }
}
