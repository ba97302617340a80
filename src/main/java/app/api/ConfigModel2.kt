package app.api

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Calls of the playlist servers (Xtream-codes player_api.php, OneStream b2c API, M3U and EPG files, device-code and
 * DNS endpoints) and of the metadata services; every URL comes whole from the caller.
 */
interface ConfigModel2 {
    @GET
    fun fetch(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchById(@Url url: String): Call<ResponseBody>

    @POST
    fun post(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

    /** Device-code check: the code and the MAC address as two form parts. */
    @Multipart
    @POST
    fun search(@Url url: String, @Part("code") code: RequestBody, @Part("mac") mac: RequestBody): Call<ResponseBody>

    @GET
    fun fetchVpnModel(@Url url: String): Call<VpnModel>

    @GET
    fun getModel(@Url url: String): Call<TmdbModel>

    @GET
    fun searchTmdb(@Url url: String): Call<SearchTmdbModel>

    @GET
    fun searchPerson(@Url url: String): Call<SearchActorTmdbModel>

    @GET
    fun searchOmdb(@Url url: String): Call<SearchOMDBModel>
}
