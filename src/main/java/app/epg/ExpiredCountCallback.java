/*
 * Coroutine body that reports either the size of a list or -1 to a one-argument callback, based on
 * two integer flags in a JSONObject, then completes with Unit without suspending. invoke builds a
 * fresh instance through create, which shares the same json, callback and list but is bound to the
 * new completion, then runs invokeSuspend once with Unit.
 */
package app.epg;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Clase 'ExpiredCountCallback': corrutina que entrega -1 al callback si la cuenta
 * ha caducado o device_status es 0, y si no, el tamaño de la lista.
 *
 */
public final class ExpiredCountCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONObject json;
    public final Function1 callback;
    public final ArrayList list;

    public ExpiredCountCallback(final JSONObject json, final Function1 callback, final ArrayList list, final Continuation completion) {
        super(2, completion);
        this.json = json;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ExpiredCountCallback(this.json, this.callback, this.list, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ExpiredCountCallback)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Both tests must pass for the size to be sent. optInt yields 0 for a missing or
        // non-numeric key, so an absent device_status gives -1. With
        // {"is_expired":0,"device_status":1} and three list items, the callback gets 3.
        if (this.json.optInt("is_expired") != 1 && this.json.optInt("device_status") != 0) {
            this.callback.invoke(Boxing.boxInt(this.list.size()));
        } else {
            this.callback.invoke(Boxing.boxInt(-1));
        }

        return Unit.INSTANCE;
    }
}
