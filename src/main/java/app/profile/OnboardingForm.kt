package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.AnswerOption
import se.velrivik.pitch.model.entities.oauth.OauthProviderDetailed
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import java.util.Date

/**
 * What the user has answered so far in the onboarding chat, shared by its step fragments;
 * [oAuth] is the sign-in provider the chat starts with, if any.
 */
class OnboardingForm(oAuth: OauthProviderDetailed?) {
    val oAuthData = MutableLiveData(oAuth)
    val firstName = MutableLiveData<String?>()
    val lastName = MutableLiveData<String?>()
    /** True while the name typed is not blank; the name steps submit only then. */
    val firstNameInput: LiveData<Boolean> = firstName.map { !it.isNullOrBlank() }
    val lastNameInput: LiveData<Boolean> = lastName.map { !it.isNullOrBlank() }
    val gender = MutableLiveData<Gender?>()
    val genders = MutableLiveData<List<Gender>>()
    /** The jersey option that stands for the gender picked. */
    val answer = MutableLiveData<Answer?>()
    val phone = MutableLiveData<String?>()
    val phoneNumber = MutableLiveData<String?>()
    val emailInput = MutableLiveData<String>()
    /** The e-mail address typed in the e-mail step. */
    val email: LiveData<String?> get() = emailInput
    val passwordLiveData = MutableLiveData<String?>()
    val birthday = MutableLiveData<Date?>()
    val birthdayLiveData: LiveData<Date?> get() = birthday
    val birthdayMatch = MutableLiveData<Player>()
    val favoritePlayer = MutableLiveData<AnswerOption?>()
    val selectedOption = MutableLiveData<AnswerOption?>()
    val submitEvent = SingleLiveEvent<Unit>()
    val focusLastNameEvent = SingleLiveEvent<Unit>()
}
