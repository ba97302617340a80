package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import iw.d_2;

import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

/**
 * Coroutine body that hands a prepared PSCloudError straight to the captured callback.
 */
public final class ErrorNotifyCoroutine extends q_2 implements Function2 {

    public final Function1 $callback;
    public final PSCloudError $error;

    public ErrorNotifyCoroutine(Function1 callback, PSCloudError error, Continuation completion) {
        super(2, completion);
        $callback = callback;
        $error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorNotifyCoroutine($callback, $error, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ErrorNotifyCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        d_2.l();
        l1_2.n($result);
        Function1 callback = $callback;
        // Unlike the success coroutines, this path does not null-check the callback, so one must
        // be supplied at construction.
        callback.invoke($error);
        return y2_2.a;
    }
}
