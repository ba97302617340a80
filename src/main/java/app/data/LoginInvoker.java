/*
 * A two-argument function that takes an email and a password and runs a cloud-user login with
 * them. The success response goes through a StringConsumer and the error response through a
 * CloudErrorCallback. Both wrap the same onResult function.
 */
package app.data;

import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel;
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginInvoker extends Lambda implements Function2 {
    public final Function1 onResult;

    public LoginInvoker(Function1 onResult) {
        super(2);
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        String email = (String) p1;
        String password = (String) p2;
        // The remaining six fields of the login model are passed as null.
        new PULoginRequest.LoginCloudUserBuilder(new UserLoginRequestModel(email, password, null, null, null, null, null, null)).onSuccessResponse(new StringConsumer(this.onResult)).onErrorResponse(new CloudErrorCallback(this.onResult)).execute();
        return Unit.INSTANCE;
    }
}
