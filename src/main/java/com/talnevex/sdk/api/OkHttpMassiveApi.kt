/*
 * Implements the SDK and telemetry interfaces over OkHttp: each method builds a URL from baseUrl
 * plus a fixed relative path and query parameters, sends a blocking GET or JSON POST, and turns
 * the outcome into a Result instead of throwing. One shared OkHttpClient adds the API key header
 * to every call, and one shared Moshi instance writes request bodies and parses replies. Because
 * execute() is synchronous, callers must run these methods on a thread that may block. Caught
 * exceptions are logged at debug level and returned as failures.
 */
package com.talnevex.sdk.api

import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.model.TelemetryPingData
import com.talnevex.sdk.model.TelemetryPingInputModel
import com.talnevex.sdk.model.UsageData
import com.talnevex.sdk.utils.Logger
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A baseUrl that toHttpUrl cannot parse throws IllegalArgumentException inside each method's try,
 * so every call fails with a Result rather than crashing. The apiKey is held only by the
 * interceptor closure, not as a property.
 */
internal class OkHttpMassiveApi(
    private val baseUrl: String,
    apiKey: String
) : ISdkApi, ITelemetryApi {

    // Every request carries the API key header
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
                .newBuilder()
                .addHeader("x-api-key", apiKey)
                .build()
            // addHeader appends rather than replaces, so a request that already had x-api-key
            // would carry the header twice.
            chain.proceed(request)
        }.build()

    /**
     * Adapters are looked up from this instance on each call; the added UsageData.Adapter is
     * available whenever UsageData is read or written.
     */
    private val moshi = Moshi.Builder()
        .add(UsageData.Adapter())
        .build()

    override fun fetchConfig(uid: String, body: Map<String, Any>): Result<RemoteConfig> {
        return try {
            // The raw Map adapter writes values by their runtime type, so mapOf("app" to "x")
            // becomes {"app":"x"}; a value Moshi cannot write throws and ends in the catch below.
            val json = moshi.adapter(Map::class.java).toJson(body)
            val request = Request.Builder()
                .url(
                    baseUrl.toHttpUrl()
                        .newBuilder()
                        .addPathSegments(CONFIG_ENDPOINT)
                        .addQueryParameter("uid", uid)
                        .build()
                )
                .post(json.toRequestBody("application/json".toMediaType()))
                .build()

            // use closes the response on every branch, including when parsing throws, so the
            // connection is released.
            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // The whole body is read into memory as one string before parsing.
                    val data = response.body?.string()
                    if (data != null) {
                        // fromJson returns null only for a JSON literal null; malformed JSON
                        // throws and is caught below instead of reaching the else branch.
                        val obj = moshi.adapter(RemoteConfig::class.java).fromJson(data)
                        if (obj != null) {
                            Result.success(obj)
                        } else {
                            Result.failure(Exception("Invalid response"))
                        }
                    } else {
                        Result.failure(Exception("Null response body"))
                    }
                } else {
                    // Any non-2xx status lands here; response.message is the HTTP reason phrase,
                    // which can be empty, for example under HTTP/2.
                    Result.failure(Exception("Failed to fetch config: ${response.message}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Fetch config failed", e)
            // Only the message survives in the returned failure, so callers cannot tell network
            // errors from parse errors by exception type; the full exception is visible only in
            // the log line above.
            Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }

    /**
     * Same request, parse and error flow as fetchConfig, but with a GET that has no body and a
     * single nodeId query parameter.
     */
    override fun fetchNodeUsage(nodeId: String): Result<UsageData> {
        return try {
            val request = Request.Builder()
                .url(
                    baseUrl.toHttpUrl()
                        .newBuilder()
                        .addPathSegments(NODE_USAGE_ENDPOINT)
                        .addQueryParameter("nodeId", nodeId)
                        .build()
                )
                .get()
                .build()

            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val data = response.body?.string()
                    if (data != null) {
                        // The reply is parsed through the shared Moshi instance, which has the
                        // UsageData adapter registered.
                        val obj = moshi.adapter(UsageData::class.java).fromJson(data)
                        if (obj != null) {
                            Result.success(obj)
                        } else {
                            Result.failure(Exception("Invalid response"))
                        }
                    } else {
                        Result.failure(Exception("Null response body"))
                    }
                } else {
                    Result.failure(Exception("Failed to fetch node usage: ${response.message}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Fetch node usage failed", e)
            Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }

    /**
     * The three values are added as query parameters in the order userId, productId, distId; each
     * is percent-encoded separately.
     */
    override fun fetchUserUsage(
        userId: String,
        productId: String,
        distId: String
    ): Result<UsageData> {
        return try {
            val request = Request.Builder()
                .url(
                    baseUrl.toHttpUrl()
                        .newBuilder()
                        .addPathSegments(USER_USAGE_ENDPOINT)
                        .addQueryParameter("userId", userId)
                        .addQueryParameter("productId", productId)
                        .addQueryParameter("distId", distId)
                        .build()
                )
                .get()
                .build()

            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val data = response.body?.string()
                    if (data != null) {
                        val obj = moshi.adapter(UsageData::class.java).fromJson(data)
                        if (obj != null) {
                            Result.success(obj)
                        } else {
                            Result.failure(Exception("Invalid response"))
                        }
                    } else {
                        Result.failure(Exception("Null response body"))
                    }
                } else {
                    Result.failure(Exception("Failed to fetch user usage: ${response.message}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Fetch user usage failed", e)
            Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }

    /**
     * Serialises the model as the JSON POST body, sends source as a query parameter, and expects a
     * TelemetryPingData object in the reply.
     */
    override fun sendPing(
        source: String,
        model: TelemetryPingInputModel
    ): Result<TelemetryPingData> {
        return try {
            val json = moshi.adapter(TelemetryPingInputModel::class.java).toJson(model)
            val request = Request.Builder()
                .url(
                    baseUrl.toHttpUrl()
                        .newBuilder()
                        .addPathSegments(PING_ENDPOINT)
                        .addQueryParameter("source", source)
                        .build()
                )
                .post(json.toRequestBody("application/json".toMediaType()))
                .build()

            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val data = response.body?.string()
                    if (data != null) {
                        val obj = moshi.adapter(TelemetryPingData::class.java).fromJson(data)
                        if (obj != null) {
                            Result.success(obj)
                        } else {
                            Result.failure(Exception("Invalid response"))
                        }
                    } else {
                        Result.failure(Exception("Null response body"))
                    }
                } else {
                    Result.failure(Exception("Failed to fetch config: ${response.message}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Send ping failed", e)
            Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }

    /**
     * Success depends only on the HTTP status; whatever body the server returns is never read or
     * parsed.
     */
    override fun sendTelemetry(
        source: String,
        model: TelemetryInputModel
    ): Result<Unit> {
        return try {
            val json = moshi.adapter(TelemetryInputModel::class.java).toJson(model)
            val request = Request.Builder()
                .url(
                    baseUrl.toHttpUrl()
                        .newBuilder()
                        .addPathSegments(TELEMETRY_ENDPOINT)
                        .addQueryParameter("source", source)
                        .build()
                )
                .post(json.toRequestBody("application/json".toMediaType()))
                .build()

            // The body is left unread, but use still closes the response so the connection goes
            // back to the pool.
            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(Exception("Failed to send telemetry: ${response.message}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Send telemetry failed", e)
            Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }

    /**
     * Endpoint paths have no leading slash, so addPathSegments appends them under baseUrl's path
     * rather than replacing it.
     */
    companion object {
        private const val TAG = "Network"
        private const val CONFIG_ENDPOINT = "sdk/config"
        private const val NODE_USAGE_ENDPOINT = "sdk/node/usage"
        private const val USER_USAGE_ENDPOINT = "sdk/user/usage"
        private const val PING_ENDPOINT = "telemetry/ping"
        private const val TELEMETRY_ENDPOINT = "telemetry"
    }
}
