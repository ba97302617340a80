/*
 * Renames a profile on the server once its id is known. It builds a two-entry parameter map of
 * profile_id and profile_name, resolves the rename URL from the captured path, and launches a
 * LoadMapFlow on the login request's repository scope. A RenameProfileListener wrapping the
 * captured callback receives the result. invoke returns Unit right after launching, so the request
 * completes later.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.data.LoadMapFlow;
import app.data.PsApiHolder;

import app.api.endpoints.ApiEndpoints;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class RenameProfileLambda extends Lambda implements Function1 {

    public final String $profileName;
    public final PMediaMCloudLoginRequest $loginRequest;
    public final String $profileUrlPath;
    public final Function1 $callback;

    /**
     * The callback is taken as a RenameProfileAction and is stored and used only as a one-argument
     * function.
     */
    public RenameProfileLambda(String profileName, PMediaMCloudLoginRequest loginRequest, String profileUrlPath, RenameProfileAction callback) {
        super(1);
        $profileName = profileName;
        $loginRequest = loginRequest;
        $profileUrlPath = profileUrlPath;
        $callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        String profileId = (String) o;
        // A null id throws here, before any map is built or request launched.
        Intrinsics.checkNotNullParameter(profileId, "profileId");
        // The map is immutable and captured by the flow, so the name sent is the one fixed at
        // construction.
        Map paramsMap = MapsKt.mapOf(TuplesKt.to("profile_id", profileId), TuplesKt.to("profile_name", $profileName));
        PsApiHolder repository = $loginRequest.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.renameProfileUrl($profileUrlPath);
        RenameProfileListener onResult = new RenameProfileListener($callback);
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadMapFlow(repository, url, paramsMap, onResult).invoke(c));
        return Unit.INSTANCE;
    }
}
