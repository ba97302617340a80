package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.api.endpoints.UtilitiesKt;
import app.data.PsApiHolder;
import app.config.AppSession;
import app.config.PMediaMCloudConfiguration;

import b00.g1_2;
import b00.i3_2;
import b00.i_2;
import b00.p0_2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel;
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl;
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMMParentalControlRequestBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p30.l_2;
import p30.m_2;

import u40.a_2;

import vv.k0_2;
import vv.m0_2;
import vv.y2_2;

import ww.l0_2;

/**
 * Runs the parental-control add, fetch and update calls against the media-management cloud and
 * passes the results to local storage. Outcomes reach callers only through the two listener fields
 * below. Either field may be null, and then that outcome is silently dropped.
 */
public final class PMMParentalControlRequest implements a_2 {
    
    @l_2
    private final k0_2 pSMediaManagementCloudApiRepository$delegate;
    @l_2
    private final CoroutineScope dbScope;
    
    @m_2 
    Function1<? super PSCloudError, y2_2> hErrorListener;
    @l_2
    private final k0_2 psData$delegate;
    @m_2 
    Function2<? super Integer, Object, y2_2> hSuccessListener;
    @l_2
    private final k0_2 psDatabase$delegate;
    
    /**
     * The three delegates are read through getValue in the getters below. dbScope is created here
     * for each instance, so every request has its own scope for its database tasks.
     */
    public PMMParentalControlRequest() {
        pSMediaManagementCloudApiRepository$delegate = m0_2.c(new ApiRepositoryProvider(this));
        psDatabase$delegate = m0_2.c(new PSDatabaseLookup(this));
        psData$delegate = m0_2.c(new ParentalControlResolver(this));
        dbScope = p0_2.a(i3_2.c(null, 1, null).plus(g1_2.c()));
    }

    @Override
    @l_2
    public s40.a_2 getKoin() {
        return a_2.a_3.a(this);
    }

    @l_2
    public final PSDatabase getPsDatabase() {
        return (PSDatabase) this.psDatabase$delegate.getValue();
    }

    final PsApiHolder getPSMediaManagementCloudApiRepository() {
        return (PsApiHolder) this.pSMediaManagementCloudApiRepository$delegate.getValue();
    }

    final AppSession getPsData() {
        return (AppSession) this.psData$delegate.getValue();
    }

    /**
     * A null result from the token-validated call goes to the error listener as code 6 with a
     * missing-parameters message. A non-null result means AddParentalControlAction has taken over.
     */
    final void addParentalControlToCloudMediaM(final PMediaMCloudConfiguration builder) {
        y2_2 unit = (y2_2) UtilitiesKt.executeRequestWithTokenValidation(builder.baseUrl, builder.updateParentalControl, new AddParentalControlAction(this, builder));
        if (unit == null) {
            Function1<? super PSCloudError, y2_2> function1 = this.hErrorListener;
            if (function1 != null) {
                function1.invoke(new PSCloudError(new IllegalStateException("Do not forget to pass required parameters"), 6, "Do not forget to pass required parameters"));
            }
        }
    }

    /**
     * Hands the local insert to a task on dbScope. The model is null when the cloud call failed,
     * and the insert is still started in that case.
     */
    static final void addParentalControlToCloudMediaM$insertLocal(PMMParentalControlRequest request, PMediaMCloudConfiguration builder, ParentalControlModel model) {
        i_2.e(request.dbScope, null, null, new InsertLocalParentalControlTask(model, request, builder, null), 3, null);
    }

    /**
     * With no base URL no fetch is attempted and the error listener gets code 6. The message here
     * mentions a credential, while the add and update paths mention parameters.
     */
    private final void fetchAllParentalControlFromCloudMediaM(final PMediaMCloudConfiguration builder) {
        String str = builder.baseUrl;
        ParentalControlBaseUrlHandler action = new ParentalControlBaseUrlHandler(this);
        l0_2.p(action, "function");
        y2_2 unit = (y2_2) (str != null ? action.invoke(str) : null);
        if (unit == null) {
            Function1<? super PSCloudError, y2_2> function1 = this.hErrorListener;
            if (function1 != null) {
                function1.invoke(new PSCloudError(new IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"));
            }
        }
    }

    /**
     * Every fetch outcome ends here: a cloud list, or an empty list on error, with no profile id,
     * or with sync off or not purchased.
     */
    static final void fetchAllParentalControlFromCloudMediaM$updateList(PMMParentalControlRequest request, List<ParentalControlModel> list) {
        i_2.e(request.dbScope, null, null, new UpdateParentalControlListTask(list, request, null), 3, null);
    }

    /**
     * The control id is taken from the payload, so a missing payload sends a null id as well as a
     * null body. A null result is reported as error code 6.
     */
    final void updateParentalControlToCloudMediaM(final PMediaMCloudConfiguration builder) {
        String str = builder.baseUrl;
        UpdateParentalControl updateParentalControl = builder.updateParentalControl;
        y2_2 unit = (y2_2) UtilitiesKt.executeUpdateRequestWithTokenValidation(str, updateParentalControl, updateParentalControl != null ? updateParentalControl.getControlId() : null, new UpdateParentalControlLambda(this, builder));
        if (unit == null) {
            Function1<? super PSCloudError, y2_2> function1 = this.hErrorListener;
            if (function1 != null) {
                function1.invoke(new PSCloudError(new IllegalStateException("Do not forget to pass required parameters"), 6, "Do not forget to pass required parameters"));
            }
        }
    }

    /**
     * Called after both success and failure of the cloud update, so the local update from the
     * builder's payload always runs.
     */
    static final void updateParentalControlToCloudMediaM$updateLocal(PMMParentalControlRequest request, PMediaMCloudConfiguration builder) {
        i_2.e(request.dbScope, null, null, new UpdateLocalParentalControlTask(request, builder, null), 3, null);
    }

    /**
     * Static builder: each execute creates a fresh request and copies both listeners onto it
     * before fetching.
     */
    public static final class FetchAllParentalControlFromCloudMediaMBuilder implements PMMParentalControlRequestBuilder {
        @m_2 
        private Function1<? super PSCloudError, y2_2> hErrorListener;
        @m_2 
        private Function2<? super Integer, Object, y2_2> hSuccessListener;

        public FetchAllParentalControlFromCloudMediaMBuilder() { }
        
        @Override 
        @l_2
        public FetchAllParentalControlFromCloudMediaMBuilder onErrorResponse(@l_2 Function1<? super PSCloudError, y2_2> errorListener) {
            l0_2.p(errorListener, "listener");
            this.hErrorListener = errorListener;
            return this;
        }

        @Override 
        @l_2
        public FetchAllParentalControlFromCloudMediaMBuilder onSuccessResponse(@l_2 Function2<? super Integer, Object, y2_2> successListener) {
            l0_2.p(successListener, "listener");
            this.hSuccessListener = successListener;
            return this;
        }

        public final void execute() {
            // This configuration keeps its default values; nothing from this builder is set on it.
            final PMediaMCloudConfiguration playlistMethodBuilder = new PMediaMCloudConfiguration();
            PMMParentalControlRequest request = new PMMParentalControlRequest();
            request.hSuccessListener = hSuccessListener;
            request.hErrorListener = hErrorListener;
            request.fetchAllParentalControlFromCloudMediaM(playlistMethodBuilder);
        }
    }

    /**
     * Inner class: execute works on the enclosing request and its dbScope instead of creating a
     * new request.
     */
    public final class UpdateParentalControlToCloudMediaMBuilder implements PMMParentalControlRequestBuilder {

        @m_2 
        Function1<? super PSCloudError, y2_2> hErrorListener;
        @m_2 
        Function2<? super Integer, Object, y2_2> hSuccessListener;
        @m_2 
        UpdateParentalControl updateParentalControl;

        public UpdateParentalControlToCloudMediaMBuilder() { }
        
        @Override 
        @l_2
        public UpdateParentalControlToCloudMediaMBuilder onErrorResponse(@l_2 Function1<? super PSCloudError, y2_2> errorListener) {
            l0_2.p(errorListener, "listener");
            this.hErrorListener = errorListener;
            return this;
        }

        @Override 
        @l_2
        public UpdateParentalControlToCloudMediaMBuilder onSuccessResponse(@l_2 Function2<? super Integer, Object, y2_2> successListener) {
            l0_2.p(successListener, "listener");
            this.hSuccessListener = successListener;
            return this;
        }
        
        /**
         * Rejects a null payload when called. If this is never called, the configuration passed on
         * carries a null payload.
         */
        @l_2 
        public final UpdateParentalControlToCloudMediaMBuilder setRequiredParams(@l_2 UpdateParentalControl updateParentalControl) {
            l0_2.p(updateParentalControl, "updateParentalControl");
            this.updateParentalControl = updateParentalControl;
            return this;
        }

        public final void execute() {
            final PMediaMCloudConfiguration playlistMethodBuilder = new PMediaMCloudConfiguration();
            PMMParentalControlRequest request = PMMParentalControlRequest.this;
            playlistMethodBuilder.updateParentalControl = updateParentalControl;
            // The update is started from a task on the enclosing request's dbScope, not directly
            // on the calling thread.
            i_2.e(request.dbScope, null, null, new UpdateParentalControlExecuteTask(PMMParentalControlRequest.this, this, playlistMethodBuilder, null), 3, null);
        }
    }
}
