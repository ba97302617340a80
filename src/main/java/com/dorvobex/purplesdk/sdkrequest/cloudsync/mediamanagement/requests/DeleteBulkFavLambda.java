/*
 * Deletes a batch of favourites by posting their ids as a JSON body. invoke takes a base URL and
 * an update model and serialises the id list under favorite_ids with Gson. It then resolves the
 * PsApiHolder through the request and launches a CombinedFlowBlock on that holder's scope. Results
 * go to a DeleteBulkFavouritesListener that receives the same id list. The method returns before
 * the network call completes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel;

import app.api.endpoints.ApiEndpoints;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.data.CombinedFlowBlock;
import app.data.PsApiHolder;

/**
 * <p>Lambda that deletes multiple favourites from cloud storage using the supplied update model.</p>
 *
 * @property request the playlist request handler used for making API calls
 */
public final class DeleteBulkFavLambda extends Lambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    public DeleteBulkFavLambda(PMediaMCloudPlaylistRequest request) {
        super(2);
        this.request = request;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String baseUrl = (String) o;
        UpdateFavInfoModel updateFavInfoModel = (UpdateFavInfoModel) o1;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(updateFavInfoModel, "updateFavInfoModel");
        // The same list object is both serialised into the body and handed to the listener.
        List<String> deleteFavouriteIds = updateFavInfoModel.getDeleteFavouriteIds();
        Map idsMap = MapsKt.mapOf(TuplesKt.to("favorite_ids", deleteFavouriteIds));
        // For example, ids "a" and "b" give {"favorite_ids":["a","b"]}.
        String json = new Gson().toJson(idsMap);
        RequestBody.Companion bodyFactory = RequestBody.Companion;
        Intrinsics.checkNotNull(json);
        // The body is sent with content type application/json.
        RequestBody requestBody = bodyFactory.create(json, MediaType.Companion.get("application/json"));
        PsApiHolder repository = this.request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.deleteBulkFavoritesUrl(baseUrl);
        DeleteBulkFavouritesListener callback = new DeleteBulkFavouritesListener(this.request, deleteFavouriteIds);
        // These checks throw before launch if the holder, URL, body or callback is null.
        repository.getClass();
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The request runs on the holder's scope, so it continues after this method returns.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new CombinedFlowBlock(repository, url, requestBody, callback).invoke(s, c));
        return Unit.INSTANCE;
    }
}
