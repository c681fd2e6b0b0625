package app.config

import com.google.gson.Gson

/** Maps a raw login error body to a message. */
interface LoginErrorParser {
    /**
     * Returns null when no message can be given.
     */
    fun parse(raw: String): String?

    /** Passes the raw body through unchanged. */
    object IdentityParser : LoginErrorParser {
        override fun parse(raw: String): String = raw
    }

    /** Parses the body as [LigaLoginError]; always yields null. */
    object GsonLoginErrorParser : LoginErrorParser {
        /**
         * Catches any Throwable from parsing, so malformed input never escapes.
         */
        override fun parse(raw: String): String? = try {
            Gson().fromJson(raw, LigaLoginError::class.java)
            null
        } catch (_: Throwable) {
            null
        }

        /**
         * errors defaults to null when the field is absent.
         */
        data class LigaLoginError(val errors: List<String>? = null)
    }
}
