package com.dorvobex.purplesdk.sdkrequest.qr;

import android.net.Uri;

import b00.h2_2;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse;

import app.config.AppSession;

import app.data.ApiHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p30.l_2;
import p30.m_2;

import u40.a_2;

import vv.k0_2;
import vv.m0_2;
import vv.y2_2;

import vz.p0_2;

import ww.l0_2;

/**
 * Requests for the IO-QR login flow.
 */
public final class PSQRCodeRequest {

    /**
     * Builds one generate-QR call. Register listeners with onSuccessResponse and onErrorResponse,
     * then call execute on a scope. Both listener fields stay null until set.
     */
    public static final class GenerateQRBuilder implements a_2 {

        @m_2
        Function2<? super Integer, ? super PSQRGenerateResponse, y2_2> hSuccessListener;

        @m_2
        Function1<? super PSCloudError, y2_2> hErrorListener;

        @m_2
        private h2_2 job;
        @l_2 private final String appCode;
        @l_2 private final String deviceName;
        
        @l_2 private final k0_2 repositoryDelegate = m0_2.c(new GenerateQRRepositoryInitializer(this));
        @l_2 private final k0_2 psDataDelegate = m0_2.c(new GenerateQRPsDataInitializer(this));

        /**
         * Both arguments are checked for null here, before any field is assigned.
         */
        public GenerateQRBuilder(@l_2 String appCode, @l_2 String deviceName) {
            l0_2.p(appCode, "appCode");
            l0_2.p(deviceName, "deviceName");
            this.appCode = appCode;
            this.deviceName = deviceName;
        }

        /**
         * Only deviceName is passed through Uri.encode. For example, deviceName "Living Room"
         * gives base + "/api/generate-qr?appCode=" + appCode + "&deviceName=Living%20Room".
         */
        final String buildUrl() {
            String encodedDeviceName = Uri.encode(deviceName);
            String baseUrl;
            
            // When dev mode is on, the configured base URL is ignored, so changes to
            // ioQrLoginBaseUrl have no effect.
            if (PurpleSDK.Companion.isDevModeOn()) {
                // Dev mode uses fixed dev URL
                baseUrl = "https://io.qr.cloud.example";
            } else {
                // Use config URL
                String configUrl = p0_2.p6(getPsData().getConfig().getIoQrLoginBaseUrl(), '/');
                baseUrl = configUrl;
            }
            return baseUrl + "/api/generate-qr" + "?appCode=" + appCode + "&deviceName=" + encodedDeviceName;
        }

        @l_2
        public final GenerateQRBuilder onSuccessResponse(@l_2 Function2<? super Integer, ? super PSQRGenerateResponse, y2_2> listener) {
            l0_2.p(listener, "listener");
            this.hSuccessListener = listener;
            return this;
        }

        @l_2
        public final GenerateQRBuilder onErrorResponse(@l_2 Function1<? super PSCloudError, y2_2> listener) {
            l0_2.p(listener, "listener");
            this.hErrorListener = listener;
            return this;
        }

        public final void execute(@l_2 CoroutineScope scope) {
            l0_2.p(scope, "scope");
            // Each call launches a new coroutine and overwrites job, so cancel() only reaches the
            // most recent run.
            job = b00.i_2.e(scope, null, null, new GenerateQRCoroutine(this, null), 3, null);
        }

        /**
         * Does nothing until execute() has stored a job.
         */
        public final void cancel() {
            h2_2 job = this.job;
            if (job != null) {
                h2_2.a_2.b(job, null, 1, null);
            }
        }

        private final AppSession getPsData() {
            return (AppSession) psDataDelegate.getValue();
        }

        final ApiHolder getRepository() {
            return (ApiHolder) repositoryDelegate.getValue();
        }

        /**
         * The initializers use this instance to resolve dependencies whenever the builder is not a
         * c_2.
         */
        @Override
        @l_2
        public s40.a_2 getKoin() {
            return a_2.a_3.a(this);
        }
    }

    /**
     * Same pattern as GenerateQRBuilder, for checking the status of one session. On success the
     * listener receives an Integer and a String.
     */
    public static final class CheckStatusBuilder implements a_2 {

        @m_2
        Function2<? super Integer, ? super String, y2_2> hSuccessListener;

        @m_2
        Function1<? super PSCloudError, y2_2> hErrorListener;

        @m_2
        private h2_2 job;
        @l_2 private final String sessionId;
        @l_2 private final k0_2 repositoryDelegate = m0_2.c(new CheckStatusRepositoryInitializer(this));
        @l_2 private final k0_2 psDataDelegate = m0_2.c(new CheckStatusPsDataInitializer(this));

        public CheckStatusBuilder(@l_2 String sessionId) {
            l0_2.p(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        /**
         * For example, sessionId "abc" gives base + "/api/check-status/abc". Dev mode uses the
         * same fixed base URL as GenerateQRBuilder.
         */
        final String buildUrl() {
            String baseUrl;
            if (PurpleSDK.Companion.isDevModeOn()) {
                baseUrl = "https://io.qr.cloud.example";
            } else {
                baseUrl = p0_2.p6(getPsData().getConfig().getIoQrLoginBaseUrl(), '/');
            }
            return baseUrl + "/api/check-status/" + sessionId;
        }

        @l_2
        public final CheckStatusBuilder onSuccessResponse(@l_2 Function2<? super Integer, ? super String, y2_2> listener) {
            l0_2.p(listener, "listener");
            this.hSuccessListener = listener;
            return this;
        }

        @l_2
        public final CheckStatusBuilder onErrorResponse(@l_2 Function1<? super PSCloudError, y2_2> listener) {
            l0_2.p(listener, "listener");
            this.hErrorListener = listener;
            return this;
        }

        public final void execute(@l_2 CoroutineScope scope) {
            l0_2.p(scope, "scope");
            // Each call replaces job, so cancel() stops only the latest run.
            job = b00.i_2.e(scope, null, null, new CheckStatusCoroutine(this, null), 3, null);
        }

        public final void cancel() {
            h2_2 job = this.job;
            if (job != null) {
                h2_2.a_2.b(job, null, 1, null);
            }
        }

        private final AppSession getPsData() {
            return (AppSession) psDataDelegate.getValue();
        }

        final ApiHolder getRepository() {
            return (ApiHolder) repositoryDelegate.getValue();
        }

        @Override
        @l_2
        public s40.a_2 getKoin() {
            return a_2.a_3.a(this);
        }
    }
}
