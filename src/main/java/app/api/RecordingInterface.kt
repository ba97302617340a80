package app.api

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import com.dorvobex.purplesdk.sdkmodels.recording.VerifyReceiptReq
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The recording server (config.cloud_rec): receipt check, schedules, the list of recordings, cancel and delete. */
interface RecordingInterface {
    @POST("verify-receipt")
    fun verifyReceipt(@Body request: VerifyReceiptReq): Call<ResponseBody>

    @POST("schedule")
    fun scheduleRecording(@Body request: RecordingScheduleReq): Call<ResponseBody>

    @GET("recordings")
    fun fetchRange(@Query("page") page: Int, @Query("limit") limit: Int, @Query("status") status: String): Call<ResponseBody>

    /** Cancels the scheduled recording. */
    @PUT("recordings/{recordingId}/cancel")
    fun fetchResponse(@Path("recordingId") recordingId: String): Call<ResponseBody>

    /** Deletes the recording. */
    @DELETE("recordings/{recordingId}")
    fun fetch(@Path("recordingId") recordingId: String): Call<ResponseBody>
}
