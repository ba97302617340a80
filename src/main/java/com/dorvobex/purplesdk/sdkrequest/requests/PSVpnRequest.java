/*
 * Fetches a VPN list for a URL and reports it through two optional listeners. VpnBuilder collects
 * the URL and listeners, and execute creates a fresh PSVpnRequest, copies the listeners in, then
 * calls init. init rejects a null or empty URL through the error listener; otherwise it builds an
 * SdkCallback that reacts only to VPN responses and errors, and launches a VpnFetchTask on the
 * repository's coroutine scope. The repository comes lazily from Koin through
 * ApiRepositoryProvider on first use in init.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.data.VpnFetchTask;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VPN;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdkrequest.builders.PSVpnRequestBuilder;

import app.data.DnsInfoModel;
import app.data.SdkRepository;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Being a KoinComponent lets ApiRepositoryProvider resolve the repository through this request's
 * getKoin.
 */
public final class PSVpnRequest implements KoinComponent {

    //listeners
    @Nullable
    private Function1<? super ArrayList<VPN>, Unit> hSuccessListener;
    @Nullable
    private Function1<? super PSError, Unit>        hErrorListener;

    /**
     * Only resolved once init passes the URL check, so a null or empty URL never reaches Koin.
     */
    @NotNull
    private final Lazy psApiRepositoryDelegate = LazyKt.lazy(new ApiRepositoryProvider(this));

    private SdkRepository getPsApiRepository() {
        return (SdkRepository) psApiRepositoryDelegate.getValue();
    }

    private void init(final String url) {
        if ((url == null)
                || (url.length() == 0)) {
            //url is null or empty
            if (hErrorListener != null)
                ErrorDispatcher.dispatch(null, -1, hErrorListener);
            // A null or empty URL gives code -1 with no throwable; without an error listener, init
            // just returns and nothing is reported.
            return;
        }

        // Only onSdkVpnResponse and onSdkError act; the other callbacks are empty, so any other
        // response shape produces no listener call.
        final SdkCallback callback = new SdkCallback() {
            @Override
            public void onSdkResponseWithDns(@Nullable Object baseResponse, @NotNull DnsInfoModel dnsInfoModel) {}

            @Override
            public void onSdkResponse(@Nullable Object baseResponse) {}

            @Override
            public void onSdkToken(@NotNull String token) {}

            @Override
            public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {}

            @Override
            public void onSdkVpnResponse(@NotNull VpnModel vpn) {
                // The VPN list is copied into a new ArrayList before delivery, so the listener
                // gets its own list, not the model's.
                if (hSuccessListener != null)
                    hSuccessListener.invoke(new ArrayList<>(vpn.getVpnList()));
            }

            @Override
            public void onSdkResponseInInputStream(@NotNull InputStream responseInputStream) {}

            @Override
            public void onSdkError(@NotNull Throwable t) {
                // Fetch failures pass the throwable with code 1.
                if (hErrorListener != null)
                    ErrorDispatcher.dispatch(t, 1, hErrorListener);
            }
        };

        // fetch the VPN list on the repository's coroutine scope
        SdkRepository psApiRepository = getPsApiRepository();
        // launch returns at once without keeping the Job; results arrive later through the
        // callback.
        BuildersKt.launch(psApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new VpnFetchTask(callback, psApiRepository, url).run(scope, continuation));
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Each execute builds a new PSVpnRequest, so one builder can start several fetches with the
     * same URL and listeners.
     */
    public static final class VpnBuilder implements PSVpnRequestBuilder {

        //private
        @Nullable
        private String hUrl;

        //listeners
        @Nullable
        private Function1<? super ArrayList<VPN>, Unit> hSuccessListener;

        @Nullable
        private Function1<? super PSError, Unit> hErrorListener;

        /**
         * Without a URL, execute passes null to init, which reports code -1.
         */
        public VpnBuilder() {}

        public VpnBuilder(@NotNull String url) {
            this.hUrl = url;
        }

        public final void execute() {
            PSVpnRequest request = new PSVpnRequest();
            request.hSuccessListener = this.hSuccessListener;
            request.hErrorListener = this.hErrorListener;

            // Listeners are copied before init because init can report the empty-URL error
            // synchronously.
            request.init(this.hUrl);
        }

        @Override
        @NotNull
        public VpnBuilder onResponse(@NotNull Function1<? super ArrayList<VPN>, Unit> listener) {
            this.hSuccessListener = listener;
            return this;
        }

        @Override
        @NotNull
        public VpnBuilder onError(@NotNull Function1<? super PSError, Unit> listener) {
            this.hErrorListener = listener;
            return this;
        }
    }
}
