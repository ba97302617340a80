package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import iw.d_2;

import jw.b_2;
import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

/**
 * Coroutine body that hands code 200 and the logged-in profile to hSuccessListener.
 */
public final class LoginSuccessCoroutine extends q_2 implements Function2 {
    public final PMediaMCloudLoginRequest $loginRequest;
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
    public final Object invoke(Object object, Object object2) {
        return ((LoginSuccessCoroutine)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        d_2.l();
        l1_2.n($result);
        Function2 listener = this.$loginRequest.hSuccessListener;
        // When no listener is set, the login result is dropped.
        if (listener != null) {
            // The second argument here is a UserProfileModel, whereas the other success coroutines
            // pass a String to the same listener.
            listener.invoke(b_2.f(200), this.$profile);
        }

        return y2_2.a;
    }
}
