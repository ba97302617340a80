package app.core

import android.app.Activity
import android.app.Application
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStatus
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSType

/**
 * The analytics client PurpleSDK hands out as countly: while enabled it counts the visible
 * activities as one session and records events with their segment. The analytics host is an
 * outside service that is not rebuilt here, so the events go to the log only.
 */
class ApiService {
    private var enabled = false
    private var startedActivities = 0

    fun initialize(application: Application, crashEnabled: Boolean, language: String, enableCountly: Boolean) {
        this.enabled = enableCountly
        Logger2.logTagMessage(TAG, "initialize: enabled=$enableCountly crash=$crashEnabled language=$language app=${application.packageName}")
    }

    /**
     * The session begins with the first started activity and ends when the last one stops.
     */
    @Synchronized
    fun onStart(activity: Activity) {
        if (enabled && startedActivities++ == 0) record("session_start", activity.javaClass.simpleName)
    }

    @Synchronized
    fun onStop() {
        if (enabled && startedActivities > 0 && --startedActivities == 0) record("session_end", "")
    }

    fun recordEvent(key: String, segment: String) {
        if (enabled) record(key, segment)
    }

    fun trackAdStatus(type: String, psType: PSType, status: PSStatus) = recordEvent("AD_$type", "${psType.name}:${status.name}")

    fun trackStream(streamType: PSStreamType, playerType: PSPlayerType) = recordEvent("STREAM_${streamType.name}", playerType.name)

    private fun record(key: String, segment: String) {
        Logger2.logTagMessage(TAG, "event $key [$segment]")
    }

    companion object {
        private const val TAG = "Analytics"
    }
}

/**
 * Records a screen visit: the screen's key with no segment.
 */
fun ApiService.eventTracker(key: String) = recordEvent(key, "")
