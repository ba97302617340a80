package app.api

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The media-management API (config.cloud): login and register, profiles, favourites, history, parental control and
 * the AI search. Every URL comes whole from ApiEndpoints; the form fields from the request.
 */
interface SecondaryModel {
    @GET
    fun fetch(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchByName(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchDetails(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchItems(@Url url: String): Call<ResponseBody>

    @GET
    fun getResponse(@Url url: String): Call<ResponseBody>

    @GET
    suspend fun getBody(@Url url: String): ResponseBody

    @GET
    fun getAllProfiles(@Url url: String): Call<Map<String, List<AllProfilesModel>>>

    @GET
    fun getAvatarList(@Url url: String): Call<AvatarListModel>

    @GET
    fun getMapped(@Url url: String, @QueryMap params: Map<String, String>): Call<ResponseBody>

    /** Deletes a profile (profiles/delete?profile_id=). */
    @DELETE
    fun fetchResponse(@Url url: String): Call<ResponseBody>

    @PATCH
    fun patchResponse(@Url url: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun fetchRemote(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun fetchWithMap(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun fetchWithParams(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun getWithQuery(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun searchByParams(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun queryResponse(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun searchResponse(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @POST
    fun searchByQuery(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

    @POST
    fun postBulkFavourite(@Url url: String, @Body body: BulkFavouriteRequest): Call<ResponseBody>
}
