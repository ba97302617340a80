/*
 * Turns JSON error bodies from the server into exceptions and builds the URLs and multipart form
 * bodies used for API requests. Both parsers read the body once and check top-level keys in a
 * fixed order: "errors", then "message", "msg" and "error". The first key found decides the
 * result, and any failure gives UnknownException. The URL builders join a base url and a path by
 * plain string formatting. Most paths have no leading slash, so their base must end with "/",
 * while the player_api and /play/b2c/v1/ builders add their own slash. JvmName exposes these
 * top-level functions to Java as static methods of ApiEndpoints.
 */
@file:JvmName("ApiEndpoints")

package app.api.endpoints

import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import com.dorvobex.purplesdk.sdkexception.UnknownException
import com.dorvobex.purplesdk.sdknums.PSStreamType

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.json.JSONObject

import java.net.URLEncoder


/**
 * Returns an exception rather than throwing one. It returns CustomException carrying the server's
 * text when one of the known shapes matches, and UnknownException otherwise. It returns as soon as
 * the first present top-level key is handled, so a body with both "errors" and "message" is judged
 * by "errors" alone.
 */
fun ResponseBody.toApiException(): Exception {
    return try {
        // string() reads the whole body and closes it, so neither the caller nor the other parser
        // can read this body again.
        val errorBody = this.string()
        // Text that is not a JSON object, such as an HTML error page or an empty body, makes
        // JSONObject throw, and the outer catch turns that into UnknownException.
        val json = JSONObject(errorBody)

        // Check for "errors" key
        if (json.has("errors")) {
            // getJSONObject throws if "errors" is an array or a string, which ends in
            // UnknownException without "message", "msg" or "error" being checked.
            val errors = json.getJSONObject("errors")
            // The branch order sets priority. Only the first field present in this order is
            // reported, and only its first message. For example, {"errors":{"password":["too
            // short"],"email":["taken"]}} gives CustomException("taken"). A present field with an
            // empty array gives UnknownException and does not fall through to later fields. A
            // field whose value is not an array throws and is caught.
            return when {
                errors.has("email") -> {
                    val emailErrors = errors.getJSONArray("email")
                    // The length check avoids getString(0) throwing on an empty array, though both
                    // paths end in UnknownException.
                    if (emailErrors.length() > 0) {
                        CustomException(emailErrors.getString(0))
                    }  else {
                        UnknownException()
                    }
                }

                errors.has("new_password") -> {
                    val pwdErrors = errors.getJSONArray("new_password")
                    if (pwdErrors.length() > 0) {
                        CustomException(pwdErrors.getString(0))
                    }  else {
                        UnknownException()
                    }
                }

                errors.has("device_title") -> {
                    val deviceErrors = errors.getJSONArray("device_title")
                    if (deviceErrors.length() > 0) {
                        CustomException(deviceErrors.getString(0))
                    }  else {
                        UnknownException()
                    }
                }

                errors.has("playlist_id") -> {
                    val playlistIdErrors = errors.getJSONArray("playlist_id")
                    if (playlistIdErrors.length() > 0) {
                        CustomException(playlistIdErrors.getString(0))
                    }  else {
                        UnknownException()
                    }
                }
                errors.has("username") -> {
                    val usernameErrors = errors.getJSONArray("username")
                    if (usernameErrors.length() > 0) {
                        CustomException(usernameErrors.getString(0))
                    } else{
                        UnknownException()
                    }
                }
                errors.has("password") -> {
                    val passwordErrors = errors.getJSONArray("password")
                    if (passwordErrors.length() > 0) {
                        CustomException(passwordErrors.getString(0))
                    }else{
                        UnknownException()
                    }
                }
                errors.has("dns") -> {
                    val dnsErrors = errors.getJSONArray("dns")
                    if (dnsErrors.length() > 0) {
                        CustomException(dnsErrors.getString(0))
                    }else {
                         UnknownException()
                    }
                }
                errors.has("dns_id") -> {
                    val dnsIdErrors = errors.getJSONArray("dns_id")
                    if (dnsIdErrors.length() > 0) {
                        CustomException(dnsIdErrors.getString(0))
                    }else {
                        UnknownException()
                    }
                }

                else -> UnknownException()
            }
        }

        // Check for "message" key
        if (json.has("message")) {
            // get returns the raw value, so its runtime type picks the branch. A plain string is
            // passed through unchanged, and a nested object is flattened into lines.
            val msg = json.get("message")
            // JSONObject.NULL, numbers, booleans and arrays all fall to the else branch.
            return when (msg) {
                is String -> CustomException(msg)
                is JSONObject -> {
                    // Flattens every message of every key into a line of "Key: text". For example,
                    // {"name":["required"],"age":["bad","low"]} gives "Name: required\nAge:
                    // bad\nAge: low\n". Keys follow the order keys() yields, and the last newline
                    // is kept. An empty object gives an empty message.
                    val messageBuilder = StringBuilder()
                    for (key in msg.keys()) {
                        // A key whose value is not an array makes getJSONArray throw, so one such
                        // key turns the whole result into UnknownException.
                        val messages = msg.getJSONArray(key)
                        for (i in 0 until messages.length()) {
                            // capitalize upper-cases only the first character of the key and
                            // leaves the rest as is, so "device_title" becomes "Device_title".
                            messageBuilder.append("${key.capitalize()}: ${messages.getString(i)}\n")
                        }
                    }
                    CustomException(messageBuilder.toString())
                }
                else -> UnknownException()
            }
        }

        // Check for "msg" key
        if (json.has("msg")) {
            // Handled exactly like "message" and reached only when "errors" and "message" are both
            // absent.
            val msg = json.get("msg")
            return when (msg) {
                is String -> CustomException(msg)
                is JSONObject -> {
                    val messageBuilder = StringBuilder()
                    for (key in msg.keys()) {
                        val messages = msg.getJSONArray(key)
                        for (i in 0 until messages.length()) {
                            messageBuilder.append("${key.capitalize()}: ${messages.getString(i)}\n")
                        }
                    }
                    CustomException(messageBuilder.toString())
                }
                else -> UnknownException()
            }
        }

        // Check for "error" key
        if (json.has("error")) {
            // Last key checked. It uses the same string and object handling as "message" and
            // "msg".
            val error = json.get("error")
            return when (error) {
                is String -> CustomException(error)
                is JSONObject -> {
                    val messageBuilder = StringBuilder()
                    for (key in error.keys()) {
                        val messages = error.getJSONArray(key)
                        for (i in 0 until messages.length()) {
                            messageBuilder.append("${key.capitalize()}: ${messages.getString(i)}\n")
                        }
                    }
                    CustomException(messageBuilder.toString())
                }
                else -> UnknownException()
            }
        }
        // Default fallback
        UnknownException()
    } catch (e: Exception) {
        // Catches every failure, including bad JSON, wrong value types and errors while reading
        // the body. The original cause is not kept in the returned exception.
        UnknownException()
    }
}

/**
 * Parses the body the same way and in the same key order as toApiException. It differs only in the
 * type returned: "errors" fields, a string "message" and a string "error" give CustomException,
 * while a string "msg" and every flattened object give UnAuthorizedException.
 */
fun ResponseBody.toUnauthorizedException(): Exception {
    return try {
        val errorBody = this.string()
        val json = JSONObject(errorBody)

        // Check for "errors" key
        if (json.has("errors")) {
            val errors = json.getJSONObject("errors")
            return when {
                errors.has("email") -> {
                    val emailErrors = errors.getJSONArray("email")
                    if (emailErrors.length() > 0) {
                        CustomException(emailErrors.getString(0))
                    }  else {
                        UnknownException()
                    }
                }
                errors.has("new_password") -> {
                    val pwdErrors = errors.getJSONArray("new_password")
                    if (pwdErrors.length() > 0) {
                        CustomException(pwdErrors.getString(0))
                    }  else {
                        UnknownException()
                    }
                }
                errors.has("device_title") -> {
                    val deviceErrors = errors.getJSONArray("device_title")
                    if (deviceErrors.length() > 0) {
                        CustomException(deviceErrors.getString(0))
                    }  else {
                        UnknownException()
                    }
                }
                errors.has("playlist_id") -> {
                    val playlistIdErrors = errors.getJSONArray("playlist_id")
                    if (playlistIdErrors.length() > 0) {
                        CustomException(playlistIdErrors.getString(0))
                    }  else {
                        UnknownException()
                    }
                }
                errors.has("username") -> {
                    val usernameErrors = errors.getJSONArray("username")
                    if (usernameErrors.length() > 0) {
                        CustomException(usernameErrors.getString(0))
                    } else{
                        UnknownException()
                    }
                }
                errors.has("password") -> {
                    val passwordErrors = errors.getJSONArray("password")
                    if (passwordErrors.length() > 0) {
                        CustomException(passwordErrors.getString(0))
                    }else{
                        UnknownException()
                    }
                }
                errors.has("dns") -> {
                    val dnsErrors = errors.getJSONArray("dns")
                    if (dnsErrors.length() > 0) {
                        CustomException(dnsErrors.getString(0))
                    }else {
                        UnknownException()
                    }
                }
                errors.has("dns_id") -> {
                    val dnsIdErrors = errors.getJSONArray("dns_id")
                    if (dnsIdErrors.length() > 0) {
                        CustomException(dnsIdErrors.getString(0))
                    }else {
                        UnknownException()
                    }
                }
                else -> UnknownException()
            }
        }

        // Check for "message" key
        if (json.has("message")) {
            val msg = json.get("message")
            return when (msg) {
                is String -> CustomException(msg)
                is JSONObject -> {
                    val messageBuilder = StringBuilder()
                    for (key in msg.keys()) {
                        val messages = msg.getJSONArray(key)
                        for (i in 0 until messages.length()) {
                            messageBuilder.append("${key.capitalize()}: ${messages.getString(i)}\n")
                        }
                    }
                    // Unlike the string case just above, a flattened "message" object yields
                    // UnAuthorizedException.
                    UnAuthorizedException(messageBuilder.toString())
                }
                else -> UnknownException()
            }
        }

        // Check for "msg" key
        if (json.has("msg")) {
            val msg = json.get("msg")
            // For "msg", both the string and the object forms yield UnAuthorizedException.
            return when (msg) {
                is String -> UnAuthorizedException(msg)
                is JSONObject -> {
                    val messageBuilder = StringBuilder()
                    for (key in msg.keys()) {
                        val messages = msg.getJSONArray(key)
                        for (i in 0 until messages.length()) {
                            messageBuilder.append("${key.capitalize()}: ${messages.getString(i)}\n")
                        }
                    }
                    UnAuthorizedException(messageBuilder.toString())
                }
                else -> UnknownException()
            }
        }

        // Check for "error" key
        if (json.has("error")) {
            val error = json.get("error")
            // A string "error" yields CustomException, and an object "error" yields
            // UnAuthorizedException.
            return when (error) {
                is String -> CustomException(error)
                is JSONObject -> {
                    val messageBuilder = StringBuilder()
                    for (key in error.keys()) {
                        val messages = error.getJSONArray(key)
                        for (i in 0 until messages.length()) {
                            messageBuilder.append("${key.capitalize()}: ${messages.getString(i)}\n")
                        }
                    }
                    UnAuthorizedException(messageBuilder.toString())
                }
                else -> UnknownException()
            }
        }

        // Default fallback
        UnknownException()
    } catch (e: Exception) {
        // As in toApiException, any failure gives UnknownException, not an unauthorized one.
        UnknownException()
    }
}

fun loginPathUrl(url: String) = "%s%s".format(url, "login")

/**
 * Builds a form with credentials, an action taken from psStreamType.info and an id field. The id's
 * field name depends on the type: SERIES sends "series_id", CATCHUP sends "stream_id" and every
 * other type sends "vod_id".
 */
fun streamRequestBody(psStreamType: PSStreamType, streamId: String, username: String, password: String) = MultipartBody.Builder()
    .setType(MultipartBody.FORM)
    .addFormDataPart("username", username)
    .addFormDataPart("password", password)
    .addFormDataPart("action", psStreamType.info)
    .addFormDataPart(if (psStreamType == PSStreamType.SERIES) "series_id" else if (psStreamType == PSStreamType.CATCHUP) "stream_id" else "vod_id", streamId)
    .build()

fun credentialsRequestBody(un: String, pwd: String) = MultipartBody.Builder()
    .setType(MultipartBody.FORM)
    .addFormDataPart("username", un)
    .addFormDataPart("password", pwd)
    .build()

/**
 * The form carries a single field, is_code set to "true".
 */
fun codeRequestBody() = MultipartBody.Builder()
    .setType(MultipartBody.FORM)
    .addFormDataPart("is_code", "true")
    .build()

/**
 * Uses "&" because playerApiAuthUrl already opens the query. For example, ("h", "u", "p",
 * "get_live") gives "h/player_api.php?username=u&password=p&action=get_live". The action is
 * inserted without encoding.
 */
fun actionUrl(url: String, un: String, pwd: String, action: String) = "%s&%s=%s".format(
playerApiAuthUrl(url, un, pwd), "action", action)

/**
 * Uses the same id-name choice as streamRequestBody. For example, a SERIES type with id "42" ends
 * in "&action=<info>&series_id=42". streamId is inserted without encoding.
 */
fun streamUrl(url: String, un: String, pwd: String, psStreamType: PSStreamType, streamId: String) = "%s&%s=%s&%s=%s"
    .format(
        playerApiAuthUrl(url, un, pwd),
        "action",
        psStreamType.info,//player_api with action parameter
        if (psStreamType == PSStreamType.SERIES) "series_id" else if (psStreamType == PSStreamType.CATCHUP) "stream_id" else "vod_id",
        streamId)

/**
 * The url is used as given and the query is opened here with "?", so the url must have no query.
 * For example, ("h/pin", "5", "1234") gives "h/pin?userid=5&pwd=1234".
 */
fun userPinUrl(url: String, id: String,pin: String) = "%s?%s=%s&%s=%s".format(url, "userid", id,"pwd", pin)

fun deviceActiveUrl(url: String) = "%s%s".format(url, "device-active")

/**
 * Produces the same string as registerUrl.
 */
fun signUpUrl(url: String) = "%s%s".format(url, "register")

/**
 * The path starts with "/", unlike the other builders. Example: "base" gives
 * "base/player_api.php?username=u&password=p". Username and password are form-encoded
 * (UTF-8).
 */
fun playerApiAuthUrl(url: String, un: String, pwd: String) = "%s%s?%s=%s&%s=%s".format(url, "/player_api.php", "username", URLEncoder.encode(un, "UTF-8"), "password", URLEncoder.encode(pwd, "UTF-8"))

/**
 * Adds its own leading slash, so "h" gives "h/player_api.php" with no query.
 */
fun playerApiUrl(url: String) = "%s%s".format(url, "/player_api.php")

fun loginViaAccountUrl(url: String) = "%s%s".format(url, "login-via-account")

/**
 * Example: "h" gives "h/play/b2c/v1/auth". A base ending in "/" would give a doubled slash.
 */
fun authUrl(url: String) = "%s%s%s".format(url, "/play/b2c/v1/", "auth")

/**
 * The token goes into the query without encoding, so it must already be URL-safe.
 */
fun userInfoUrl(url: String, token: String) = "%s%s%s?token=%s".format(url, "/play/b2c/v1/", "user-info", token)

/**
 * Example: ("h", "t", "movie") gives "h/play/b2c/v1/content/movie?token=t".
 */
fun contentUrl(url: String, token: String, streamType: String) = "%s%s%s/%s?token=%s".format(url, "/play/b2c/v1/", "content", streamType, token)

/**
 * Asks for the given page of perPage items. actorName
 * is form-encoded (UTF-8).
 */
fun contentSearchUrl(url: String, token: String, streamType: String, actorName: String, page: Int, perPage: Int) = "%s%s%s/%s?search=%s&page=%d&per_page=%d&token=%s".format(
    url, "/play/b2c/v1/", "content", streamType, URLEncoder.encode(actorName, "UTF-8"), page, perPage, token)

/**
 * Adds the stream id as one more path segment after the stream type:
 * "h/play/b2c/v1/content/movie/9?token=t".
 */
fun contentStreamUrl(url: String, token: String, streamType: String, streamId: String) = "%s%s%s/%s/%s?token=%s".format(url, "/play/b2c/v1/", "content", streamType, streamId, token)

/**
 * Same shape as contentUrl, with "categories" in place of "content".
 */
fun categoriesUrl(url: String, token: String, streamType: String) =
    "%s%s%s/%s?token=%s".format(url, "/play/b2c/v1/", "categories", streamType, token)

fun xmlEpgUrl(url: String, token: String) = "%s%s%s?token=%s".format(url, "/play/b2c/v1/", "xml-epg", token)

fun forgotPasswordUrl(url: String) = "%s%s".format(url, "forgot-password")

fun resetPasswordUrl(url: String) = "%s%s".format(url, "reset-password")

fun addDeviceUrl(url: String) = "%s%s".format(url, "add-device")

fun loginUrl(url: String) = "%s%s".format(url, "login")

fun registerUrl(url: String) = "%s%s".format(url, "register")

fun deleteAccountUrl(url: String) = "%s%s".format(url, "delete-account")

/**
 * The device id is concatenated right after "device_id=" without encoding.
 */
fun deleteDeviceUrl(url: String, deviceId: String) = "%s%s%s".format(url, "delete-device?device_id=", deviceId)

fun deleteLoginDeviceUrl(url: String) = "%s%s".format(url, "delete-login-device")

fun profilesUrl(url: String) = "%s%s".format(url, "profiles")

/**
 * Example: ("h/", "7") gives "h/profiles/7/change_pin".
 */
fun changePinUrl(url: String, profileId: String) = "%s%s%s/change_pin".format(url, "profiles/", profileId)

fun changePasswordUrl(url: String) = "%s%s".format(url, "change-password")

fun changeParentalPinUrl(url: String, profileId: String) = "%s%s%s/change_parental_pin".format(url, "profiles/", profileId)

/**
 * Example: ("h/", "7") gives "h/profiles/7/access". The "profiles/" segment is written into the
 * format itself, unlike its neighbours, but the result has the same shape.
 */
fun profileAccessUrl(url: String, profileId: String) = "%sprofiles/%s/%s".format(url, profileId, "access")

fun defaultProfileUrl(url: String) = "%s%s".format(url, "profiles/default")

/**
 * The profile id is passed as a query value, not as a path segment as in changePinUrl.
 */
fun deleteProfileUrl(url: String, profileId: String) = "%s%s%s".format(url, "profiles/delete?profile_id=", profileId)

fun parentalControlUrl(url: String) = "%s%s".format(url, "parental_control")

fun addBulkFavoritesUrl(url: String) = "%s%s".format(url, "add_bulk_favorites")

fun getDeviceUrl(url: String) = "%s%s".format(url, "get-device")

/**
 * Example: ("h/", "3") gives "h/get-login-device?user_id=3".
 */
fun getLoginDeviceUrl(url: String, userId: String) = "%s%s?user_id=%s".format(url, "get-login-device", userId)

// The package name is appended only when one is given
fun loginDeviceListUrl(url: String, deviceKey: String, packageName: String?): String {
    // Example: ("h/", "k") gives "h/get-login-device-list?device_key=k". Both values are inserted
    // without encoding.
    val listUrl = "%s%s?%s=%s".format(url, "get-login-device-list", "device_key", deviceKey)
    return if (packageName != null) "$listUrl&package_name=$packageName" else listUrl
}

fun addPlaylistsUrl(url: String) = "%s%s".format(url, "add-playlists")

fun getPlaylistsUrl(url: String) = "%s%s".format(url, "get-playlists")

fun deletePlaylistUrl(url: String, playlistId: String) = "%s%s%s".format(url, "delete-playlist?playlist_id=", playlistId)

fun favoritesUrl(url: String) = "%s%s".format(url, "favorites")

/**
 * favoriteUrl, favoritesForProfileUrl and favoritesUrl share the "favorites" path and differ only
 * in the query parameter, if any.
 */
fun favoriteUrl(url: String, favouriteId: String) = "%s%s?favorite_id=%s".format(url, "favorites", favouriteId)

fun favoritesForProfileUrl(url: String, profileId: String) = "%s%s?profile_id=%s".format(url, "favorites", profileId)

fun deleteBulkFavoritesUrl(url: String) = "%s%s".format(url, "delete_bulk_favorites")

/**
 * Example: ("h/", "8") gives "h/history?history_id=8", which is the same path as historyUrl with a
 * query added.
 */
fun getHistoryUrl(url: String, historyId:String) = "%s%s%s".format(url, "history?history_id=", historyId)

fun historyUrl(url: String) = "%s%s".format(url, "history")

/**
 * Same path as getHistoryUrl, but filtered by profile_id instead of history_id.
 */
fun historyForProfileUrl(url: String, profileId: String) = "%s%s%s".format(url, "history?profile_id=", profileId)

fun getSubscriptionPlanUrl(url: String) = "%s%s".format(url, "get-subscription-plan")

/**
 * Same path as profilesUrl and addProfileUrl, with a profile_id query added.
 */
fun profileByIdUrl(url: String, profileId: String) = "%s%s%s".format(url, "profiles?profile_id=", profileId)

fun addProfileUrl(url: String) = "%s%s".format(url, "profiles")

/**
 * The "/rename" suffix sits in the format string, giving "h/profiles/rename".
 */
fun renameProfileUrl(url: String) = "%s%s/rename".format(url, "profiles")

/**
 * Same path as parentalControlUrl, with a profile_id query added.
 */
fun parentalControlForProfileUrl(url: String, profileId: String) = "%s%s%s".format(url, "parental_control?profile_id=", profileId)

fun updateParentalControlUrl(url: String) = "%s%s".format(url, "parental_control/update")

fun verifyUserLoginUrl(url: String) = "%s%s".format(url, "verify-user-login")

fun getPlanUrl(url: String) = "%s%s".format(url, "get-plan")

/**
 * Opens its own query with "?", so url must have none. The query text is form-encoded (UTF-8).
 */
fun aiSearchUrl(url: String, aiQuery:String) = "%s?q=%s".format(url, URLEncoder.encode(aiQuery, "UTF-8"))

/**
 * Example: ("h/", "7") gives "h/profiles/7/change_profile_image".
 */
fun profileImageUrl(url: String, profileId: String) = "%s%s%s/change_profile_image".format(url, "profiles/", profileId)
