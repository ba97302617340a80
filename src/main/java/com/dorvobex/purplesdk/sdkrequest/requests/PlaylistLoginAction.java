/*
 * Handles a url and playlist name pair for a login request by starting a playlist lookup that runs
 * asynchronously. Both arguments must be non-null, or checkNotNullParameter throws. The lookup
 * runs as a coroutine in the scope of the request's StreamRepository, and its result goes to a
 * PlaylistLoginCallback that holds the same request, session data, url and name.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.config.PsConfigurations;

import app.epg.PlaylistConnectionLookup;
import app.epg.StreamRepository;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistLoginAction extends Lambda implements Function2 {
    public final PSLoginRequest $request;
    public final PsConfigurations $sessionData;

    public PlaylistLoginAction(PSLoginRequest pSLoginRequest, PsConfigurations psConfigurations) {
        super(2);
        this.$request = pSLoginRequest;
        this.$sessionData = psConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String playlistName = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(playlistName, "playlistName");
        StreamRepository authData = this.$request.getPsAuthData();
        // The callback is created before the launch so that the lookup can report back with all
        // four values it needs.
        PlaylistLoginCallback callback = new PlaylistLoginCallback(this.$request, this.$sessionData, str, playlistName);
        // Launch the playlist lookup on the auth data's coroutine scope
        BuildersKt.launch(authData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistConnectionLookup(playlistName, str, authData, callback, null));
        // Returns as soon as the coroutine is launched; the lookup finishes later and reports
        // through the callback.
        return Unit.INSTANCE;
    }
}
