package app.data;

import app.api.ConfigModel2;
import app.api.endpoints.LoginUseCase;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import app.config.AppSession;
import app.config.PsConfigurations;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkrequest.requests.PSDeviceCodeRequest$checkDeviceCode$1$1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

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
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob$default(null, 1, null)
                .plus(kotlinx.coroutines.Dispatchers.getIO()));
    }

    /**
     * Collects the request flow for url and hands results and failures to callback.
     */
    public static final Object fetchUrl(SdkCallback callback, SdkRepository repository, String url, Continuation continuation) {
        // Results go to FetchUrlCollector and failures in the flow go to FetchUrlErrorHandler;
        // both report to the same callback.
        Object result = kotlinx.coroutines.flow.FlowKt.u(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.I0(new UrlRequestFlow(repository, url, null)), kotlinx.coroutines.Dispatchers.getIO()),
                new FetchUrlErrorHandler(callback, null))
                .collect(new FetchUrlCollector(callback), continuation);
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
    public static final Object fetchRequest(SdkRepository repository, RequestModel request, boolean flag, SdkCallback callback,
            Continuation continuation) {
        String url = request.url;
        // Same pipeline as fetchUrl, but flag goes to both the error handler and the collector,
        // and the collector also gets the repository and request.
        Object result = kotlinx.coroutines.flow.FlowKt.u(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.I0(new UrlRequestFlow(repository, url, null)), kotlinx.coroutines.Dispatchers.getIO()),
                new FetchRequestErrorHandler(flag, callback, null))
                .collect(new FetchRequestCollector(repository, callback, request, flag), continuation);
        // Pass the suspension marker through as-is; only a finished collection returns Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Collects the request flow for url and hands results and failures to callback.
     */
    public static final Object fetchUrlResponse(SdkCallback callback, SdkRepository repository, String url,
            Continuation continuation) {
        // Same as fetchUrl, differing only in the error handler and collector, which decide how
        // the response is handed to callback.
        Object result = kotlinx.coroutines.flow.FlowKt.u(kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.I0(new UrlRequestFlow(repository, url, null)), kotlinx.coroutines.Dispatchers.getIO()),
                new FetchUrlResponseErrorHandler(callback, null))
                .collect(new FetchUrlResponseCollector(callback), continuation);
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
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new SendGetTask(callback, this, getUrl, null), 3, null);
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
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new SendPostTask(this, postUrl, requestBody, url, callback, null), 3, null);
    }



    /**
     * Launches the request for url; the result goes to callback.
     *
     * @param url      request url
     * @param callback callback returns the data response
     */
    public final void sendDelete(SdkCallback callback, String url) {
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new SendDeleteTask(callback, this, url, null), 3, null);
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
        Unit result = (Unit) LoginUseCase.login(psConfigurations.psLoginType, psConfigurations.baseUrl, psConfigurations.username,
                psConfigurations.password, new CredentialsLoginLambda(sdkCallback, this, psConfigurations));
        // Only a null result counts as missing credentials; a non-null result means the login went
        // ahead and reports through the lambda.
        if (result == null) {
            sdkCallback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
        }

    }


    public final void sendGetRequest(SdkCallback responseCallback, String url) {

        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new GetPlayerRequestTask(responseCallback, this, url, null), 3, null);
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
                                        PSDeviceCodeRequest$checkDeviceCode$1$1 callback) {

        // deviceCode and macAddress are passed to the task as separate parts, not merged into one
        // body here.
        kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new SendPostDeviceCodeTask(this, postUrl, deviceCode, macAddress, callback, null), 3, null);
    }

}
