/*
 * Drives parental control sync between a cloud service and a local database, reporting outcomes
 * through a nullable error listener and a nullable success listener. Fetching passes the
 * configured base URL to ParentalControlBaseUrlHandler, and both that handler and the fetch
 * callback end in updateList. Adding and updating first pass the base URL and payload through
 * LoginUseCase helpers. Their callbacks then end in insertLocal or updateLocal. The repository,
 * database and session data come from lazy providers, and the three local-write helpers launch on
 * dbScope, so each returns before its database work ends.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.endpoints.LoginUseCase;
import app.data.PsApiHolder;
import app.config.AppSession;
import app.config.PMediaMCloudConfiguration;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel;
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl;
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMMParentalControlRequestBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PMMParentalControlRequest implements KoinComponent {
    
    /**
     * Resolved on first use by ApiRepositoryProvider, and LazyKt.lazy makes later reads return
     * that same instance.
     */
    @NotNull
    private final Lazy pSMediaManagementCloudApiRepository$delegate;
    /**
     * Shared by every local write this request launches; the constructor shows how its job is
     * built.
     */
    @NotNull
    private final CoroutineScope dbScope;
    
    /**
     * Left package-private so the callbacks in this package can reach the request. Each use checks
     * for null, so errors go unreported when it is unset.
     */
    @Nullable 
    Function1<? super PSCloudError, Unit> hErrorListener;
    @NotNull
    private final Lazy psData$delegate;
    /**
     * Read by the success notifiers when their coroutine bodies run, so a listener set before then
     * still receives the result.
     */
    @Nullable 
    Function2<? super Integer, Object, Unit> hSuccessListener;
    @NotNull
    private final Lazy psDatabase$delegate;
    
    /**
     * Only the Lazy wrappers are created here, and no lookup happens until a getter is first
     * called.
     */
    public PMMParentalControlRequest() {
        pSMediaManagementCloudApiRepository$delegate = LazyKt.lazy(new ApiRepositoryProvider(this));
        psDatabase$delegate = LazyKt.lazy(new PSDatabaseLookup(this));
        psData$delegate = LazyKt.lazy(new ParentalControlResolver(this));
        // SupervisorJob with no parent keeps this scope independent of any caller's job, and a
        // failed child does not cancel the other database writes. Dispatchers.IO keeps them off
        // the caller's thread.
        dbScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    /**
     * Uses KoinComponent's default implementation, so lookups go to the globally started Koin
     * instance.
     */
    @Override
    @NotNull
    public org.koin.core.Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @NotNull
    public final PSDatabase getPsDatabase() {
        return (PSDatabase) this.psDatabase$delegate.getValue();
    }

    /**
     * Resolves the repository on first call, and later calls return the same instance.
     */
    final PsApiHolder getPSMediaManagementCloudApiRepository() {
        return (PsApiHolder) this.pSMediaManagementCloudApiRepository$delegate.getValue();
    }

    /**
     * Session data whose profile field supplies the profile id for cloud calls;
     * ParentalControlBaseUrlHandler reads it at fetch time.
     */
    final AppSession getPsData() {
        return (AppSession) this.psData$delegate.getValue();
    }

    /**
     * A null result from the token-validated call goes to the error listener as code 6 with a
     * missing-parameters message. A non-null result means UpdateParentalControlAction has taken over.
     */
    final void addParentalControlToCloudMediaM(final PMediaMCloudConfiguration builder) {
        Unit unit = LoginUseCase.safeLet2(builder.baseUrl, builder.updateParentalControl, new UpdateParentalControlAction(this, builder));
        // Code 6 is also what the fetch and update paths use for missing inputs, so a listener can
        // tell them apart only by message, and only the fetch message differs.
        if (unit == null) {
            Function1<? super PSCloudError, Unit> function1 = this.hErrorListener;
            if (function1 != null) {
                function1.invoke(new PSCloudError(new IllegalStateException("Do not forget to pass required parameters"), 6, "Do not forget to pass required parameters"));
            }
        }
    }

    /**
     * Static so callbacks holding only the request can call it. The model may be null, because
     * ParentalControlAddCallback passes null when the cloud call fails. The insert runs later on
     * dbScope, so this returns before any database write.
     */
    static final void addParentalControlToCloudMediaM$insertLocal(PMMParentalControlRequest request, PMediaMCloudConfiguration builder, ParentalControlModel model) {
        BuildersKt.launch(request.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertLocalParentalControlTask(model, request, builder));
    }

    /**
     * Private, so only FetchAllParentalControlFromCloudMediaMBuilder.execute reaches it. The
     * handler returns Unit in every branch, so the code-6 report is reached only through a null
     * base URL, while any non-null URL, empty included, goes to the handler.
     */
    private final void fetchAllParentalControlFromCloudMediaM(final PMediaMCloudConfiguration builder) {
        String str = builder.baseUrl;
        ParentalControlBaseUrlHandler action = new ParentalControlBaseUrlHandler(this);
        Intrinsics.checkNotNullParameter(action, "function");
        Unit unit = (Unit) (str != null ? action.invoke(str) : null);
        if (unit == null) {
            Function1<? super PSCloudError, Unit> function1 = this.hErrorListener;
            if (function1 != null) {
                function1.invoke(new PSCloudError(new IllegalStateException("Do not forget to pass required credential"), 6, "Do not forget to pass required credential"));
            }
        }
    }

    /**
     * The fetch paths in this package call this with an empty list when sync is off, the profile
     * is missing or the cloud call fails. SaveParentalControlsCoroutine then runs on dbScope with
     * that list.
     */
    static final void fetchAllParentalControlFromCloudMediaM$updateList(PMMParentalControlRequest request, List<ParentalControlModel> list) {
        BuildersKt.launch(request.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveParentalControlsCoroutine(list, request));
    }

    final void updateParentalControlToCloudMediaM(final PMediaMCloudConfiguration builder) {
        String str = builder.baseUrl;
        UpdateParentalControl updateParentalControl = builder.updateParentalControl;
        // The control id is read only when the payload is non-null, so a missing payload passes
        // null to safeLet3 instead of throwing. A null result then falls to the error report
        // below.
        Unit unit = (Unit) LoginUseCase.safeLet3(str, updateParentalControl, updateParentalControl != null ? updateParentalControl.getControlId() : null, new UpdateParentalControlLambda(this, builder));
        if (unit == null) {
            Function1<? super PSCloudError, Unit> function1 = this.hErrorListener;
            if (function1 != null) {
                function1.invoke(new PSCloudError(new IllegalStateException("Do not forget to pass required parameters"), 6, "Do not forget to pass required parameters"));
            }
        }
    }

    /**
     * ParentalControlUpdateCallback calls this from both its failure and success paths, so the
     * local update runs whatever the cloud outcome.
     */
    static final void updateParentalControlToCloudMediaM$updateLocal(PMMParentalControlRequest request, PMediaMCloudConfiguration builder) {
        BuildersKt.launch(request.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateLocalParentalControlTask(request, builder));
    }

    /**
     * Static builder: each execute creates a new request and a new configuration, copies the two
     * listeners onto the request and starts the fetch, so two calls run two independent fetches.
     */
    public static final class FetchAllParentalControlFromCloudMediaMBuilder implements PMMParentalControlRequestBuilder {
        @Nullable 
        private Function1<? super PSCloudError, Unit> hErrorListener;
        @Nullable 
        private Function2<? super Integer, Object, Unit> hSuccessListener;

        public FetchAllParentalControlFromCloudMediaMBuilder() { }
        
        @Override 
        @NotNull
        public FetchAllParentalControlFromCloudMediaMBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> errorListener) {
            Intrinsics.checkNotNullParameter(errorListener, "listener");
            this.hErrorListener = errorListener;
            return this;
        }

        @Override 
        @NotNull
        public FetchAllParentalControlFromCloudMediaMBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> successListener) {
            Intrinsics.checkNotNullParameter(successListener, "listener");
            this.hSuccessListener = successListener;
            return this;
        }

        public final void execute() {
            // No fields are set on this configuration, so the fetch sees whatever base URL
            // PMediaMCloudConfiguration holds after construction.
            final PMediaMCloudConfiguration playlistMethodBuilder = new PMediaMCloudConfiguration();
            PMMParentalControlRequest request = new PMMParentalControlRequest();
            request.hSuccessListener = hSuccessListener;
            request.hErrorListener = hErrorListener;
            request.fetchAllParentalControlFromCloudMediaM(playlistMethodBuilder);
        }
    }

    /**
     * Inner builder that needs an existing request, as in request.new
     * UpdateParentalControlToCloudMediaMBuilder(). Its execute works on that request and its
     * dbScope rather than a fresh one.
     */
    public final class UpdateParentalControlToCloudMediaMBuilder implements PMMParentalControlRequestBuilder {

        @Nullable 
        Function1<? super PSCloudError, Unit> hErrorListener;
        @Nullable 
        Function2<? super Integer, Object, Unit> hSuccessListener;
        @Nullable 
        UpdateParentalControl updateParentalControl;

        public UpdateParentalControlToCloudMediaMBuilder() { }
        
        @Override 
        @NotNull
        public UpdateParentalControlToCloudMediaMBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> errorListener) {
            Intrinsics.checkNotNullParameter(errorListener, "listener");
            this.hErrorListener = errorListener;
            return this;
        }

        @Override 
        @NotNull
        public UpdateParentalControlToCloudMediaMBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> successListener) {
            Intrinsics.checkNotNullParameter(successListener, "listener");
            this.hSuccessListener = successListener;
            return this;
        }
        
        /**
         * Stores the payload used by execute; without this call, execute hands on a null payload.
         */
        @NotNull 
        public final UpdateParentalControlToCloudMediaMBuilder setRequiredParams(@NotNull UpdateParentalControl updateParentalControl) {
            Intrinsics.checkNotNullParameter(updateParentalControl, "updateParentalControl");
            this.updateParentalControl = updateParentalControl;
            return this;
        }

        public final void execute() {
            final PMediaMCloudConfiguration playlistMethodBuilder = new PMediaMCloudConfiguration();
            // The listeners stay on this builder rather than being copied onto the request, and
            // the builder itself is passed to UpdateParentalControlExecuteTask.
            PMMParentalControlRequest request = PMMParentalControlRequest.this;
            playlistMethodBuilder.updateParentalControl = updateParentalControl;
            BuildersKt.launch(request.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateParentalControlExecuteTask(PMMParentalControlRequest.this, this, playlistMethodBuilder));
        }
    }
}
