/*
 * Coroutine body that reports a successful login to the login request's success listener, with
 * code 200 and the captured user profile as the payload. create copies the request and the profile
 * into a fresh instance for each start. invoke builds that instance and runs invokeSuspend at
 * once, and invokeSuspend returns Unit without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class LoginSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudLoginRequest $loginRequest;
    /**
     * Profile handed to the listener unchanged; it may be whatever the caller captured, including
     * null.
     */
    public final UserProfileModel $profile;

    public LoginSuccessCoroutine(PMediaMCloudLoginRequest loginRequest, UserProfileModel profile, Continuation completion) {
        super(2, completion);
        this.$loginRequest = loginRequest;
        this.$profile = profile;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoginSuccessCoroutine(this.$loginRequest, this.$profile, completion);
    }

    @Override
    public final Object invoke(CoroutineScope object, Continuation<? super Unit> object2) {
        return ((LoginSuccessCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The listener is optional; when it is absent the coroutine ends without any notification.
        Function2 listener = this.$loginRequest.hSuccessListener;
        if (listener != null) {
            listener.invoke(Boxing.boxInt(200), this.$profile);
        }

        return Unit.INSTANCE;
    }
}
