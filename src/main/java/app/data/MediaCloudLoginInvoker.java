/*
 * Two-argument function that logs a user into the media cloud with a name and password by building
 * and executing a PMediaMCloudLoginRequest. Success goes through StringCallbackAdapter and errors
 * through CloudErrorHandler, and both wrap the single Function1 given to the constructor.
 */
package app.data;

import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCloudLoginInvoker extends Lambda implements Function2 {
    public final Function1 successHandler;

    public MediaCloudLoginInvoker(Function1 mediaCallback) {
        super(2);
        // The callback serves as the handler for both outcomes.
        this.successHandler = mediaCallback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String userName = (String) o;
        String password = (String) o1;
        // A null name or password throws before the request is built.
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        new PMediaMCloudLoginRequest.LoginMediaMUserBuilder()
                .setUserName(userName)
                .setPassword(password)
                .onSuccessResponse((Function2) new StringCallbackAdapter(successHandler))
                .onErrorResponse(new CloudErrorHandler(successHandler))
                .execute();
        return Unit.INSTANCE;
    }
}
