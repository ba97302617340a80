package app.api

import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The QR-login service (ioQrLoginBaseUrl): a new login session, then its status. */
interface PrimaryModel {
    @GET
    fun generateQr(@Url url: String): Call<PSQRGenerateResponse>

    @GET
    fun checkStatus(@Url url: String): Call<ResponseBody>
}
