package se.velrivik.pitch.viewmodel.onboarding.v2

import java.io.Serializable
import se.velrivik.pitch.model.entities.Country

/**
 * How the login sheet is opened: whether a login is required, whether it opens on sign-up, the
 * player birthday and phone number (number, dial code, country) to prefill, and whether closing
 * it steps back.
 */
data class OpenLoginParams(
    val isRequired: Boolean = false,
    val openSignUp: Boolean = false,
    val playerBirthday: Pair<String, String>? = null,
    val phoneData: Triple<String, String, Country>? = null,
    val stepBackIfDismiss: Boolean = false,
) : Serializable
