package app.api.endpoints

import app.config.RemoteConfig2
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Turns the remote config's JSON into the SDK's ConfigModel, whose field names are the config's
 * keys. The request's RemoteConfig2 is passed along with each stage.
 */
object ConfigParser {

    /** The first-stage config; keys it lacks keep ConfigModel's defaults. */
    @JvmStatic
    fun parseConfig(json: JSONObject, remoteConfig: RemoteConfig2): ConfigModel =
        Gson().fromJson(json.toString(), ConfigModel::class.java)

    /** The main config laid over the current one: each key it carries replaces the current value. */
    @JvmStatic
    fun mergeConfig(json: JSONObject, current: ConfigModel, remoteConfig: RemoteConfig2): ConfigModel {
        val merged = JSONObject(Gson().toJson(current))
        json.keys().forEach { key -> merged.put(key, json.get(key)) }
        return Gson().fromJson(merged.toString(), ConfigModel::class.java)
    }
}
