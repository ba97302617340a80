package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import b00.i_2;

import app.data.LoadMapFlow;
import app.data.PsApiHolder;

import app.api.endpoints.ApiEndpoints;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import vv.x1_2;
import vv.y2_2;

import ww.l0_2;
import ww.n0_2;

import xv.n1_2;

/**
 * Called with the profile id once it is known. It posts profile_id and profile_name to the rename
 * URL built from profileUrlPath.
 */
public final class RenameProfileLambda extends n0_2 implements Function1 {

    public final String $profileName;
    public final PMediaMCloudLoginRequest $loginRequest;
    public final String $profileUrlPath;
    public final Function1 $callback;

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
        // The profile id must be present before the parameter map is built.
        l0_2.p(profileId, "profileId");
        Map paramsMap = n1_2.W(x1_2.a("profile_id", profileId), x1_2.a("profile_name", $profileName));
        PsApiHolder repository = $loginRequest.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.renameProfileUrl($profileUrlPath);
        // The only route from the posted request back to the caller is the callback wrapped in
        // onResult.
        PMediaMCloudLoginRequest$renameProfileMediaMUser$1$1$1 onResult = new PMediaMCloudLoginRequest$renameProfileMediaMUser$1$1$1($callback);
        i_2.e(repository.scope, null, null, new LoadMapFlow(repository, url, paramsMap, onResult, null), 3, null);
        return y2_2.a;
    }
}
