package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the language stored under "key_default_language" (file "pref_language") to a context. */
object LocaleContexts {

    /** Sets the stored language as the default locale and returns a context configured with it; without one the context is returned as it is. */
    fun applyLocale(context: Context): Context {
        val tag = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE)
            .getString("key_default_language", null) ?: return context
        val locale = Locale.forLanguageTag(tag.replace('_', '-'))
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    fun localizedContext(context: Context): Context = applyLocale(context)
}
