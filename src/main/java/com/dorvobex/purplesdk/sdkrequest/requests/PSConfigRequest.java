/*
 * Fetches the SDK's remote configuration, delivers it as a ConfigModel, and falls back to a cached
 * copy when the fetch fails. A ConfigRequestBuilder created from a PSConfigRequest instance stores
 * the listeners on that instance and packs its other settings into a RemoteConfig2 for init. init
 * GETs the config URL, parses the JSON into the shared AppSession and saves it to PSPrefs. When
 * the parsed config names a main config URL, a second GET fetches that config and merges it in.
 * Each success path ends in sendConfigToApp, while a failed first fetch or a failed second request
 * goes through fetchRemoteConfigFromCache.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import app.api.endpoints.ConfigParser;
import app.api.endpoints.LoginUseCase;
import app.api.endpoints.StringUtils;
import app.config.AppInfo;
import app.config.AppSession;
import app.config.RemoteConfig2;
import app.data.DnsInfoModel;
import app.data.SdkRepository;

import kotlinx.coroutines.BuildersKt;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;

import com.dorvobex.purplesdk.sdkmodels.ConfigModel;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdkmodels.VpnModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;
import com.dorvobex.purplesdk.sdkrequest.builders.PSConfigRequestBuilder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Its collaborators are created through Kotlin lazy delegates, so each is built on first access
 * and then reused for this request.
 */
public final class PSConfigRequest implements KoinComponent {
    private final String TAG = "PSConfigRequest";

    /**
     * Supplies the SdkRepository that sends both the first and the main config GET; read only
     * through getPsApiRepository.
     */
    @NotNull
    private final Lazy psApiRepositoryDelegate = LazyKt.lazy(new ConfigRepositoryInitializer(this));

    /**
     * Supplies the AppInfo that sendConfigToApp fills with package details before the listener is
     * called.
     */
    @NotNull
    private final Lazy psCountlyEventDelegate = LazyKt.lazy(new ConfigStoreProvider(this));

    /**
     * Supplies the AppSession whose config field holds the config being built. Every getPsData
     * call returns the same object, so the merge step sees what the parse step stored.
     */
    @NotNull
    private final Lazy psDataDelegate = LazyKt.lazy(new ConfigScopeProvider(this));


    /**
     * Set by the builder's onError. It receives code 6 for a missing URL, or code 1 or 2 when no
     * cached config exists. If onError was never called it stays null and errors are dropped.
     */
    @Nullable
    private Function1<? super PSError, Unit> hErrorListener;

    /**
     * Set by the builder's onResponse; it receives the session config from sendConfigToApp,
     * whether fresh or cached.
     */
    @Nullable
    private Function1<? super ConfigModel, Unit> hConfigListener;


    /**
     * Inner, not static, so it must be created from a PSConfigRequest instance, as in request.new
     * ConfigRequestBuilder(). onError and onResponse write into that instance's fields, while the
     * other setters keep their values in the builder until execute.
     */
    public final class ConfigRequestBuilder implements PSConfigRequestBuilder {
        @Nullable
        private String hConfigUrl;

        @Nullable
        private String hAppName;

        @Nullable
        private String hAppCode;

        @Nullable
        private String hApplicationId;

        private boolean hIsDebugMode;

        /**
         * No setter fills the config URL, so a builder made this way reaches init with a null URL
         * and reports code 6 through onError.
         */
        public ConfigRequestBuilder() {

        }

        /**
         * Supplying the URL here is what lets init send a request; a null argument is rejected
         * before it is stored.
         */
        public ConfigRequestBuilder(@NotNull String configUrl) {
            Intrinsics.checkNotNullParameter(configUrl, "configUrl");
            this.hConfigUrl = configUrl;
        }


        @NotNull
        @Override
        public ConfigRequestBuilder onError(@NotNull Function1<? super PSError, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            hErrorListener = listener;
            return this;
        }

        @NotNull
        @Override
        public ConfigRequestBuilder onResponse(@NotNull Function1<? super ConfigModel, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            hConfigListener = listener;
            return this;
        }

        @NotNull
        @Override
        public ConfigRequestBuilder setFirebaseAppName(@NotNull String firebaseAppName) {
            Intrinsics.checkNotNullParameter(firebaseAppName, "firebaseAppName");

            // Becomes RemoteConfig2.appName, which is later passed to parseConfig and mergeConfig.
            this.hAppName = firebaseAppName;
            return this;
        }

        @NotNull
        @Override
        public ConfigRequestBuilder setAppCode(@NotNull String appCode) {
            Intrinsics.checkNotNullParameter(appCode, "appCode");

            this.hAppCode = appCode;
            return this;
        }

        @NotNull
        @Override
        public ConfigRequestBuilder setApplicationId(@NotNull String applicationId) {
            Intrinsics.checkNotNullParameter(applicationId, "applicationId");

            this.hApplicationId = applicationId;
            return this;
        }

        @NotNull
        @Override
        public ConfigRequestBuilder setIsDebug(boolean value) {
            this.hIsDebugMode = value;
            return this;
        }

        /**
         * Copies the builder's settings into one RemoteConfig2 and runs init on the enclosing
         * request. That same object is later passed to both parseConfig and mergeConfig. Results
         * come back only through the listeners.
         */
        public final void execute() {
            RemoteConfig2 config = new RemoteConfig2();
            config.configUrl = hConfigUrl;
            config.appName = hAppName;
            config.appCode = hAppCode;
            config.applicationId = hApplicationId;
            config.debug = hIsDebugMode;
            init(config);
        }

    }


    /**
     * The codes passed on work like this: 1 when a request itself fails; 2 when the first response
     * is null, not a String, empty or invalid JSON; 6 when no URL was given.
     */
    private void init(RemoteConfig2 builder) {
        String hUrl = builder.configUrl;
        if (hUrl != null) {
            getPsApiRepository().sendGetRequest(new SdkCallback() {
                @Override
                public void onSdkError(@NotNull Throwable t) {
                    // A transport failure of the first request falls back to the cache with code
                    // 1.
                    Intrinsics.checkNotNullParameter(t, "t");
                    fetchRemoteConfigFromCache(1);
                }

                @Override
                public void onSdkResponse(@Nullable Object o) {
                    // A response that is not a String is treated like a missing one and ends in
                    // the code 2 fallback at the bottom.
                    if (!(o instanceof String)) {
                        o = null;
                    }


                    if (o != null) {
                        String byteMd = ((String) o);

                        // An empty body skips parsing and goes straight to the code 2 fallback in
                        // the else branch.
                        if (byteMd.length() > 0) {
                            @NotNull AppSession psData = getPsData();
                            JSONObject jsonObject;
                            ConfigModel mVar;
                            try {
                                jsonObject = new JSONObject(byteMd);
                                // A parse failure goes to the cache fallback with code 2.
                                mVar = ConfigParser.parseConfig(jsonObject, builder);

                                // The session config is replaced only after parseConfig succeeds,
                                // so on a JSON error it keeps its previous value.
                                psData.config = mVar;
                            } catch (JSONException e) {
                                fetchRemoteConfigFromCache(2);
                                // The return is needed. Without it, the code would go on to save
                                // and deliver the old session config after the cache fallback had
                                // already reported.
                                return;
                            }


                            // Saves the parsed config to PSPrefs before any second fetch, so it is
                            // stored even if the main config request later fails.
                            PSPrefs.INSTANCE.setConfig(getPsData().getConfig());

                            // When StringUtils reports the main config URL as absent, there is no
                            // second stage and the first config is delivered as is.
                            if (StringUtils.isNullOrBlankOrNullText(getPsData().getConfig().getMain_config_url())) {
                                sendConfigToApp();

                            } else {

                                // The main config arrives Base64-encoded four times and is merged into the current config
                                SdkRepository repository = getPsApiRepository();
                                String mainConfigUrl = getPsData().getConfig().getMain_config_url();
                                // The second request goes through sendGet with the callback first
                                // and the URL second. A failure here still falls back with code 1.
                                repository.sendGet(new SdkCallback() {
                                    @Override
                                    public void onSdkError(@NotNull Throwable t) {
                                        Intrinsics.checkNotNullParameter(t, "t");
                                        fetchRemoteConfigFromCache(1);
                                    }

                                    @Override
                                    public void onSdkResponse(@Nullable Object o) {
                                        if (!(o instanceof String)) {
                                            o = null;
                                        }

                                        if (o != null) {
                                            byte[] data = null;
                                            String byteMd1 = ((String) o);
                                            // The loop runs for i = 1 to 4. Each pass
                                            // Base64-decodes the previous text and reads the bytes
                                            // back as UTF-8, so byteMd1 holds the text after the
                                            // last pass.
                                            for (int i = 1; i < 5; i++) {
                                                data = Base64.decode(byteMd1, Base64.DEFAULT);
                                                byteMd1 = new String(data, StandardCharsets.UTF_8);
                                            }


                                            // An empty final text delivers the first-stage config
                                            // unchanged.
                                            if (byteMd1.length() > 0) {

                                                @NotNull AppSession psData = getPsData();
                                                JSONObject jsonObject;
                                                ConfigModel mVar;

                                                try {
                                                    jsonObject = new JSONObject(byteMd1);
                                                    @NotNull ConfigModel config = getPsData().getConfig();

                                                    // mergeConfig combines the decoded JSON with the
                                                    // current session config, using the same
                                                    // RemoteConfig2 settings as the first parse.
                                                    mVar = ConfigParser.mergeConfig(jsonObject, config, builder);

                                                    psData.config = mVar;

                                                    sendConfigToApp();

                                                } catch (JSONException e) {
                                                    // Invalid main-config JSON is not reported as an
                                                    // error; the first-stage config is still delivered.
                                                    sendConfigToApp();
                                                }

                                            } else {
                                                sendConfigToApp();
                                            }


                                            o = Unit.INSTANCE;
                                        } else {
                                            o = null;
                                        }

                                        // o is Unit once a String response was handled, so this
                                        // branch runs only for a null or non-String main response.
                                        // The first-stage config is then delivered.
                                        if (o == null) {
                                            sendConfigToApp();
                                        }
                                    }

                                    public void onSdkResponseInInputStream(
                                            @NotNull
                                            InputStream inputStream
                                            ) {
                                        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
                                    }

                                    public void onSdkResponseWithDns(
                                            @Nullable
                                            Object o,
                                            @NotNull
                                            DnsInfoModel dnsInfoModel
                                            ) {
                                        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
                                    }

                                    public void onSdkToken(
                                            @NotNull
                                            String token
                                            ) {
                                        Intrinsics.checkNotNullParameter(token, "token");
                                    }

                                    public void onSdkVpnResponse(
                                            @NotNull
                                            VpnModel vpn
                                            ) {
                                        Intrinsics.checkNotNullParameter(vpn, "vpn");
                                    }

                                    public void onSdkCategory(
                                            @NotNull
                                            ArrayList<CategoryModel> array
                                            ) {
                                        Intrinsics.checkNotNullParameter(array, "categories");
                                    }
                                }, mainConfigUrl);
                            }
                        } else {
                            fetchRemoteConfigFromCache(2);
                        }

                        o = Unit.INSTANCE;
                    } else {
                        o = null;
                    }

                    // o is Unit once a String response was handled, so this fires only for a null
                    // or non-String first response, giving the code 2 fallback.
                    if (o == null) {
                        fetchRemoteConfigFromCache(2);
                    }
                }

                public void onSdkResponseInInputStream(
                        @NotNull
                        InputStream inputStream
                        ) {
                    Intrinsics.checkNotNullParameter(inputStream, "inputStream");
                }

                public void onSdkResponseWithDns(
                        @Nullable
                        Object o,
                        @NotNull
                        DnsInfoModel dnsInfoModel
                        ) {
                    Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
                }

                public void onSdkToken(
                        @NotNull
                        String token
                        ) {
                    Intrinsics.checkNotNullParameter(token, "token");
                }

                public void onSdkVpnResponse(
                        @NotNull
                        VpnModel vpn
                        ) {
                    Intrinsics.checkNotNullParameter(vpn, "vpn");
                }

                public void onSdkCategory(
                        @NotNull
                        ArrayList<CategoryModel> array
                        ) {
                    Intrinsics.checkNotNullParameter(array, "categories");
                }
            }, hUrl);
        } else {
            //Callback if url null
            Function1<?super PSError, Unit> handleError = hErrorListener;
            if(handleError!=null)
            {
                // Code 6 marks the missing URL. No request is sent and the cache is not consulted.
                handleError.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
            }
        }
    }


    /**
     * Also reached from fetchRemoteConfigFromCache, so the listener always gets whatever config
     * the session currently holds.
     */
    void sendConfigToApp() {
        // Collects the app's package details for the analytics event before notifying the listener
        AppInfo psCountlyEvent = getPsCountlyEvent();
        PSPrefs.INSTANCE.getConfigs();
        Context context = psCountlyEvent.application;
        // Without an application context, the package details and params are skipped, but the
        // listener is still called.
        if (context != null) {
            try {
                psCountlyEvent.packageId = context.getPackageName();
                PackageManager packageManager = psCountlyEvent.application.getPackageManager();
                if (packageManager != null) {
                    // String.valueOf on the versionName turns a null name into the text "null"
                    // instead of throwing.
                    psCountlyEvent.appVersion = String.valueOf(LoginUseCase.getPackageInfo(packageManager, psCountlyEvent.packageId).versionName);
                    psCountlyEvent.buildNumber = String.valueOf(LoginUseCase.getVersionCode(packageManager, psCountlyEvent.packageId));
                    psCountlyEvent.appName = packageManager.getApplicationLabel(LoginUseCase.getApplicationInfo(packageManager, psCountlyEvent.packageId))
                            .toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // An unknown package clears packageId and appName to empty strings, and processing
                // continues to populateParams.
                psCountlyEvent.packageId = "";
                psCountlyEvent.appName = "";
            }
            // populateParams gets a new empty HashMap on every call.
            psCountlyEvent.populateParams(new HashMap<>());
        }

        // If onResponse was never set, the config is prepared but not delivered.
        Function1<? super ConfigModel, Unit> successListener = hConfigListener;
        if(successListener!=null)
        {
            successListener.invoke(getPsData().getConfig());
        }
    }


    /**
     * errorType reaches the PSError unchanged: 1 after a failed request, 2 after an unusable first
     * response.
     */
    void fetchRemoteConfigFromCache(int errorType) {
        PSPrefs prefs = PSPrefs.INSTANCE;
        // A cached config replaces the session config and is delivered as a success, so the caller
        // sees no errorType in that case.
        if (prefs.isFoundRemoteConfigFromCache()) {
            @NotNull AppSession psData = getPsData();
            ConfigModel configs = prefs.getConfigs();

            psData.config = configs;
            sendConfigToApp();
            return;
        }

        Function1<? super PSError, Unit> handleError = hErrorListener;
        if(handleError!=null)
        {
            // The error listener fires only when no cached config was found.
            handleError.invoke(new PSError(new IllegalStateException("Something went wrong"), errorType));
        }
    }


    private SdkRepository getPsApiRepository() {
        return (SdkRepository) psApiRepositoryDelegate.getValue();
    }

    private AppInfo getPsCountlyEvent() {
        return (AppInfo) psCountlyEventDelegate.getValue();
    }

    AppSession getPsData() {
        return (AppSession) psDataDelegate.getValue();
    }

    @NotNull
    @Override
    public Koin getKoin() {
        // Java classes do not inherit Kotlin interface default bodies, so this delegates to the
        // generated DefaultImpls to get the Koin instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
