package se.velrivik.pitch.model

import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus

/**
 * The signed-in user as the app last loaded it (null when nobody is signed in), shared by every
 * screen and model rule that depends on who is using the app.
 */
object CurrentUser {

    @JvmField
    val currentUserFlow = MutableLiveData<User?>()

    @JvmStatic
    fun getCurrentUser(): User? = currentUserFlow.value

    /** A user who finished sign-up; paid and streamed content asks for one. */
    @JvmStatic
    fun isConfirmed(): Boolean = getCurrentUser()?.status == UserStatus.CONFIRMED
}
