/*
 * Decides from a numeric result whether a credentials login for a PSLoginRequest may go ahead. For
 * -1, it blocks the calling thread while checking whether the StreamRepository already holds a
 * connection with the same login type, playlist name, URL and credentials. A match stops the
 * login: it reports error 35 when the draft updates a playlist and error 3 otherwise. Any other
 * value, or a -1 with no match, sends the draft to loginWithCredentials, and SdkLoginCallback
 * handles the reply.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.data.SdkRepository;
import app.epg.ConnectionExistsQuery;
import app.epg.StreamRepository;

import app.config.PsConfigurations;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

public final class LoginCallback extends Lambda implements Function1 {
    public final PSLoginRequest this$0;
    /**
     * The playlist draft whose fields are checked for duplicates and then sent to
     * loginWithCredentials.
     */
    public final PsConfigurations $playlistDraft;

    public LoginCallback(PSLoginRequest request, PsConfigurations psConfigurations) {
        super(1);
        this.this$0 = request;
        this.$playlistDraft = psConfigurations;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            // Only -1 triggers the duplicate check. For example, 7 goes straight to
            // loginWithCredentials.
            if (((Number) value).longValue() == -1L) {
                StreamRepository psAuthData = this.this$0.getPsAuthData();
                PsConfigurations playlistDraft = this.$playlistDraft;
                PSLoginType pSLoginType = playlistDraft.psLoginType;
                String playlistName = playlistDraft.playlistName;
                String baseUrl = playlistDraft.baseUrl;
                String username = playlistDraft.username;
                String password = playlistDraft.password;
                // runBlocking holds the calling thread until ConnectionExistsQuery returns its
                // boolean.
                if (BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ConnectionExistsQuery(psAuthData, pSLoginType, playlistName, baseUrl, password, username, null))) {
                    // An existing match is reported as 35 when updating and as 3 otherwise; in
                    // neither case does a login request go out.
                    if (this.$playlistDraft.updatePlaylist) {
                        Function1 errorListener = this.this$0.hErrorListener;
                        if (errorListener != null) {
                            ErrorDispatcher.dispatch(null, 35, errorListener);
                        }
                        return Unit.INSTANCE;
                    }
                    Function1 errorListener = this.this$0.hErrorListener;
                    if (errorListener != null) {
                        ErrorDispatcher.dispatch(null, 3, errorListener);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Reached when the value is not -1 or when no matching connection exists.
            SdkRepository requestHandler = this.this$0.getPsApiRepository();
            PsConfigurations playlistDraft = this.$playlistDraft;
            requestHandler.loginWithCredentials(playlistDraft, new SdkLoginCallback(playlistDraft, this.this$0));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including one from the blocking query, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (runBlocking declares InterruptedException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
