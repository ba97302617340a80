/*
 * Turns each favourite entry of an update model into a bulk-favourite request, stamps each one
 * with the current profile id, and wraps the whole list in one BulkFavouriteRequest. It then
 * launches a coroutine on the repository's scope that sends the batch to the bulk-favourites URL
 * through a FavouriteCollector. An AddBulkFavouritesListener built from the same playlist request
 * receives the outcome. invoke returns Unit as soon as the coroutine is launched, so the network
 * call finishes later and asynchronously.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.dorvobex.purplesdk.sdkmodels.UpdateFavInDetail;
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavoriteModelRequest;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import app.data.FavouriteCollector;
import app.data.PsApiHolder;

import app.api.endpoints.ApiEndpoints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import elmevia.ElmeViaKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public final class AddBulkFavoritesLambda extends Lambda implements Function2 {

    /**
     * Playlist request that supplies the current profile, the API repository and the listener's
     * context.
     */
    public final PMediaMCloudPlaylistRequest $request;

    public AddBulkFavoritesLambda(PMediaMCloudPlaylistRequest request) {
        super(2);
        $request = request;
    }

    @Override
    public final Object invoke(Object baseUrlArg, Object modelArg) {
        String baseUrl = (String) baseUrlArg;
        UpdateFavInfoModel updateFavInfoModel = (UpdateFavInfoModel) modelArg;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(updateFavInfoModel, "updateFavInfoModel");
        Iterable this_$iv = updateFavInfoModel.getFavorites();
        PMediaMCloudPlaylistRequest playlistRequest = $request;
        // The list starts at the source's size when it is a Collection, else at 10, so a 3-entry
        // favourites list allocates exactly 3 slots.
        Collection destination$iv$iv = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(this_$iv, 10)));
        Iterator iterator$iv$iv = this_$iv.iterator();

        while (iterator$iv$iv.hasNext()) {
            Object item$iv$iv = iterator$iv$iv.next();
            UpdateFavInDetail it = (UpdateFavInDetail) item$iv$iv;
            // A null entry maps to null and is still added below, so the output list always has
            // one element per input entry.
            BulkFavoriteModelRequest destination$iv$iv$iv = it != null ? ElmeViaKt.toBulkFavoriteRequest(it) : null;
            if (destination$iv$iv$iv != null) {
                // The profile is read again for every entry; a missing profile sets profile_id to
                // null rather than skipping the entry.
                UserProfileModel currentProfile = playlistRequest.getPsData().profile;
                destination$iv$iv$iv.setProfile_id(currentProfile != null ? currentProfile.getProfileId() : null);
            }

            destination$iv$iv.add(destination$iv$iv$iv);
        }

        List bulkFavoriteRequestList = (List) destination$iv$iv;
        BulkFavouriteRequest bulkFavouriteModelRequest = new BulkFavouriteRequest(bulkFavoriteRequestList);
        PsApiHolder repository = $request.getPSMediaManagementCloudApiRepository();
        String url = ApiEndpoints.addBulkFavoritesUrl(baseUrl);
        AddBulkFavouritesListener onResult = new AddBulkFavouritesListener($request);
        // The collector captures the repository, URL, body and listener, so none of them can
        // change after launch.
        BuildersKt.launch(repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new FavouriteCollector(repository, url, bulkFavouriteModelRequest, onResult).collectFavourites(s, c));
        return Unit.INSTANCE;
    }
}
