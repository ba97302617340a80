/*
 * Builds the create-profile request for one playlist id and starts it on the API holder's scope.
 * invoke fills a map from the playlist id, the stored profile name, and the configuration's pin,
 * image and parental pin. It adds the device id only when that id is set. It then builds the URL
 * from the stored profileImage string and launches a SessionFetchSimpleCoroutine that reports to a
 * CreateProfileListener holding the request and configuration. Unit is returned right after the
 * launch.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.api.endpoints.ApiEndpoints;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import app.data.PsApiHolder;
import app.data.SessionFetchSimpleCoroutine;

import app.config.PMediaMCloudConfiguration;

import kotlin.collections.MapsKt;

/**
 * <p>Lambda that creates a profile user in the cloud using the provided playlist identifier.</p>
 *
 * @property profileName the name of the profile to create
 * @property profile the profile configuration containing credentials and image details
 * @property request the login request handler for API calls
 * @property profileImage the value the create-profile URL is built from
 */
public final class CreateProfileUserLambda extends Lambda implements Function1 {
    public final String profileName;
    public final PMediaMCloudConfiguration profile;
    public final PMediaMCloudLoginRequest request;
    public final String profileImage;

    public CreateProfileUserLambda(String profileName, PMediaMCloudConfiguration profile,
                            PMediaMCloudLoginRequest request, String profileImage) {
        super(1);
        this.profileName = profileName;
        this.profile = profile;
        this.request = request;
        this.profileImage = profileImage;
    }

    @Override
    public final Object invoke(Object o) {
        String playlistId = (String) o;
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        // There are five fixed pairs: playlist_id, profile_name, pin, profile_image and
        // parental_pin. A null pin, image or parental pin in the configuration is sent as an empty
        // string.
        Pair[] pairs = new Pair[5];
        pairs[0] = TuplesKt.to("playlist_id", playlistId);
        // The profile name is put as given, with no empty-string fallback.
        pairs[1] = TuplesKt.to("profile_name", profileName);
        String pin = profile.pin;
        if (pin == null) {
            pin = "";
        }
        pairs[2] = TuplesKt.to("pin", pin);
        String image = profile.profileImage;
        if (image == null) {
            image = "";
        }
        pairs[3] = TuplesKt.to("profile_image", image);
        String parentalPin = profile.parentalPin;
        if (parentalPin == null) {
            parentalPin = "";
        }
        pairs[4] = TuplesKt.to("parental_pin", parentalPin);
        // hashMapOf returns a mutable HashMap, which the optional deviceId put below relies on.
        Map params = MapsKt.hashMapOf(pairs);
        String deviceId = profile.deviceId;
        // Unlike the other fields, a null device id leaves the key out rather than sending an
        // empty string. When the id is set, the map has six entries.
        if (deviceId != null) {
            params.put("deviceId", deviceId);
        }
        PsApiHolder apiRepository = request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.addProfileUrl(profileImage);
        CreateProfileListener responseCallback = new CreateProfileListener(request, profile);
        // These checks throw before launch if the holder, URL, map or callback is null.
        apiRepository.getClass();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        CoroutineScope coroutineScope = apiRepository.scope;
        // The lambda ignores the launch scope and passes only the continuation to the coroutine's
        // invoke.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> new SessionFetchSimpleCoroutine(apiRepository, url, params, responseCallback).invoke(c));
        return Unit.INSTANCE;
    }
}
