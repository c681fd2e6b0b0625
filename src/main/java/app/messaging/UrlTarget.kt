/*
 * Maps each URL target to a short text form, which toString returns instead of the constant's
 * name.
 */
package app.messaging

import se.velrivik.pitch.utils.StringUtils

enum class UrlTarget(private val text: String) {
    IN_APP_WEBVIEW("webview"),
    BROWSER("browser"),
    REPLACE_CONTENT("replacement")
    ;

    override fun toString(): String {
        return text
    }

    companion object {
        /**
         * Returns the first constant whose text matches under StringUtils.sameText, or null when
         * none does.
         */
        fun fromString(it: String): UrlTarget? {
            return values().find { t -> StringUtils.sameText(t.text, it) }
        }
    }
}
