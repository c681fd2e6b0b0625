/*
 * Holds the onboarding answers as LiveData and derives state from them in init, with memberSince
 * defaulting to the creation time. Name validity flags follow firstName and lastName, one mediator
 * joins the name parts into a short display name, and another combines both validity flags.
 * isSubmitting starts false, and both event fields are created fresh for each profile. As a data
 * class, equals, hashCode and copy cover only the constructor properties, so a copy shares the
 * source LiveData objects but builds its own derived ones.
 */
package app.converters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.livedata.single.SingleLiveEvent
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.AnswerOption
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import java.util.Date

data class OnboardingProfile(
  val socialProvider: MutableLiveData<AnswerOption> = MutableLiveData(),
  val favoritePlayer: MutableLiveData<AnswerOption> = MutableLiveData(),
  val fanSinceAnswer: MutableLiveData<Answer> = MutableLiveData(),
  val firstName: MutableLiveData<String> = MutableLiveData(),
  val lastName: MutableLiveData<String> = MutableLiveData(),
  val memberSince: MutableLiveData<Date> = MutableLiveData(Date()),
  val gender: MutableLiveData<Gender> = MutableLiveData(),
  val jerseyAnswer: MutableLiveData<Answer> = MutableLiveData(),
  val favoriteSeasonAnswer: MutableLiveData<Answer> = MutableLiveData(),
  val birthday: MutableLiveData<Date> = MutableLiveData(),
  val phone: MutableLiveData<String> = MutableLiveData(),
  val email: MutableLiveData<String> = MutableLiveData(),
  val emailPassword: MutableLiveData<String> = MutableLiveData(),
  val birthdayMatch: MutableLiveData<Player> = MutableLiveData(),
  val trustedFan: LiveData<String> = MutableLiveData(),
  val isPremium: LiveData<Boolean> = MutableLiveData(false),
) {
  val firstNameValidity: LiveData<Boolean>
  val lastNameValidity: LiveData<Boolean>
  val isSubmitting: MutableLiveData<Boolean>
  val navigationEvents: SingleLiveEvent<Unit>
  val errorEvents: SingleLiveEvent<Unit>

  init {
    val fanSinceText = fanSinceAnswer.map { it?.toString() }
    val favoriteSeasonText = favoriteSeasonAnswer.map { it?.toString() }
    favoritePlayer.map { it != null }
    fanSinceText.map { !it.isNullOrEmpty() }
    // isNullOrBlank treats null, "" and "  " alike, so a whitespace-only name counts as invalid.
    firstNameValidity = firstName.map { !it.isNullOrBlank() }
    lastNameValidity = lastName.map { !it.isNullOrBlank() }
    gender.map { it != null }
    favoriteSeasonText.map { !it.isNullOrEmpty() }
    birthday.map { it != null }
    phone.map { !it.isNullOrBlank() }
    email.map { !it.isNullOrBlank() }

    // Short display name: the first name followed by the last name's initial
    val displayName = MediatorLiveData<String?>()
    // Each converter receives the value of the source that changed and reads the other name's
    // current LiveData value, so editing either part refreshes the name.
    displayName.addSource(firstName, Observer(DisplayNameFromFirstName(lastName, displayName)))
    displayName.addSource(lastName, Observer(DisplayNameFromLastName(firstName, displayName)))

    isSubmitting = MutableLiveData(false)

    // True once both name parts are valid
    val isNamed = MediatorLiveData<Boolean>()
    // Each source reads the other flag's current value, so isNamed stays false until both have
    // emitted true. First name "Sam" with last name "  " gives false.
    isNamed.addSource(firstNameValidity) { isNamed.value = it == true && lastNameValidity.value == true }
    isNamed.addSource(lastNameValidity) { isNamed.value = firstNameValidity.value == true && it == true }

    navigationEvents = SingleLiveEvent()
    errorEvents = SingleLiveEvent()
  }
}
