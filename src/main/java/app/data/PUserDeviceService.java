/*
 * Runs device and login-user requests on its own coroutine scope. Each request method launches a
 * separate coroutine and returns at once, and results reach the DataListener later.
 * parseUserResponse turns a login response into a PUserModel, saves a non-empty token in PSPrefs,
 * then launches SaveUserCoroutine on the same scope with the model, callback and raw response.
 */
package app.data;

import app.api.ClientModel;
import com.dorvobex.purplesdk.sdkcallbacks.DataListener;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel;
import com.dorvobex.purplesdk.sdkpref.PSPrefs;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;

public final class PUserDeviceService {

    public final ClientModel apiInterface;
    public final PSDatabase database;
    public final CoroutineScope scope;

    public PUserDeviceService(ClientModel psApiInterface, PSDatabase psDataBase) {
        this.apiInterface = psApiInterface;
        this.database = psDataBase;
        // SupervisorJob has no parent here, so a failing request coroutine does not cancel the
        // others or the scope. Dispatchers.getIO puts every launch on the IO pool.
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                .plus(kotlinx.coroutines.Dispatchers.getIO()));
    }

    /**
     * Delegates to collectAndReportFlow with this service, the url and callback.
     */
    public final void deleteDevice(DataListener callback, String url) {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) -> CollectAndReportFlowKt.collectAndReportFlow(this, url, callback, c));
    }

    /**
     * Runs PageQueryBlock for url inside the launched coroutine.
     */
    public final void fetchLoginDevices(DataListener callback, String url) {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) -> new PageQueryBlock(this, url, callback).invoke(s, c));
    }

    /**
     * Runs LoginViaDeviceKeyTask with this service, url and callback inside the launched
     * coroutine.
     */
    public final void getLoginUserViaDeviceKey(DataListener callback, String url) {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) -> new LoginViaDeviceKeyTask(this, url, callback).run(c));
    }

    /**
     * Builds a user from the "data" and "user" objects of responseBody, stores its token and
     * continues on the service scope; on a parsing failure callback gets the raw response.
     */
    public static final void parseUserResponse(PUserDeviceService service, String responseBody, Function1 callback) {
        try {
            JSONObject responseObject = new JSONObject(responseBody);
            // A missing or non-object "data" (and below, "user") is replaced by an empty object,
            // so the lookups yield defaults instead of failing. Only text that is not a JSON
            // object reaches the catch.
            JSONObject dataObject = responseObject.optJSONObject("data");
            if (dataObject == null) {
                dataObject = new JSONObject();
            }

            JSONObject userObject = dataObject.optJSONObject("user");
            if (userObject == null) {
                userObject = new JSONObject();
            }

            // optString gives "" when token is absent, so the empty check below skips saving it.
            // For example, {"data":{"user":{}}} leaves the stored token untouched.
            String tokenValue = dataObject.optString("token");

            // Absent fields default to "" for strings and 0 for numbers. Flags are true only for
            // exactly 1, so "is_verified": 2 or a missing field gives false.
            PUserModel model = new
                    PUserModel(tokenValue, userObject.optString("user_id"),
                    userObject.optString("customer_id"), userObject.optInt("user_type"), userObject.optString("first_name"),
                    userObject.optString("last_name"), userObject.optString("email"),
                    userObject.optString("profile_picture"), userObject.optString("phone_no"),
                    userObject.optInt("credits"), userObject.optInt("unlimited_credits"),
                    userObject.optInt("is_unlimited_credit") == 1, userObject.optString("credit_expire_date"),
                    userObject.optString("trial_expire"), userObject.optString("last_login"),
                    userObject.optInt("status"), userObject.optInt("is_verified") == 1,
                    userObject.optInt("is_multi_dns") == 1, userObject.optString("added_by"), userObject.optString("created_at"), userObject.optString("updated_at"), userObject.optString("deleted_at"));
            String accessToken = model.getToken();
            if (accessToken != null && !accessToken.isEmpty()) {
                PSPrefs.INSTANCE.savePurpleUserAccessToken(accessToken);
            }

            // Saving continues asynchronously; parseUserResponse returns before SaveUserCoroutine
            // runs.
            kotlinx.coroutines.BuildersKt.launch(service.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation, Object>) (s, c) -> new SaveUserCoroutine(service, model, callback, responseBody).invoke(c));
        } catch (Exception exception) {
            exception.printStackTrace();
            // On a parsing failure the callback gets the unparsed responseBody string rather than
            // an error.
            callback.invoke(responseBody);
        }

    }


}
