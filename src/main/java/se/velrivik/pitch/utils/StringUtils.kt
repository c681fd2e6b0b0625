package se.velrivik.pitch.utils

import java.util.Locale

object StringUtils {

    /**
     * Changes only the first character. For example, "hello" becomes "Hello". Null gives null, and
     * an empty string is returned unchanged.
     */
    @JvmStatic
    fun capitalize(source: String?) : String? {
        if(source == null) {
            return null
        }

        if(source.isEmpty()) {
            return source
        }

        val firstChar = source.get(0)
        val capitalizedFirstChar = if(firstChar.isLowerCase())
            // Titlecase rather than uppercase, which differs for digraph letters.
            firstChar.titlecase(Locale.getDefault())
        else
            firstChar.toString()

        return capitalizedFirstChar + source.substring(1)
    }

    @JvmStatic
    fun isNullOrBlank(source: String?): Boolean {
        return source == null || source.isBlank()
    }

    /**
     * Whether the image is the backend's stand-in picture for a user who has none of their own
     * (its file name starts with "default"); the profile card keeps the jersey's place empty then.
     */
    @JvmStatic
    fun isDefaultImageUrl(url: String?): Boolean = url != null && url.substringAfterLast('/').startsWith("default")

    /** The same text, letter case aside. */
    fun sameText(first: String?, second: String?): Boolean {
        return first.equals(second, ignoreCase = true)
    }
}
