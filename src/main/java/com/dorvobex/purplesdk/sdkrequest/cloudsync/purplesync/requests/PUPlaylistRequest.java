/*
 * Runs the cloud playlist operations: upload a local connection as a cloud playlist, fetch the
 * user's cloud playlists, or delete one. Results go to an optional success listener and error
 * listener. Each builder creates a new PUPlaylistRequest, copies its listeners onto it and calls
 * one private operation, so each request object serves a single call. Network calls run in the
 * playlist repository's scope. Database work and follow-up steps run in dbScope. Koin supplies the
 * repository and the database lazily, on first use.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.AddPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudPlaylistRequestBuilder;

import app.config.PCloudConfiguration;

import app.dao.ConnectionInfoDaoImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.dorvobex.purplesdk.sdkcallbacks.DataListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.data.MapCollector;
import app.data.PlaylistRequestHandler;

import app.api.endpoints.ApiEndpoints;
import app.api.endpoints.LoginUseCase;

public final class PUPlaylistRequest implements KoinComponent {

    /**
     * Takes an integer response code and a result object, and successListenerCall always passes an
     * empty string as that object. When null, success is not reported.
     */
    @Nullable
    Function2<? super Integer, Object, Unit> hSuccessListener;
    /**
     * Receives failures as PSCloudError. Codes set in this class are 1 for a failed upload
     * request, 6 for missing credentials and 34 for cloud sync being off. Helper callbacks add
     * others, such as 24 for a response that cannot be parsed. When null, errors are dropped.
     */
    @Nullable
    Function1<? super PSCloudError, Unit> hErrorListener;

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others launched here.
     * Dispatchers.IO keeps database work off the caller's thread.
     */
    @NotNull
    final CoroutineScope dbScope;
    @NotNull
    private final Lazy pSCloudPlaylistApiRepository;
    @NotNull
    private final Lazy psDatabase;

    public PUPlaylistRequest() {
        pSCloudPlaylistApiRepository = LazyKt.lazy(new PlaylistRepositoryResolver(this));
        psDatabase = LazyKt.lazy(new PUPlaylistDatabaseProvider(this));
        dbScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    /**
     * The limit count below runs synchronously on the caller's thread before anything is launched.
     * With cloud sync off, only the code 34 error is raised.
     */
    private void uploadCloudSyncUserPlaylist(@NotNull PCloudConfiguration requestParams) {
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            final ConnectionInfoModel connectionInfoModel = requestParams.connectionInfoModel;
            // Count the local connections that are already linked to a cloud playlist and user
            ConnectionInfoDaoImpl connectionInfoDao = (ConnectionInfoDaoImpl) getPsDatabase().connectionInfoDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "SELECT COUNT(*) FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
                    0);
            connectionInfoDao.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(connectionInfoDao.database, query, false, null);
            long count;
            try {
                // An empty cursor counts as 0. The finally block closes the cursor and releases
                // the pooled query even if reading throws.
                count = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            } finally {
                cursor.close();
                query.release();
            }
            // More than 5 linked connections stops the upload. A coroutine is launched in dbScope
            // and no request is sent. Example: 6 linked rows stop it, while 5 still upload.
            if (count > 5) {
                BuildersKt.launch(dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistMainThreadCoroutine(this));
                return;
            }

            // Starts empty. With a null model no fields are sent. A null login type, or one that
            // no case matches, sends at most reseller_code.
            Map<String, String> params = new LinkedHashMap<>();
            if (connectionInfoModel != null) {
                PSLoginType loginType = connectionInfoModel.getLoginType();
                // The enum constant's name is compared as a string in the switch.
                String loginTypeName = loginType != null ? loginType.name() : null;
                if (loginTypeName != null) {
                    // XSTREAM, DNS_LOGIN and ONESTREAM send the same five fields and differ only
                    // in type. LOGIN_WITH_CODE is sent as DNS_LOGIN. String.valueOf turns a null
                    // field into the text "null" instead of leaving it out.
                    switch (loginTypeName) {
                        case "XSTREAM":
                            params = MapsKt.mutableMapOf(
                                    TuplesKt.to("type", AddPlaylistType.XSTREAM.getType()),
                                    TuplesKt.to("playlist_name", String.valueOf(connectionInfoModel.getPlaylistName())),
                                    TuplesKt.to("username", String.valueOf(connectionInfoModel.getUsername())),
                                    TuplesKt.to("password", String.valueOf(connectionInfoModel.getPassword())),
                                    TuplesKt.to("dns", String.valueOf(connectionInfoModel.getDomainUrl()))
                            );
                            break;
                        case "DNS_LOGIN":
                        case "LOGIN_WITH_CODE":
                            params = MapsKt.mutableMapOf(
                                    TuplesKt.to("type", AddPlaylistType.DNS_LOGIN.getType()),
                                    TuplesKt.to("playlist_name", String.valueOf(connectionInfoModel.getPlaylistName())),
                                    TuplesKt.to("username", String.valueOf(connectionInfoModel.getUsername())),
                                    TuplesKt.to("password", String.valueOf(connectionInfoModel.getPassword())),
                                    TuplesKt.to("dns", String.valueOf(connectionInfoModel.getDomainUrl()))
                            );
                            break;
                        case "ONESTREAM":
                            params = MapsKt.mutableMapOf(
                                    TuplesKt.to("type", AddPlaylistType.ONE_STREAM.getType()),
                                    TuplesKt.to("playlist_name", String.valueOf(connectionInfoModel.getPlaylistName())),
                                    TuplesKt.to("username", String.valueOf(connectionInfoModel.getUsername())),
                                    TuplesKt.to("password", String.valueOf(connectionInfoModel.getPassword())),
                                    TuplesKt.to("dns", String.valueOf(connectionInfoModel.getDomainUrl()))
                            );
                            break;
                        // M3U sends only the type, the playlist name and the domain URL, which
                        // goes under m3u_url.
                        case "M3U":
                            params = MapsKt.mutableMapOf(
                                    TuplesKt.to("type", AddPlaylistType.M3U.getType()),
                                    TuplesKt.to("playlist_name", String.valueOf(connectionInfoModel.getPlaylistName())),
                                    TuplesKt.to("m3u_url", String.valueOf(connectionInfoModel.getDomainUrl()))

                            );
                            break;
                    }
                }

                // reseller_code is added to whichever map was chosen. mutableMapOf returns a
                // mutable map, so put works there too.
                if (connectionInfoModel.getResellerCode() != null) {
                    params.put("reseller_code", connectionInfoModel.getResellerCode());
                }
            }

            PlaylistRequestHandler pSCloudPlaylistApiRepository = getPSCloudPlaylistApiRepository();
            // In dev mode a fixed development endpoint is used. Otherwise the URL comes from the
            // SDK's user base URL.
            final String baseUrl =
                    PurpleSDK.Companion.isDevModeOn() ?
                            "https://dev.login.example/api/add-playlists"
                            :
                            ApiEndpoints.addPlaylistsUrl(PurpleSDK.Companion.getPurpleUserBaseUrl());

            DataListener callback = new DataListener() {

                @Override
                public void onSdkResponse(@Nullable Object result) {
                    // The response is handed, with the model it came from, to
                    // LoginResponseCoroutine in dbScope. The follow-up work therefore runs on the
                    // IO dispatcher.
                    BuildersKt.launch(dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginResponseCoroutine(result, connectionInfoModel, PUPlaylistRequest.this));

                }

                @Override
                public void onSdkError(@NotNull Throwable t) {
                    if (hErrorListener != null) {
                        // Any failure of the upload request is reported as code 1, with no extra
                        // message.
                        hErrorListener.invoke(new PSCloudError(t, 1, null));
                    }
                }

                @Override
                public void onSdkToken(@NotNull String accessToken) {

                }
            };
            // Copied into a final local because params is reassigned above, and a lambda can only
            // capture effectively final variables.
            final Map<String, String> playlistParams = params;
            // The launch returns at once. The result arrives only through the callback.
            BuildersKt.launch(pSCloudPlaylistApiRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MapCollector(pSCloudPlaylistApiRepository, baseUrl, playlistParams, callback).collectMap(c));
        } else {
            if (hErrorListener != null) {
                hErrorListener.invoke(new PSCloudError(new IllegalStateException("cloud sync is not activated"), 34, "cloud sync is not activated"));
            }
        }
    }


    /**
     * With cloud sync off, no request is made and fetchLocalAndCloudConnection runs with an empty
     * cloud list. With it on, GetPlaylistCloudUser is invoked with the base URL. A null URL or a
     * null result from that function reports code 6.
     */
    private void getPlaylistCloudUser(@NotNull PCloudConfiguration params) {
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            String s = params.baseUrl;
            Function1 function = new GetPlaylistCloudUser(this);
            // The request only runs when a base URL is known
            if ((s != null ? function.invoke(s) : null) == null) {
                invokeError("Do not forget to pass required credential");
            }
            return;
        }
        fetchLocalAndCloudConnection(CollectionsKt.emptyList());
    }

    /**
     * This does not check whether cloud sync is on. safeLet2 returning null is treated as missing
     * credentials, code 6.
     */
    private void deletePlaylistCloudUser(@NotNull PCloudConfiguration params) {
        // The delete only runs when both the base URL and the user id are set
        if (LoginUseCase.safeLet2(params.baseUrl, params.uid, new DeletePlaylistSync(this, params)) == null) {
            invokeError("Do not forget to pass required credential");
        }
    }

    /**
     * Code 6, with the message used as both the exception text and the error text.
     */
    private void invokeError(String anObject) {
        if (hErrorListener != null) {
            hErrorListener.invoke(new PSCloudError(new IllegalStateException(anObject), 6, anObject));
        }
    }

    /**
     * Does nothing when no success listener is set.
     */
    final void successListenerCall(int responseCode) {
        if (hSuccessListener != null) {
            hSuccessListener.invoke(responseCode, "");
        }
    }

    /**
     * Launches ClearConnectionCoroutine in dbScope and returns at once. The playlist id may be
     * null.
     */
    public final void deletePlaylistFromLocal(long uid, @Nullable String palyalistId) {
        BuildersKt.launch(dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearConnectionCoroutine(this, uid, palyalistId));
    }

    /**
     * Null and empty lists are passed to GetConnectionsCoroutine unchanged and handled there, in
     * dbScope.
     */
    public final void fetchLocalAndCloudConnection(@Nullable List<Playlist> playlistModelList) {
        BuildersKt.launch(dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetConnectionsCoroutine(this, playlistModelList));
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Uses the default global Koin instance. The lazy providers depend on it when the request
        // is not a KoinScopeComponent.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The connection model and both listeners are optional. Each execute call builds a new request
     * and sends a new upload.
     */
    public static final class UploadPlaylistCloudUserBuilder implements PCloudPlaylistRequestBuilder {
        @Nullable
        private ConnectionInfoModel connectionInfoModel;
        @Nullable
        private Function2<? super Integer, Object, Unit> hSuccessListener;
        @Nullable
        private Function1<? super PSCloudError, Unit> hErrorListener;

        @NotNull
        public final UploadPlaylistCloudUserBuilder setConnectionInfoModel(@Nullable ConnectionInfoModel connectionInfoModel) {
            this.connectionInfoModel = connectionInfoModel;
            return this;
        }

        public final void execute() {
            // Only connectionInfoModel is set, because uploadCloudSyncUserPlaylist reads nothing
            // else from the configuration.
            PCloudConfiguration requestParams = new PCloudConfiguration();
            requestParams.connectionInfoModel = connectionInfoModel;
            PUPlaylistRequest plRequest = new PUPlaylistRequest();
            plRequest.hSuccessListener = hSuccessListener;
            plRequest.hErrorListener = hErrorListener;
            plRequest.uploadCloudSyncUserPlaylist(requestParams);
        }

        @Override
        public @NotNull UploadPlaylistCloudUserBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> onSuccessResponse) {
            Intrinsics.checkNotNullParameter(onSuccessResponse, "onSuccessResponse");
            hSuccessListener = onSuccessResponse;
            return this;
        }

        @Override
        public @NotNull UploadPlaylistCloudUserBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> onErrorResponse) {
            Intrinsics.checkNotNullParameter(onErrorResponse, "onErrorResponse");
            hErrorListener = onErrorResponse;
            return this;
        }

    }

    /**
     * execute passes a new, unfilled configuration, so the base URL is whatever
     * PCloudConfiguration holds by default.
     */
    public static final class GetPlaylistCloudUserBuilder implements PCloudPlaylistRequestBuilder {
        @Nullable
        private Function2<? super Integer, Object, Unit> hSuccessListener;
        @Nullable
        private Function1<? super PSCloudError, Unit> hErrorListener;


        public final void execute() {
            PCloudConfiguration requestParams = new PCloudConfiguration();
            PUPlaylistRequest playlistRequest = new PUPlaylistRequest();
            playlistRequest.hSuccessListener = hSuccessListener;
            playlistRequest.hErrorListener = hErrorListener;
            playlistRequest.getPlaylistCloudUser(requestParams);
        }

        @Override
        public @NotNull GetPlaylistCloudUserBuilder  onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> onSuccessResponse) {
            Intrinsics.checkNotNullParameter(onSuccessResponse, "onSuccessResponse");
            hSuccessListener = onSuccessResponse;
            return this;
        }

        @Override
        public @NotNull GetPlaylistCloudUserBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> onErrorResponse) {
            Intrinsics.checkNotNullParameter(onErrorResponse, "onErrorResponse");
            hErrorListener = onErrorResponse;
            return this;
        }

    }

    /**
     * The playlist id may be null. The user id comes from a primitive long, so it is never null.
     */
    public static final class DeletePlaylistCloudUserBuilder implements PCloudPlaylistRequestBuilder {
        @Nullable
        private String playlistId;
        @Nullable
        private Function2<? super Integer, Object, Unit> hSuccessListener;
        @Nullable
        private Function1<? super PSCloudError, Unit> hErrorListener;
        @Nullable
        private Long uId;

        public DeletePlaylistCloudUserBuilder( @Nullable String playlistId,long uId) {
            this.playlistId = playlistId;
            this.uId = uId;
        }

        public final void execute() {
            PCloudConfiguration requestParams = new PCloudConfiguration();
            requestParams.playlistId = playlistId;
            // The boxed uId is never null, so whether the delete runs depends on the base URL.
            requestParams.uid = uId;
            PUPlaylistRequest playlistRequest = new PUPlaylistRequest();
            playlistRequest.hSuccessListener = hSuccessListener;
            playlistRequest.hErrorListener = hErrorListener;
            playlistRequest.deletePlaylistCloudUser(requestParams);
        }

        @Override
        public @NotNull DeletePlaylistCloudUserBuilder onSuccessResponse(@NotNull Function2<? super Integer, Object, Unit> onSuccessResponse) {
            Intrinsics.checkNotNullParameter(onSuccessResponse, "onSuccessResponse");
            hSuccessListener = onSuccessResponse;
            return this;
        }

        @Override
        public @NotNull DeletePlaylistCloudUserBuilder onErrorResponse(@NotNull Function1<? super PSCloudError, Unit> onErrorResponse) {
            Intrinsics.checkNotNullParameter(onErrorResponse, "onErrorResponse");
            hErrorListener = onErrorResponse;
            return this;
        }
    }

    /**
     * The first call runs the Koin lookup, and later calls reuse the same instance. LazyKt.lazy
     * synchronizes by default.
     */
    final PlaylistRequestHandler getPSCloudPlaylistApiRepository() {
        return (PlaylistRequestHandler) pSCloudPlaylistApiRepository.getValue();
    }

    /**
     * Resolved once through PUPlaylistDatabaseProvider. The first call may happen on the caller's
     * thread during the upload count.
     */
    final PSDatabase getPsDatabase() {
        return (PSDatabase) psDatabase.getValue();
    }
}
