package app.core

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app language chosen in the settings (PrefKeys.KEY_CURRENT_LANGUAGE_CODE, English
 * until one is chosen): it becomes the default locale and the locale of the context's resources,
 * and the returned context is configured for it.
 */
object LocaleManager {

    fun applyLocale(context: Context): Context = wrapWithCurrentLanguage(context)

    fun wrapWithCurrentLanguage(context: Context): Context =
        wrapWithLanguage(context, PrefsStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"))

    fun wrapWithLanguage(context: Context, languageCode: String): Context {
        val locale = Locale.forLanguageTag(languageCode.ifBlank { "en" })
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Also updates the context's own resources, for callers that keep using that context.
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context.createConfigurationContext(config)
    }
}
