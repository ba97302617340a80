package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PsConfigurations
import app.errors.ErrorMessages
import com.dorvobex.purplesdk.sdkcore.onMainThread
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSError

/**
 * Result of a parsed login-verification reply (PlaylistParseJob): "s" completes the login, any other
 * text is reported as code 7 with that text as the message.
 */
internal class LoginVerificationResultHandler(
    private val request: PSLoginRequest,
    private val builder: PsConfigurations
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        if (result == "s") {
            request.successListenerCall(1, builder)
            return
        }
        request.hErrorListener?.let { listener ->
            val message = ErrorMessages.resolveMessage(result)
            if (message != null) onMainThread { listener(PSError(CustomException(message), 7)) } else ErrorDispatcher.dispatch(null, 7, listener)
        }
    }
}
