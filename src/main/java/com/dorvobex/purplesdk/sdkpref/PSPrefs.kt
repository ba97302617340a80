package com.dorvobex.purplesdk.sdkpref

import android.content.Context
import android.content.SharedPreferences
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PMediaDataLoginCModel
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The SDK's stored state, one SharedPreferences file keyed by PSPrefConst names: the active
 * connection and profile, the cached remote config and country list, the cloud tokens and
 * credentials, and the purchase flag. Models are stored as JSON. initialize must run first.
 */
object PSPrefs {
    private const val PREFS_NAME = "ps_sdk_prefs"
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun initialize(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun saveValue(key: PSPrefConst, value: String) {
        prefs.edit().putString(key.name, value).apply()
    }

    fun getString(key: PSPrefConst, defaultValue: String): String =
        prefs.getString(key.name, defaultValue) ?: defaultValue

    fun clearPref() {
        prefs.edit().clear().apply()
    }

    fun clearPrefWithKey(key: PSPrefConst) {
        prefs.edit().remove(key.name).apply()
    }

    private fun <T> read(key: PSPrefConst, type: Class<T>): T? =
        prefs.getString(key.name, null)?.let { gson.fromJson(it, type) }

    private fun write(key: PSPrefConst, value: Any?) {
        if (value == null) {
            prefs.edit().remove(key.name).apply()
            return
        }
        prefs.edit().putString(key.name, gson.toJson(value)).apply()
    }

    /** True once a connection has been stored as the active one. */
    val isFoundActiveConnection: Boolean
        get() = prefs.contains(PSPrefConst.PS_KEY_CONNECTION_INFO_MODEL.name)

    /** The active connection; an empty model while none is stored (isFoundActiveConnection tells them apart). */
    val connectionModel: ConnectionInfoModel
        get() = read(PSPrefConst.PS_KEY_CONNECTION_INFO_MODEL, ConnectionInfoModel::class.java) ?: ConnectionInfoModel()

    fun setConnectionModel(model: ConnectionInfoModel?) {
        write(PSPrefConst.PS_KEY_CONNECTION_INFO_MODEL, model)
    }

    fun getActivateProfile(): UserProfileModel? =
        read(PSPrefConst.PS_KEY_PROFILE_INFO_MODEL, UserProfileModel::class.java)

    fun setActivateProfile(profile: UserProfileModel?) {
        write(PSPrefConst.PS_KEY_PROFILE_INFO_MODEL, profile)
    }

    val isFoundRemoteConfigFromCache: Boolean
        get() = prefs.contains(PSPrefConst.PS_KEY_REMOTE_CONFIG.name)

    /** The last remote config stored by setConfig, or an empty config when none is stored. */
    val configs: ConfigModel
        get() = read(PSPrefConst.PS_KEY_REMOTE_CONFIG, ConfigModel::class.java) ?: ConfigModel()

    fun setConfig(config: ConfigModel?) {
        write(PSPrefConst.PS_KEY_REMOTE_CONFIG, config)
    }

    var countries: List<PSCountryModel>
        get() = prefs.getString(PSPrefConst.PS_KEY_COUNTRY.name, null)
            ?.let { gson.fromJson<List<PSCountryModel>>(it, object : TypeToken<List<PSCountryModel>>() {}.type) }
            ?: emptyList()
        set(value) = write(PSPrefConst.PS_KEY_COUNTRY, value)

    var purchasedStatus: Boolean
        get() = prefs.getBoolean(PSPrefConst.PS_KEY_PURCHASED.name, false)
        set(value) {
            prefs.edit().putBoolean(PSPrefConst.PS_KEY_PURCHASED.name, value).apply()
        }

    val purpleUserAccessToken: String?
        get() = prefs.getString(PSPrefConst.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN.name, null)

    fun savePurpleUserAccessToken(token: String) {
        saveValue(PSPrefConst.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN, token)
    }

    val purpleMediaAccessToken: String?
        get() = prefs.getString(PSPrefConst.PS_KEY_MEDIA_M_ACCESS_TOKEN.name, null)

    fun savePurpleMediaAccessToken(token: String) {
        saveValue(PSPrefConst.PS_KEY_MEDIA_M_ACCESS_TOKEN, token)
    }

    /** The stored cloud-user credentials, or empty ones when none are stored. */
    val pUserLoginCModel: PUserLoginCModel
        get() = read(PSPrefConst.PS_KEY_PURPLE_USER_LOGIN_C_MODEl, PUserLoginCModel::class.java) ?: PUserLoginCModel()

    fun savePurpleUserLoginCModel(model: PUserLoginCModel) {
        write(PSPrefConst.PS_KEY_PURPLE_USER_LOGIN_C_MODEl, model)
    }

    val pMediaDataLoginCModel: PMediaDataLoginCModel?
        get() = read(PSPrefConst.PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl, PMediaDataLoginCModel::class.java)

    fun savePurpleMediaDataLoginCModel(model: PMediaDataLoginCModel) {
        write(PSPrefConst.PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl, model)
    }
}
