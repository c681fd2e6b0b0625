package se.velrivik.pitch.utils

import android.util.Patterns

/** Checks the e-mail addresses that forms take; callers use both names. */
object EmailUtils {
    @JvmStatic
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isValidEmail(email: String): Boolean = isValid(email)
}
