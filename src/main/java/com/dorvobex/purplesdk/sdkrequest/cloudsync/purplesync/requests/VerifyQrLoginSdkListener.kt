/*
 * Handles the SDK's reply to a QR login check in two independent steps. First it reads the user's
 * email from the response and stores it through PSPrefs. Then it parses the response with
 * ResponseParser and sends code 1 with the parsed text to the request's success callback. A null
 * parse result is error 28 and a parse exception is error 26. A reply that is not a String skips
 * both steps and is error 0.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PUserLoginCModel
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import org.json.JSONObject
import app.api.endpoints.ResponseParser

class VerifyQrLoginSdkListener(private val request: PULoginRequest):DataListener {
    override fun onSdkResponse(o: Any?) {
            (o as? String)?.let { data ->
                try {
                    // Expects the email at data.user.email in the JSON. A missing key or invalid
                    // JSON throws and only prints a stack trace, so the reply is still parsed and
                    // reported below.
                    val obj = JSONObject(data).getJSONObject("data").getJSONObject("user")
                    // The email is saved as a PUserLoginCModel whose second field is null.
                    obj.getString("email").apply {
                        PSPrefs.savePurpleUserLoginCModel(
                            PUserLoginCModel(
                                this,
                                null
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            // Runs whether or not saving the email succeeded, so a success can be reported even
            // when nothing was saved.
            try {
                    ResponseParser.parse(data)?.also {
                        request.hSuccessListener?.invoke(1, it.toString())
                    } ?: request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(),
                            28
                        )
                    )

                } catch (e: Exception) {
                    request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(e.localizedMessage),
                            26,
                            e.localizedMessage
                        )
                    )
                }
            } ?: request.hErrorListener?.invoke(
                PSCloudError(
                    Throwable(),
                    0
                )
            )
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        // A CustomException maps to code 27 with its message, and any other throwable to code 1.
        if (t is CustomException) {
            request.hErrorListener?.invoke(
                PSCloudError(
                    t,
                    27,
                    t.message
                )
            )
        } else request.hErrorListener?.invoke(
            PSCloudError(
                t,
                1
            )
        )
    }}
