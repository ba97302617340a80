package app.core

import android.content.Context
import com.talnevex.sdk.MassiveClient
import com.talnevex.sdk.MassiveOptions
import com.talnevex.sdk.core.State

/**
 * Runs the bandwidth-sharing SDK as the user's consent says: with consent (given until the user
 * turns it off in the settings) usage is started in the background, without it a running SDK is
 * stopped.
 */
object MassiveManager {
    private const val TAG = "MassiveManager"
    private const val API_TOKEN = "iptv-player-sdk-token"

    fun initialize(context: Context) {
        val consent = PrefsStore.getBoolean(PrefKeys.KEY_USER_CONSENT, true)
        MassiveClient.init(API_TOKEN, context) { state ->
            Logger2.logTagMessage(TAG, "state=$state consent=$consent")
            if (consent && state != State.Started) {
                MassiveClient.start(MassiveOptions()) { result ->
                    Logger2.logTagMessage(TAG, "start: $result")
                }
            } else if (!consent && state == State.Started) {
                MassiveClient.stop { result ->
                    Logger2.logTagMessage(TAG, "stop: $result")
                }
            }
        }
    }
}
