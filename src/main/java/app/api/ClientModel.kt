package app.api

import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The cloud-user API (config.login + "api/"): login, register, passwords, devices and playlists. Every URL comes
 * whole from ApiEndpoints; the form fields from the request.
 */
interface ClientModel {
    @POST
    fun login(@Url url: String, @Body body: UserLoginRequestModel): Call<ResponseBody>

    @POST
    fun addDevice(@Url url: String, @Body device: AddDeviceModel): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun load(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun update(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun fetchWithParams(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun searchByParams(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun getLogin(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun postLogin(@Url url: String, @FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    @GET
    fun fetchById(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchHeader(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchLoginResponse(@Url url: String): Call<ResponseBody>

    @PUT
    fun putResponse(@Url url: String): Call<ResponseBody>

    @GET
    fun deleteResponse(@Url url: String): Call<ResponseBody>
}
