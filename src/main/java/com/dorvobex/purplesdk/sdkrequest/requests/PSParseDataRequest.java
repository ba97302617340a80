/*
 * Processes a response string in a coroutine for one of two app types and reports the outcome as
 * an Integer. ParseDataBuilder collects the response, the app type and the listeners, and its
 * execute copies the listeners into a new PSParseDataRequest before calling init. init launches
 * work on the StreamRepository's scope: ConnectionLoader for type 0, or PlaylistLoginJob for type
 * 1. In both cases a handler bound to this request is passed in.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.epg.ConnectionLoader;
import app.epg.PlaylistLoginJob;
import app.epg.StreamRepository;

import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PSParseDataRequest implements KoinComponent {
    private final String TAG = "PSParseDataRequest";

    @NotNull
    private final Lazy psAuthDataDelegate = LazyKt.lazy(new ParseDataRepositoryInitializer(this));


    /**
     * Package-private so that the handlers, which are given this request, can reach it.
     */
    @Nullable
    Function1<? super PSError, Unit> hErrorListener;

    @Nullable
    Function1<? super Integer, Unit> hSuccessListener;


    /**
     * Static nested class; each execute uses a new request object with its own lazy
     * StreamRepository delegate.
     */
    public final static class ParseDataBuilder implements PSLoginRequestBuilder {
        @Nullable
        private String hResponse;

        @Nullable
        private Integer hAppType;

        @Nullable
        private Function1<? super PSError, Unit> hErrorListener;

        @Nullable
        private Function1<? super Integer, Unit> hSuccessListener;

        /**
         * Leaves the response and app type null. With no setters for them, init then matches
         * neither branch, so nothing is launched or reported.
         */
        public ParseDataBuilder() {

        }

        /**
         * appType is boxed to an Integer; only 0 and 1 lead to any work in init.
         */
        public ParseDataBuilder(@NotNull String response, int appType) {
            Intrinsics.checkNotNullParameter(response, "response");
            this.hResponse = response;
            this.hAppType = appType;
        }


        @NotNull
        @Override
        public ParseDataBuilder onError(@NotNull Function1<? super PSError, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hErrorListener = listener;
            return this;
        }

        @NotNull
        @Override
        public ParseDataBuilder onResponse(@NotNull Function1<? super Integer, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hSuccessListener = listener;
            return this;
        }

        @NotNull
        @Override
        public ParseDataBuilder setAsDefaultProfile() {
            return this;
        }

        @NotNull
        @Override
        public ParseDataBuilder onSideResponse(@NotNull Function1<Object, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            return this;
        }

        /**
         * Returns without waiting for the launched coroutine, so any result arrives later through
         * the listeners.
         */
        public final void execute() {
            PSParseDataRequest $this = new PSParseDataRequest();
            $this.hSuccessListener = hSuccessListener;
            $this.hErrorListener = hErrorListener;
            $this.init(hResponse, hAppType);
        }

    }


    private void init(String response, Integer args) {
        // Testing args for null first avoids unboxing a null Integer in the comparison. Any other
        // value, including null, does nothing and calls no listener.
        if (args != null && args == 0) {
            StreamRepository psAuthData = getPsAuthData();
            ParseDataHandler onCallback = new ParseDataHandler(this);
            // EmptyCoroutineContext adds nothing to the scope's own context, and
            // CoroutineStart.DEFAULT schedules the job right away. The lambda calls the suspend
            // load directly with the continuation, which is how Java invokes a Kotlin suspend
            // function.
            BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new ConnectionLoader(psAuthData, response, onCallback).load(continuation));

        } else if (args != null && args == 1) {
            StreamRepository psAuthData = getPsAuthData();
            IntResultHandler onCallback = new IntResultHandler(this);
            // Same launch pattern, but type 1 runs PlaylistLoginJob with an IntResultHandler.
            BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new PlaylistLoginJob(psAuthData, response, onCallback).run(continuation));
        }

    }


    /**
     * The StreamRepository is created on the first call and then reused for this request.
     */
    private StreamRepository getPsAuthData() {
        return (StreamRepository) psAuthDataDelegate.getValue();
    }

    @NotNull
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
