/*
 * Turns a login JSON string into SDK configuration and reports one result to the callback on the
 * main thread. The result is LoginSuccessStash after parsing, LoginKeyError for blank input, or
 * LoginProcessingError for any exception.
 */
package app.epg

import app.api.endpoints.ConfigParser
import app.api.endpoints.StringUtils
import app.config.PsConfigurations
import app.config.RemoteConfig2
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject

/**
 * Applies the login JSON to the SDK config model and reports the result to
 * [callback] on the main thread.
 */
class LoginSubmitJob(
    private val jsonData: String,
    private val loginParams: PsConfigurations,
    private val manager: StreamRepository,
    private val callback: (Any?) -> Unit
) {

    suspend fun run() {
        try {
            // Blank input skips parsing entirely and leaves the config model untouched.
            val loginToken = if (!StringUtils.isNullOrBlankOrNullText(jsonData)) {
                val remoteConfig =
                    RemoteConfig2().apply { appCode = loginParams.appCode; applicationId = loginParams.applicationId; debug = loginParams.isDebug }
                val configModel = manager.psData.configModel
                // The login code is written before parsing, so it stays set on the shared model
                // even if ConfigParser then throws.
                configModel.setLoginCode(loginParams.loginCode ?: "")
                ConfigParser.parse(
                    jsonURL = JSONObject(jsonData),
                    configModel = configModel,
                    remoteConfig2 = remoteConfig
                )
                LoginSuccessStash()
            } else {
                LoginKeyError
            }
            launchOnMain { callback.invoke(loginToken) }
        } catch (e: Exception) {
            // Covers malformed JSON as well as failures inside ConfigParser.
            launchOnMain { callback.invoke(LoginProcessingError) }
        }
    }
}
