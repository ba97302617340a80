package app.navigation

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The names the player's track lists give a stream's tracks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackExtTest {
    @Test
    fun aTrackWithoutALabelIsNamedByItsTypeAndNumber() {
        val unlabelled = TrackGroup(Format.Builder().build())
        assertEquals("Audio Track #1", TrackExtKt.describeTrack(unlabelled, C.TRACK_TYPE_AUDIO, 0))
        assertEquals("Subtitle Track #2", TrackExtKt.describeTrack(unlabelled, C.TRACK_TYPE_TEXT, 1))
    }
}
