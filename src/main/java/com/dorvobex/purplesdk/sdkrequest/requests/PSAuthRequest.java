/*
 * Runs an authentication request against the connection saved in PSPrefs. AuthBuilder collects an
 * optional URL, username, password, update flag and success and error listeners. It copies them
 * into a fresh PSAuthRequest and calls init, which builds a PsConfigurations from the stored
 * connection, letting the builder values win. init then branches on the connection type: ONESTREAM
 * and PORTAL log in with credentials and save the connection, PLAYLIST either resolves a login
 * code or sends a delete request to the base URL, and any other type is reported as an error.
 * Results reach the caller only through the two listeners, either of which may be absent.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.api.endpoints.LoginUseCase;
import app.data.DnsInfoModel;
import app.data.SdkRepository;
import app.epg.StreamRepository;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkexception.AccountExpiredException;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;
import com.dorvobex.purplesdk.sdkrequest.builders.PSAuthRequestBuilder;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config.PsConfigurations;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PSAuthRequest implements KoinComponent {

    private final String TAG = "PSAuthRequest";
    private boolean hIsUpdateConnection;
    /**
     * These are set by AuthBuilder.execute before init runs. A null value means init falls back to
     * the matching field of the stored connection.
     */
    private @Nullable String hBaseUrl, hUsername, hPassword;
    /**
     * Both repositories are created on the first getValue call rather than at construction.
     * Kotlin's default lazy mode is synchronized, so each request instance builds at most one of
     * each.
     */
    private final @NotNull Lazy psApiRepository$delegate = LazyKt.lazy(new AuthRepositoryInitializer(this));
    private final @NotNull Lazy psAuthData$delegate = LazyKt.lazy(new AuthRepositoryProvider(this));
    /**
     * Kept package-visible so callbacks such as AuthResponseCallback can read the error listener.
     * Both may be null, and every use in these files checks for null first.
     */
    @Nullable Function1<? super Integer, Unit> hSuccessListener;
    @Nullable Function1<? super PSError, Unit> hErrorListener;

    final SdkRepository getPsApiRepository() {
        return (SdkRepository) this.psApiRepository$delegate.getValue();
    }

    final StreamRepository getPsAuthData() {
        return (StreamRepository) this.psAuthData$delegate.getValue();
    }

    /**
     * Must run after the override fields are set, because it reads them at once to build the
     * configuration. With no active connection nothing is sent, and the error listener gets code 4
     * with no throwable.
     */
    private void init() {
        if (PSPrefs.INSTANCE.isFoundActiveConnection()) {
            ConnectionInfoModel connectionModel = PSPrefs.INSTANCE.getConnectionModel();
            connectionModel.getLoginCode();
            PsConfigurations builder = new PsConfigurations();
            builder.setPlaylistName(connectionModel.getPlaylistName());
            builder.setConnectionType(connectionModel.getType());
            // Each credential is chosen separately. For example, if only setPassword was called,
            // the base URL and username come from the stored connection while the password is the
            // new one.
            String string = hBaseUrl == null ? connectionModel.getDomainUrl() : hBaseUrl;
            builder.setBaseUrl(string);
            String string2 = hUsername == null ? connectionModel.getUsername() : hUsername;
            builder.setUsername(string2);
            String string3 = hPassword == null ? connectionModel.getPassword() : hPassword;
            builder.setPassword(string3);
            builder.setPsLoginType(connectionModel.getLoginType());
            builder.setPlaylistType(connectionModel.getPlaylistType());
            builder.setLoginCode(connectionModel.getLoginCode());
            builder.setPlaylistId(connectionModel.getPlaylistId());
            // The update flag is not read from the stored connection; it comes only from the
            // builder and defaults to false.
            builder.isUpdateConnection = hIsUpdateConnection;

            switch (builder.getConnectionType()) {
                case ONESTREAM:
                case PORTAL:
                    // The anonymous callback closes over this local builder, so the token and
                    // playlist type it sets land on the same object that is later saved.
                    getPsApiRepository().loginWithCredentials(builder, new SdkCallback() {
                        @Override
                        public void onSdkResponse(@Nullable Object obj) {
                            // The stored playlist type is replaced by one derived from the
                            // connection type before saving: PORTAL becomes XSTREAM and ONESTREAM
                            // stays ONESTREAM. The configuration is then saved with an
                            // AuthStatusHandler tied to this request.
                            if (builder.connectionType == PSConnectionType.PORTAL)
                                builder.playlistType = PSPlaylistType.XSTREAM;
                            else if (builder.connectionType == PSConnectionType.ONESTREAM)
                                builder.playlistType = PSPlaylistType.ONESTREAM;

                            // 60 is the mask of arguments left at their default values
                            StreamRepository.saveConnectionDefault(PSAuthRequest.this.getPsAuthData(), obj, builder, false, null, null, new AuthStatusHandler(PSAuthRequest.this), 60);
                        }

                        @Override
                        public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
                            Intrinsics.checkNotNullParameter(inputStream, "inputStream");

                        }

                        @Override
                        public void onSdkResponseWithDns(@Nullable Object obj, @NotNull DnsInfoModel dnsInfoModel) {
                            Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
                        }

                        @Override
                        public void onSdkCategory(@NotNull ArrayList<CategoryModel> arrayList) {
                            Intrinsics.checkNotNullParameter(arrayList, "categories");
                        }

                        @Override
                        public void onSdkVpnResponse(@NotNull VpnModel vpnModel) {
                            Intrinsics.checkNotNullParameter(vpnModel, "vpn");
                        }

                        @Override
                        public void onSdkError(@NotNull Throwable throwable) {
                            Intrinsics.checkNotNullParameter(throwable, "t");
                            // An AccountExpiredException is reported with code 4, the same code
                            // used when no active connection exists. Any other failure is reported
                            // with code 1.
                            if (throwable instanceof AccountExpiredException) {
                                if (hErrorListener != null)
                                    ErrorDispatcher.dispatch(throwable, 4, hErrorListener);
                            } else {
                                if (hErrorListener != null)
                                    ErrorDispatcher.dispatch(throwable, 1, hErrorListener);
                            }
                        }

                        @Override
                        public void onSdkToken(@NotNull String token) {
                            Intrinsics.checkNotNullParameter(token, "token");
                            // Stores the token on the shared builder that onSdkResponse passes to
                            // saveConnectionDefault. The token only reaches the saved
                            // configuration if this callback fires before the response callback.
                            builder.token = token;
                        }
                    });

                    break;
                case PLAYLIST:
                    // A PLAYLIST connection takes one of two paths depending on the login type:
                    // CODELOGIN uses the base URL and login code, and any other login type sends a
                    // delete request.
                    if (builder.getPsLoginType() == PSLoginType.CODELOGIN) {

                        // A null result from LoginUseCase.safeLet2 is taken as a missing base URL
                        // or login code. It is reported with code 6, wrapping an
                        // IllegalStateException.
                        Object optional = LoginUseCase.safeLet2(builder.getBaseUrl(), builder.getLoginCode(), new AuthQrHandler(this, builder));
                        if (optional == null) {
                            if (hErrorListener != null) {
                                Function1<? super PSError, Unit> function1 = hErrorListener;
                                Unit unit = function1.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
                            }
                        }
                    } else {

                        // A null base URL is replaced by an empty string, so sendDelete always
                        // receives a non-null URL.
                        getPsApiRepository().sendDelete(new SdkCallback() {

                            // A plain response object is ignored on this path; success is
                            // signalled only from the input-stream callback.
                            @Override
                            public void onSdkResponse(@Nullable Object obj) {
                            }

                            @Override
                            public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
                                Intrinsics.checkNotNullParameter(inputStream, "inputStream");
                                // The success listener receives 0 here, and it is the only success
                                // value sent anywhere in this class.
                                if (hSuccessListener !=null) {
                                    hSuccessListener.invoke(0);
                                }
                            }
                            @Override
                            public void onSdkResponseWithDns(@Nullable Object obj, @NotNull DnsInfoModel dnsInfoModel) {
                                Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
                            }

                            @Override
                            public void onSdkCategory(@NotNull ArrayList<CategoryModel> arrayList) {
                                Intrinsics.checkNotNullParameter(arrayList, "categories");
                            }

                            @Override
                            public void onSdkVpnResponse(@NotNull VpnModel vpnModel) {
                                Intrinsics.checkNotNullParameter(vpnModel, "vpn");
                            }

                            @Override
                            public void onSdkError(@NotNull Throwable throwable) {
                                Intrinsics.checkNotNullParameter(throwable, "t");
                                if (hErrorListener != null )
                                    ErrorDispatcher.dispatch(throwable, 1, hErrorListener);
                            }

                            @Override
                            public void onSdkToken(@NotNull String token) {
                                Intrinsics.checkNotNullParameter(token, "token");
                            }


                        }, builder.getBaseUrl() == null ? "" : builder.getBaseUrl());
                    }

                    break;
                // Any connection type other than ONESTREAM, PORTAL or PLAYLIST sends no request.
                // It is reported with code 5 and a null throwable.
                default:
                    if (hErrorListener != null) {
                        ErrorDispatcher.dispatch(null, 5, hErrorListener);
                    }
                    break;
            }


        } else {
            if (hErrorListener != null) {
                ErrorDispatcher.dispatch(null, 4, hErrorListener);
            }
        }
    }


    /**
     * Auth Builder Class for making auth request.
     */
    public static final class AuthBuilder implements PSAuthRequestBuilder {

        /**
         * These mirror the request's override fields and are copied across in execute. None of the
         * setters check for empty strings, only for null.
         */
        private @Nullable String hBaseUrl, hUsername, hPassword;
        private boolean hIsUpdateConnection;
        private @Nullable Function1<? super Integer, Unit> hSuccessListener;
        private @Nullable Function1<? super PSError, Unit> hErrorListener;

        /**
         * @param psError return error callback
         * @return [AuthBuilder] Returning instance of [AuthBuilder] for passing reference in further chaining.
         */
        @NotNull
        @Override
        public AuthBuilder onError(@NotNull Function1<? super PSError, Unit> psError) {
            Intrinsics.checkNotNullParameter(psError, "listener");
            this.hErrorListener = psError;
            return this;
        }

        /**
         * @param callback return success callback
         * @return [AuthBuilder] Returning instance of [AuthBuilder] for passing reference in further chaining.
         */
        @NotNull
        @Override
        public AuthBuilder onResponse(@NotNull Function1<? super Integer, Unit> callback) {
            Intrinsics.checkNotNullParameter(callback, "listener");
            this.hSuccessListener = callback;
            return this;
        }

        /**
         * @param password_ pass password
         * @return [AuthBuilder] Returning instance of [AuthBuilder] for passing reference in further chaining.
         */
        @NotNull
        public final AuthBuilder setPassword(@NotNull String password_) {
            Intrinsics.checkNotNullParameter(password_, "password");
            this.hPassword = password_;
            return this;
        }

        /**
         * @param url_ pass url
         * @return [AuthBuilder] Returning instance of [AuthBuilder] for passing reference in further chaining.
         */
        @NotNull
        public final AuthBuilder setUrl(@NotNull String url_) {
            Intrinsics.checkNotNullParameter(url_, "baseUrl");
            this.hBaseUrl = url_;
            return this;
        }

        /**
         * @param userName pass username
         * @return [AuthBuilder] Returning instance of [AuthBuilder] for passing reference in further chaining.
         */
        @NotNull
        public final AuthBuilder setUsername(@NotNull String userName) {
            Intrinsics.checkNotNullParameter(userName, "username");
            this.hUsername = userName;
            return this;
        }

        /**
         * @param isUpdate update connection flag passed on to the login configuration
         * @return [AuthBuilder] Returning instance of [AuthBuilder] for passing reference in further chaining.
         */
        @NotNull
        public final AuthBuilder updateConnection(boolean isUpdate) {
            // Copied to the configuration's isUpdateConnection field; it defaults to false when
            // this is not called.
            this.hIsUpdateConnection = isUpdate;
            return this;
        }

        /**
         * All the parameters are passing in builder class with param
         * And then used [execute] method for making a request.
         */
        public final void execute() {
            // Each call creates a new request from the builder's current values, so one builder
            // can run several requests. Listener or credential changes made after execute do not
            // affect a request already started.
            PSAuthRequest authRequest = new PSAuthRequest();
            authRequest.hSuccessListener = hSuccessListener;
            authRequest.hErrorListener = hErrorListener;
            authRequest.hBaseUrl = hBaseUrl;
            authRequest.hUsername = hUsername;
            authRequest.hPassword = hPassword;
            authRequest.hIsUpdateConnection = hIsUpdateConnection;
            authRequest.init();
        }
    }

    @NotNull
    @Override
    public Koin getKoin() {
        // Delegates to the KoinComponent default implementation, which the class needs because it
        // is written in Java.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
