package se.velrivik.pitch.viewmodel.onboarding.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the login screen opens: isRequired hides its way back (the user must log in), openSignUp
 * opens it on sign-up, playerBirthday pre-fills the birthday given during the onboarding chat.
 */
@Parcelize
data class OpenLoginParams(
    val isRequired: Boolean = false,
    val openSignUp: Boolean = false,
    val playerBirthday: Pair<String, String>? = null
) : Parcelable
