package app.subtitles

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import com.alletec.player.extensions.getSubtitleMime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Subtitle selection: the text renderer's track matching the chosen label with the most
 * information wins, stale indices are refused, and side-loaded files get their MIME type from
 * the extension.
 */
@RunWith(RobolectricTestRunner::class)
class SubtitleAutoApplierTest {
    private fun text(id: String, label: String?, language: String?) = Format.Builder()
        .setId(id).setLabel(label).setLanguage(language).setSampleMimeType(MimeTypes.APPLICATION_SUBRIP).build()

    private val textGroups = TrackGroupArray(
        TrackGroup(text("1", "English", null)),
        TrackGroup(text("2", "English SDH", "en"), text("3", "French", "fr"))
    )
    // The constructor is package-private in media3; the player builds this from its renderers.
    private val mapped = MappedTrackInfo::class.java.declaredConstructors.single().run {
        isAccessible = true
        newInstance(
            arrayOf("video", "text"),
            intArrayOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_TEXT),
            arrayOf(TrackGroupArray.EMPTY, textGroups),
            intArrayOf(0, 0),
            arrayOf(arrayOf(), arrayOf(intArrayOf(C.FORMAT_HANDLED), intArrayOf(C.FORMAT_HANDLED, C.FORMAT_HANDLED))),
            TrackGroupArray.EMPTY
        ) as MappedTrackInfo
    }
    private val selector = DefaultTrackSelector(RuntimeEnvironment.getApplication())

    @Test
    fun theBestLabelMatchIsSelectedOnTheTextRenderer() = runBlocking {
        val applier = SubtitleAutoApplier()
        applier.setSelectedSubtitle("English")
        applier.detectAndApplyNewSubtitle(selector, mapped, maxRetries = 1)
        val override = selector.parameters.getSelectionOverride(1, textGroups)!!
        assertEquals(1, override.groupIndex)
        assertEquals(0, override.tracks[0])
        assertFalse(selector.parameters.getRendererDisabled(1))
    }

    @Test
    fun staleIndicesAreRefused() = runBlocking {
        val applier = SubtitleAutoApplier()
        val tracks = applier.getCurrentSubtitleTracks(mapped)
        assertEquals(3, tracks.size)
        assertFalse(applier.applySubtitleOverride(selector, mapped, tracks[0].copy(groupIndex = 5)))
        assertFalse(applier.applySubtitleOverride(selector, mapped, tracks[0].copy(trackIndex = 3)))
        assertTrue(applier.applySubtitleOverride(selector, mapped, tracks[2]))
    }

    @Test
    fun subtitleMimeFollowsTheExtension() {
        assertEquals(MimeTypes.APPLICATION_SUBRIP, Uri.parse("file:///d/player/files/movie.EN.SRT").getSubtitleMime())
        assertEquals(MimeTypes.TEXT_VTT, Uri.parse("https://h/s.vtt?x=1").getSubtitleMime())
        assertNull(Uri.parse("file:///d/readme.txt").getSubtitleMime())
    }
}
