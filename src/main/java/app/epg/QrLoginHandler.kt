/*
 * Reads a QR-login reply, stores its url and code in the shared config and persists it, then
 * reports the outcome to onComplete on the main thread. Every failure path, including a thrown
 * exception, reports false.
 */
package app.epg

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import app.data.SdkRepository
import app.api.endpoints.JsonUtils
import org.json.JSONObject
import com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream

internal suspend fun handleQrLogin(data: Any?, psService: SdkRepository, onComplete: (Boolean) -> Unit) {
    try {
        // A reply handed on as a stream (the file ReceiptFileCollector passes) is read as text.
        val data = AutoDeleteFileInputStream.textOf(data)
        // Anything that is still not text after the stream step ends the handler with false.
        val dataObjStr = (data as? String) ?: run {
            launchOnMain {
                onComplete(false)
            }
            return
        }
        // Malformed JSON throws here and reaches the catch, which reports false.
        val jsonObject = JSONObject(dataObjStr)

        // Both keys must be present; only then is the config changed and saved.
        if (jsonObject.has("url") && jsonObject.has("code")) {
            psService.psData.config.qrUrl = JsonUtils.getStringOrEmpty(jsonObject, "url")
            psService.psData.config.qrCode = JsonUtils.getStringOrEmpty(jsonObject, "code")
            PSPrefs.setConfig(psService.psData.config)
            launchOnMain {
                onComplete(true)
            }
        } else {
            launchOnMain {
                onComplete(false)
            }
        }
    } catch (e: Exception) {
        launchOnMain {
            onComplete(false)
        }
    }
}
