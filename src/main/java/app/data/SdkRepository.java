package app.data;

import app.api.ConfigModel2;
import app.api.endpoints.LoginUseCase;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import app.config.AppSession;
import app.config.PsConfigurations;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Owns one coroutine scope, built in the constructor and shared by every send and check call, so
 * all requests from one repository run in that scope.
 */
public final class SdkRepository {

    public final ConfigModel2 apiInterface;
    public final AppSession psData;
    public final PSDatabase database;
    public final CoroutineScope scope;

    public SdkRepository(ConfigModel2 psApiInterface, AppSession psData, PSDatabase psDatabase) {
        this.apiInterface = psApiInterface;
        this.psData = psData;
        this.database = psDatabase;
        // Built once per repository; each new repository gets its own scope rather than sharing
        // one with other instances.
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                .plus(kotlinx.coroutines.Dispatchers.getIO()));
    }

    /**
     * Collects the request flow for url and hands results and failures to callback.
     */
    public static final Object fetchJson(SdkCallback callback, SdkRepository repository, String url, Continuation continuation) {
        // Results go to FileDownloadCollector and failures in the flow go to ConnectionErrorReporter;
        // both report to the same callback.
        Object result = CompiledBlocksKt.catchWith(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, c) -> new FetchFlow(repository, url).run(collector, c)), kotlinx.coroutines.Dispatchers.getIO()),
                new ConnectionErrorReporter(callback, null))
                .collect(new FileDownloadCollector(callback), continuation);
        // A suspended collection must hand back the COROUTINE_SUSPENDED marker unchanged so the
        // caller resumes later; returning Unit here would end the call early.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Collects the request flow for the url of request and hands results and failures to callback.
     */
    public static final Object fetchByModel(SdkRepository repository, DnsInfoModel request, boolean flag, SdkCallback callback,
            Continuation continuation) {
        String url = request.getUrl;
        // Same pipeline as fetchJson, but flag goes to both the error handler and the collector,
        // and the collector also gets the repository and request.
        Object result = CompiledBlocksKt.catchWith(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, c) -> new FetchFlow(repository, url).run(collector, c)), kotlinx.coroutines.Dispatchers.getIO()),
                new FetchRequestErrorHandler(flag, callback, null))
                .collect((FlowCollector) new ResponseBodyCollector(repository, callback, request, flag), continuation);
        // Pass the suspension marker through as-is; only a finished collection returns Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Collects the request flow for url and hands results and failures to callback.
     */
    public static final Object fetchAndNotify(SdkCallback callback, SdkRepository repository, String url,
            Continuation continuation) {
        // Same as fetchJson, differing only in the error handler and collector, which decide how
        // the response is handed to callback.
        Object result = CompiledBlocksKt.catchWith(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow((Function2<FlowCollector, Continuation, Object>) (collector, c) -> new FetchFlow(repository, url).run(collector, c)), kotlinx.coroutines.Dispatchers.getIO()),
                new ErrorCallbackLambda2(callback, null))
                .collect(new ResponseBodyCollector3(callback), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Launches the request for getUrl; the result goes to callback.
     *
     * @param getUrl   request url
     * @param callback receives the data response or the error
     */
    public final void sendGet(SdkCallback callback, String getUrl) {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new TokenStreamCoroutine(callback, this, getUrl).invoke(c));
    }

    /**
     * Launches a post request; the result goes to callback.
     *
     * @param postUrl     post request url
     * @param requestBody body of the post request
     * @param callback    receives the data response or the error
     */
    public final void sendPost(String postUrl, okhttp3.MultipartBody requestBody,
                                  String url, SdkCallback callback) {

        // postUrl and url are passed to the task as separate values; LoginTypeDispatcher passes
        // two different URLs built from the same base URL.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new SyncAndCollectJob(this, postUrl, requestBody, url, callback).run(s, c));
    }



    /**
     * Launches the request for url; the result goes to callback.
     *
     * @param url      request url
     * @param callback callback returns the data response
     */
    public final void sendDelete(SdkCallback callback, String url) {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new RetryingLoader(callback, this, url).load(s, c));
    }

    /**
     * Starts a login with the credentials held in psConfigurations and reports an error
     * when the login helper returns null.
     *
     * @param psConfigurations credentials used for the login
     * @param sdkCallback      send back callback with data response
     */
    public final void loginWithCredentials(PsConfigurations psConfigurations, SdkCallback sdkCallback) {

        // The result is cast to Unit, so a non-null return of any other type throws
        // ClassCastException instead of reaching the check below.
        Unit result = (Unit) LoginUseCase.safeLet4(psConfigurations.psLoginType, psConfigurations.baseUrl, psConfigurations.username,
                psConfigurations.password, new LoginTypeDispatcher(sdkCallback, this, psConfigurations));
        // Only a null result counts as missing credentials; a non-null result means the login went
        // ahead and reports through the lambda.
        if (result == null) {
            sdkCallback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
        }

    }


    public final void sendGetRequest(SdkCallback responseCallback, String url) {

        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new TokenStreamCoroutine(responseCallback, this, url).invoke(c));
    }

    /**
     * Launches the device code check.
     *
     * @param postUrl    post request url
     * @param deviceCode device code part of the request
     * @param macAddress device mac address part of the request
     * @param callback   on callback return data response or error
     */
    public final void checkDeviceCode(String postUrl,
                                        okhttp3.RequestBody deviceCode, okhttp3.RequestBody macAddress,
                                        SdkCallback callback) {

        // deviceCode and macAddress are passed to the task as separate parts, not merged into one
        // body here.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation, Object>) (s, c) -> new CombinedSearchBlock(this, postUrl, deviceCode, macAddress, callback).invoke(s, c));
    }

}
