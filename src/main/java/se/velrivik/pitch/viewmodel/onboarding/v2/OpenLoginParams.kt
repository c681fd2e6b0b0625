package se.velrivik.pitch.viewmodel.onboarding.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.velrivik.pitch.model.entities.Country

/**
 * How the login screen opens: isRequired hides its way back (the user must log in), openSignUp
 * opens it on sign-up, playerBirthday pre-fills the birthday given during the onboarding chat,
 * phoneData the phone number (number, dial code, country), and stepBackIfDismiss is handed back
 * to the previous screen when the sheet closes.
 */
@Parcelize
data class OpenLoginParams(
    val isRequired: Boolean = false,
    val openSignUp: Boolean = false,
    val playerBirthday: Pair<String, String>? = null,
    val phoneData: Triple<String, String, Country>? = null,
    val stepBackIfDismiss: Boolean = false,
) : Parcelable
