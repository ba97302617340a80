/*
 * Performs one blocking receipt-verification call and emits its raw Retrofit response into the
 * collector, regardless of HTTP status. Transport errors throw instead of emitting.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.recording.VerifyReceiptReq
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class VerifyReceiptBlock(
    private val api: RecordingController,
    private val request: VerifyReceiptReq,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(api.recordingInterface.verifyReceipt(request).execute())
    }
}
