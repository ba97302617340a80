package app.data

import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/** Posts the device to add-device and emits the one response, HTTP errors included. */
class AddDeviceEmitter(
    private val repository: PUserDeviceService,
    private val url: String,
    private val model: AddDeviceModel
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(repository.apiInterface.addDevice(url, model).execute())
    }
}
