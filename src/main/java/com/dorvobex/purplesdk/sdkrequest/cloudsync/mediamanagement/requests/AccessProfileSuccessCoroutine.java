/*
 * Reports an access-profile result to the login request's success listener, with status 200 and
 * the model's message. invoke builds a fresh copy through create, bound to the same request and
 * model, and runs invokeSuspend on it straight away. Nothing in the body suspends, so the whole
 * report finishes within that one call.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class AccessProfileSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudLoginRequest this$0;
    public final AccessProfileModel $model;

    public AccessProfileSuccessCoroutine(PMediaMCloudLoginRequest pMediaMCloudLoginRequest, AccessProfileModel accessProfileModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudLoginRequest;
        this.$model = accessProfileModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance carrying the same request and model, so one
        // AccessProfileSuccessCoroutine object can be launched more than once.
        return new AccessProfileSuccessCoroutine(this.this$0, this.$model, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((AccessProfileSuccessCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown here, before any listener is touched.
        ResultKt.throwOnFailure(obj);
        // The listener is read when the coroutine runs, not when it is built, so the one set on
        // the request at that moment is used. With none set, nothing is reported and Unit is still
        // returned.
        Function2 access$getHSuccessListener$p = this.this$0.hSuccessListener;
        if (access$getHSuccessListener$p != null) {
            Integer f = Boxing.boxInt(200);
            String msg = this.$model.getMsg();
            // A null message is sent as an empty string, so the listener never gets null as its
            // second argument.
            if (msg == null) {
                msg = "";
            }
            access$getHSuccessListener$p.invoke(f, msg);
        }
        return Unit.INSTANCE;
    }
}
