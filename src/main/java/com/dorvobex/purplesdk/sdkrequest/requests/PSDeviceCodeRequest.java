/*
 * Checks a device code and MAC address using the value that getCheckDeviceCode returns from the
 * session config. CheckDeviceCodeBuilder gathers both values and the two listeners. Its execute
 * copies the listeners into a fresh PSDeviceCodeRequest and calls checkDeviceCode. That method
 * passes the config value, both codes and a CheckDeviceCodeAction bound to this request to
 * LoginUseCase.safeLet3. The listener fields are package-private so that other classes in this
 * package can report back through them.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.api.endpoints.LoginUseCase;
import app.config.AppSession;
import app.config.DeviceCodeCheckConfiguration;
import app.data.SdkRepository;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkrequest.builders.PSCodeRequestBuilder;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PSDeviceCodeRequest implements KoinComponent {

    @NotNull
    private final Lazy psApiRepositoryDelegate = LazyKt.lazy(new DeviceCodeRepositoryInitializer(this));

    @NotNull
    private final Lazy psDataDelegate = LazyKt.lazy(new DeviceCodePsDataInitializer(this));


    /**
     * Copied in by the builder. When it is null, every error, including the missing-credential
     * one, is dropped.
     */
    @Nullable
    Function1<? super PSError, Unit> hErrorListener;

    /**
     * Typed Object, so the response reaches the caller without any conversion.
     */
    @Nullable
    Function1<Object, Unit> hSuccessListener;


    /**
     * Static nested class. Each execute builds its own PSDeviceCodeRequest, so every run has new
     * lazy delegates while sharing this builder's listeners.
     */
    public final static class CheckDeviceCodeBuilder implements PSCodeRequestBuilder {

        @Nullable
        private Function1<? super PSError, Unit> hErrorListener;

        @Nullable
        private Function1<Object, Unit> hSuccessListener;

        @Nullable
        private String hDeviceCode;

        @Nullable
        private String hMacAddress;


        /**
         * Both values must be given up front and null is rejected; the builder has no setters to
         * change them afterwards.
         */
        public CheckDeviceCodeBuilder(@NotNull String deviceCode, @NotNull String macAddress) {
            Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
            Intrinsics.checkNotNullParameter(macAddress, "macAddress");
            this.hDeviceCode = deviceCode;
            this.hMacAddress = macAddress;
        }


        @NotNull
        @Override
        public CheckDeviceCodeBuilder onError(@NotNull Function1<? super PSError, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hErrorListener = listener;
            return this;
        }


        @NotNull
        @Override
        public CheckDeviceCodeBuilder onResponse(@NotNull Function1<Object, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.hSuccessListener = listener;
            return this;
        }

        public final void execute() {

            // The two nulls given to the constructor are overwritten right away by the builder's
            // values.
            DeviceCodeCheckConfiguration c = new DeviceCodeCheckConfiguration(null, null);
            c.deviceCode = hDeviceCode;
            c.macAddress = hMacAddress;


            PSDeviceCodeRequest $this = new PSDeviceCodeRequest();

            $this.hSuccessListener = hSuccessListener;
            $this.hErrorListener = hErrorListener;

            $this.checkDeviceCode(c);

        }

    }


    private void checkDeviceCode(DeviceCodeCheckConfiguration config) {

        // The config value is read from the session when this runs, so the result depends on
        // whatever config the session holds at that moment.
        Object finalO = LoginUseCase.safeLet3(getPsData().getConfig().getCheckDeviceCode(), config.deviceCode, config.macAddress, new CheckDeviceCodeAction(this));

        // A null result means the request could not be started
        if (finalO == null) {
            Function1<? super PSError, Unit> handleError = hErrorListener;
            if (handleError != null) {
                // With no error listener set, this failure produces no callback at all.
                handleError.invoke(PSError.Companion.getForgetCredentialError());
                finalO = Unit.INSTANCE;
            }
        }

    }


    /**
     * Package-private, unlike getPsData, so other classes in this package can send requests
     * through this request's repository.
     */
    SdkRepository getPsApiRepository() {
        return (SdkRepository) psApiRepositoryDelegate.getValue();
    }

    private AppSession getPsData() {
        return (AppSession) psDataDelegate.getValue();
    }

    @NotNull
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
