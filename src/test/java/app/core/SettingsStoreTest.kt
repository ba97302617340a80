package app.core

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings store: values are kept under the key's name by their type, a type it does not
 * store is dropped, and the chosen language code becomes the app's locale.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    @Test
    fun valuesRoundTripByTypeAndUnknownTypesAreDropped() {
        PrefsStore.init(app)
        PrefsStore.put(PrefKeys.KEY_USER_CONSENT, false)
        PrefsStore.put(PrefKeys.KEY_EPG_FONT_SIZE, 14)
        PrefsStore.put(PrefKeys.KEY_ANNOUNCEMENT_TIME, 99L)
        PrefsStore.put(PrefKeys.KEY_DASH_MOVIE_CARD_HEIGHT, 1.5f)
        PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, "24")
        PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 2.5)

        assertEquals(false, PrefsStore.getBoolean(PrefKeys.KEY_USER_CONSENT, true))
        assertEquals(14, PrefsStore.getInt(PrefKeys.KEY_EPG_FONT_SIZE, 0))
        assertEquals(99L, PrefsStore.getLong(PrefKeys.KEY_ANNOUNCEMENT_TIME, 0))
        assertEquals(1.5f, PrefsStore.getFloat(PrefKeys.KEY_DASH_MOVIE_CARD_HEIGHT, 0f))
        assertEquals("24", PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_FORMAT, "12"))
        assertEquals(-1f, PrefsStore.getFloat(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, -1f))
        assertEquals(
            "24",
            app.getSharedPreferences("AlleTec_Pref", 0).getString("KEY_SETTINGS_TIME_FORMAT", null)
        )
    }

    @Test
    fun theStoredLanguageBecomesTheLocale() {
        PrefsStore.init(app)
        PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "fr")
        val context = LocaleManager.applyLocale(app)
        assertEquals("fr", context.resources.configuration.locales[0].language)
        assertEquals("fr", Locale.getDefault().language)
        PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "")
        assertEquals("en", LocaleManager.wrapWithCurrentLanguage(app).resources.configuration.locales[0].language)
    }
}
