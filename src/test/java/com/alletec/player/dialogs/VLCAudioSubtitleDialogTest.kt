package com.alletec.player.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The VLC player's track dialog over its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VLCAudioSubtitleDialogTest {
    @Test
    fun theDialogComesBackAfterTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        VLCAudioSubtitleDialog(null, false, {}, {}, {}, {}).show(screen.get().supportFragmentManager, "tracks")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(VLCAudioSubtitleDialog::class.java), screen.get().supportFragmentManager.fragments.map { it.javaClass })
    }
}
