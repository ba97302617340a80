/*
 * Chooses the login request once the login type, base URL, user name and password are known. If
 * either the login type or the configured DNS auth type is OneStream, it launches an
 * AuthPsLoginTask on the repository's scope. Otherwise it posts the credentials to the player API
 * URL through sendPost. Both paths report to the same SdkCallback. invoke returns Unit without
 * waiting for either request.
 */
package app.data;

import app.api.endpoints.ApiEndpoints;
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import app.config.PsConfigurations;
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class LoginTypeDispatcher extends Lambda implements Function4 {


    public final PsConfigurations config;
    public final SdkRepository repository;
    public final SdkCallback callback;

    public LoginTypeDispatcher(SdkCallback loginCallback, SdkRepository repository, PsConfigurations config) {
        super(4);
        this.config = config;
        this.repository = repository;
        this.callback = loginCallback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        PSLoginType loginType = (PSLoginType) p1;
        String baseUrl = (String) p2;
        String userName = (String) p3;
        String pwd = (String) p4;
        // OneStream logins use their own auth request; all others post the credentials.
        if (loginType == PSLoginType.ONESTREAM || this.config.dnsAuthType == PSDnsAuthType.ONE_STREAM) {
            SdkRepository repository = this.repository;

            SdkCallback loginCallback = this.callback;
            // The task is launched on the repository's own scope, so it runs on that scope's
            // dispatcher and job, not the caller's.
            kotlinx.coroutines.BuildersKt.launch(repository.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) ->
                    new AuthPsLoginTask(repository, baseUrl, userName, pwd, loginCallback).run(s, c));
        } else {
            // Posts the multipart credentials body to the player API URL. A separate auth URL,
            // built from the base URL, user name and password, is passed as the third argument.
            this.repository.sendPost(ApiEndpoints.playerApiUrl(baseUrl), ApiEndpoints.credentialsRequestBody(userName, pwd),
                    ApiEndpoints.playerApiAuthUrl(baseUrl, userName, pwd), this.callback);
        }

        return Unit.INSTANCE;
    }
}
