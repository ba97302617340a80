/*
 * Builds the two HTTP requests of the IO-QR login flow: one asks for a new QR session and one
 * queries a session's status. Each builder takes its inputs in the constructor and collects
 * callbacks through chained onSuccessResponse and onErrorResponse calls. Then execute launches a
 * coroutine in the caller's scope that runs the matching coroutine function on the builder, and
 * cancel stops that job. Base URLs come from a fixed dev host when dev mode is on, otherwise from
 * the session config, which is resolved lazily through Koin.
 */
package com.dorvobex.purplesdk.sdkrequest.qr;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.net.Uri;

import kotlinx.coroutines.Job;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse;

import app.config.AppSession;

import app.data.ApiHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests for the IO-QR login flow.
 */
public final class PSQRCodeRequest {

    /**
     * Carries appCode and deviceName for a generate-QR call and keeps a handle to the coroutine
     * last started by execute.
     */
    public static final class GenerateQRBuilder implements KoinComponent {

        /**
         * Takes an Integer and the parsed PSQRGenerateResponse. It stays null until
         * onSuccessResponse is called.
         */
        @Nullable
        Function2<? super Integer, ? super PSQRGenerateResponse, Unit> hSuccessListener;

        @Nullable
        Function1<? super PSCloudError, Unit> hErrorListener;

        /**
         * Each execute overwrites this, so cancel reaches only the most recent launch. It is null
         * before the first execute.
         */
        @Nullable
        private Job job;
        @NotNull private final String appCode;
        @NotNull private final String deviceName;
        
        /**
         * Neither delegate touches Koin at construction; resolution waits for the first
         * getRepository or getPsData call. In dev mode buildUrl never calls getPsData, so the
         * session is not resolved for the URL.
         */
        @NotNull private final Lazy repositoryDelegate = LazyKt.lazy(new GenerateQRRepositoryInitializer(this));
        @NotNull private final Lazy psDataDelegate = LazyKt.lazy(new GenerateQRPsDataInitializer(this));

        /**
         * Null arguments throw at once through the Kotlin null checks; empty strings are accepted.
         */
        public GenerateQRBuilder(@NotNull String appCode, @NotNull String deviceName) {
            Intrinsics.checkNotNullParameter(appCode, "appCode");
            Intrinsics.checkNotNullParameter(deviceName, "deviceName");
            this.appCode = appCode;
            this.deviceName = deviceName;
        }

        final String buildUrl() {
            // Uri.encode percent-escapes spaces and reserved characters, for example "Living Room"
            // becomes "Living%20Room".
            String encodedDeviceName = Uri.encode(deviceName);
            String baseUrl;
            
            if (PurpleSDK.Companion.isDevModeOn()) {
                // Dev mode uses fixed dev URL
                baseUrl = "https://io.qr.cloud.example";
            } else {
                // Use config URL
                String configUrl = StringsKt.trimEnd(getPsData().getConfig().getIoQrLoginBaseUrl(), '/');
                baseUrl = configUrl;
            }
            return baseUrl + "/api/generate-qr" + "?appCode=" + appCode + "&deviceName=" + encodedDeviceName;
        }

        /**
         * Replaces any earlier success listener and returns the same builder for chaining.
         */
        @NotNull
        public final GenerateQRBuilder onSuccessResponse(@NotNull Function2<? super Integer, ? super PSQRGenerateResponse, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hSuccessListener = listener;
            return this;
        }

        @NotNull
        public final GenerateQRBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hErrorListener = listener;
            return this;
        }

        /**
         * The empty context adds nothing to the scope's own context, and default start schedules
         * the coroutine at once. Cancelling the scope also cancels this job.
         */
        public final void execute(@NotNull CoroutineScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (launchScope, continuation) -> GenerateQRCoroutineKt.generateQRCoroutine(this, continuation));
        }

        /**
         * Cancels without a cause and does nothing before the first execute. A later execute
         * launches a new job.
         */
        public final void cancel() {
            Job job = this.job;
            if (job != null) {
                job.cancel(null);
            }
        }

        /**
         * The first call resolves the AppSession through GenerateQRPsDataInitializer; later calls
         * return the cached instance.
         */
        private final AppSession getPsData() {
            return (AppSession) psDataDelegate.getValue();
        }

        /**
         * Package-visible accessor. Its first call triggers the ApiHolder lookup in
         * GenerateQRRepositoryInitializer.
         */
        final ApiHolder getRepository() {
            return (ApiHolder) repositoryDelegate.getValue();
        }

        /**
         * The initializers use this instance to resolve dependencies whenever the builder is not a
         * KoinScopeComponent.
         */
        @Override
        @NotNull
        public org.koin.core.Koin getKoin() {
            // Uses Koin's default KoinComponent implementation to supply the instance.
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    }

    /**
     * Holds the session id to query. Its success listener receives an Integer and a String, and
     * its URL carries the id in the path instead of a query.
     */
    public static final class CheckStatusBuilder implements KoinComponent {

        @Nullable
        Function2<? super Integer, ? super String, Unit> hSuccessListener;

        @Nullable
        Function1<? super PSCloudError, Unit> hErrorListener;

        @Nullable
        private Job job;
        @NotNull private final String sessionId;
        /**
         * Both delegates resolve through the CheckStatus initializers on first use, not at
         * construction.
         */
        @NotNull private final Lazy repositoryDelegate = LazyKt.lazy(new CheckStatusRepositoryInitializer(this));
        @NotNull private final Lazy psDataDelegate = LazyKt.lazy(new CheckStatusPsDataInitializer(this));

        /**
         * sessionId must be non-null; it is neither validated nor encoded.
         */
        public CheckStatusBuilder(@NotNull String sessionId) {
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        final String buildUrl() {
            String baseUrl;
            if (PurpleSDK.Companion.isDevModeOn()) {
                baseUrl = "https://io.qr.cloud.example";
            } else {
                baseUrl = StringsKt.trimEnd(getPsData().getConfig().getIoQrLoginBaseUrl(), '/');
            }
            return baseUrl + "/api/check-status/" + sessionId;
        }

        @NotNull
        public final CheckStatusBuilder onSuccessResponse(@NotNull Function2<? super Integer, ? super String, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hSuccessListener = listener;
            return this;
        }

        @NotNull
        public final CheckStatusBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hErrorListener = listener;
            return this;
        }

        /**
         * Launches the same way as GenerateQRBuilder.execute, but runs checkStatusCoroutine on
         * this builder. Each call replaces the stored job.
         */
        public final void execute(@NotNull CoroutineScope scope) {
            Intrinsics.checkNotNullParameter(scope, "scope");
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (launchScope, continuation) -> CheckStatusCoroutineKt.checkStatusCoroutine(this, continuation));
        }

        /**
         * Only the last launched job is cancelled; before any execute this does nothing.
         */
        public final void cancel() {
            Job job = this.job;
            if (job != null) {
                job.cancel(null);
            }
        }

        private final AppSession getPsData() {
            return (AppSession) psDataDelegate.getValue();
        }

        final ApiHolder getRepository() {
            return (ApiHolder) repositoryDelegate.getValue();
        }

        @Override
        @NotNull
        public org.koin.core.Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    }
}
