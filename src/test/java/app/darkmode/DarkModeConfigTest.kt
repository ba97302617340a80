package app.darkmode

import android.content.res.Configuration
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DarkModeConfigTest {
    private val resources get() = RuntimeEnvironment.getApplication().resources

    @Test
    @Config(qualifiers = "night")
    fun defaultDetectorReadsNightModeFromResources() {
        val config = DarkModeConfig.ofDefault(1, 2)
        assertEquals(true, config.darkModeDetector(resources))
        assertEquals(2, config.resolve(config.darkModeDetector(resources)))
        assertEquals(0, config.resolveIfEnabled(true))
    }

    @Test
    fun fixedModesIgnoreTheDetector() {
        assertEquals(false, DarkModeConfig.ofDefault(1, 2).darkModeDetector(resources))
        assertEquals(2, DarkModeConfig.alwaysDark(2).resolveIfEnabled(false))
        assertEquals(1, DarkModeConfig.alwaysLight(1, 2).resolveIfEnabled(false))
        assertEquals(Configuration.UI_MODE_NIGHT_NO, resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
