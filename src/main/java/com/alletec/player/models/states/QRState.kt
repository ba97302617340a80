package com.alletec.player.models.states

import androidx.annotation.Keep

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.qr.PSQRGenerateResponse

/**
 * Sealed, so a when over every state needs no else branch.
 */
@Keep
sealed class QRState {
    object Idle : QRState() // Initial state
    object Loading : QRState() // Data is being fetched
    /**
     * Data may be null.
     */
    data class Success(val data: PSQRGenerateResponse?) : QRState() // Data fetched successfully
    data class Error(val error: PSCloudError) : QRState() // Error occurred
    data class LoggedIn(val sessionId: String, val data: String?) :
        QRState() // Login completed
}
