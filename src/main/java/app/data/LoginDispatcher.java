/*
 * Four-argument function that starts a login from a login type, base URL, user name and password,
 * and sends the result to a stored SdkCallback. If either the login type or the configured
 * playlist type is ONESTREAM, it launches an AuthPsLoginTask in the repository's coroutine scope.
 * Otherwise it builds the player API URL, a multipart credentials body and an authenticated URL
 * through ApiEndpoints, and passes them to SdkRepository.sendPost. It returns at once; the outcome
 * arrives only through the callback.
 */
package app.data;

import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import app.config.PsConfigurations;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class LoginDispatcher extends Lambda implements Function4 {
    public final PsConfigurations loginHandler;
    public final SdkRepository repository;
    public final SdkCallback callback;

    public LoginDispatcher(SdkCallback callback, SdkRepository repository, PsConfigurations loginHandler) {
        super(4);
        this.loginHandler = loginHandler;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
        PSLoginType loginType = (PSLoginType) o1;
        String baseUrl = (String) o2;
        String userName = (String) o3;
        String pwd = (String) o4;
        // All four arguments must be non-null; a null one throws before any request starts.
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(pwd, "pwd");

        if (loginType == PSLoginType.ONESTREAM || loginHandler.playlistType == PSPlaylistType.ONESTREAM) {
            SdkRepository repository = this.repository;
            SdkCallback localCallback = callback;
            // OneStream logins run as a coroutine in the handler's scope
            BuildersKt.launch(repository.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) -> new AuthPsLoginTask(repository, baseUrl, userName, pwd, localCallback).run(s, c));
        } else {
            String playerApiUrl = ApiEndpoints.playerApiUrl(baseUrl);
            okhttp3.MultipartBody credentialsRequestBody = ApiEndpoints.credentialsRequestBody(userName, pwd);
            String playerApiAuthUrl = ApiEndpoints.playerApiAuthUrl(baseUrl, userName, pwd);
            this.repository.sendPost(playerApiUrl, credentialsRequestBody, playerApiAuthUrl, callback);
        }

        return Unit.INSTANCE;
    }
}
