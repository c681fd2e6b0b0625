package app.taldezo

import app.language.LanguageContext
import com.onesignal.inAppMessages.internal.a_2

/**
 * Resolves the variant id for a given message.
 */
object VariantIdResolver {
    /**
     * Holds the order of preferred variants.
     *
     * This list holds the items in the order we prefer them. First match wins.
     */
    private val PREFERRED_VARIANT_ORDER: List<String> = listOf("android", "app", "all")

    /**
     * Resolves the variant id for a given message, trying the preferred variants in order.
     * Within the first matching variant the entry for the current language is used,
     * falling back to `"default"`.
     *
     * @param message The message for which the variant id should be resolved.
     * @param languageContext the language context.
     * @return the variant id for the given message, or null if no preferred variant exists.
     */
    fun variantIdForMessage(message: a_2, languageContext: LanguageContext): String? {
        // Example: variants {"app": {"en": "x", "default": "y"}} with language "sv": "android" is
        // absent, "app" matches, and "y" is returned.
        val customQualifier = languageContext.language
        for (qualifier in PREFERRED_VARIANT_ORDER) {
            if (message.variants.containsKey(qualifier)) {
                val variantMap = message.variants[qualifier]
                // The first qualifier present ends the search; if its map has neither the language
                // nor "default", null is returned without trying later qualifiers.
                return if (variantMap!!.containsKey(customQualifier)) variantMap[customQualifier] else variantMap["default"]
            }
        }
        return null
    }
}
