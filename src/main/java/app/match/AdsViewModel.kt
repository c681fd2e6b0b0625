/*
 * Exposes sign-in related state from the player repository and the current user as fields that are
 * read when the view model is built. initialValue and loggedIn are read from playerRepository, and
 * userState merges three streams into one user value. The repository field is created lazily from
 * the app context on first use.
 */
package app.match

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.livedata.single.SingleLiveEvent
import app.preferences.AppPreferences
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.createWithOptionalOwner
import io.reactivex.Observable

class AdsViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val repository by lazy { appContext.let { AppPreferences.getInstance(it) } }

    /**
     * Read once at construction; later changes to isPinEnabled do not update this field.
     */
    val initialValue: Boolean = playerRepository.isPinEnabled.value as Boolean

    val loggedIn = playerRepository.biometricEnabled.asLiveData() as LiveData<Boolean>

    val updates = SingleLiveEvent<Unit>()

    /** The club's switch for PIN and biometric sign-in in the settings (on; UseAlternativeAuthFlag decides too). */
    class FeatureState(val enabled: Boolean)

    /**
     * Built with enabled fixed to true, so it does not change at runtime.
     */
    val featureState = FeatureState(enabled = true)

    // Re-emits the current user whenever any of the combined sources changes
    val userState = (
            Observable.combineLatest(
                    playerRepository.isPinEnabled.asObservable(),
                    playerRepository.userId.asObservable(),
                    CurrentUser.confirmedUserStream
            ) { _: Boolean, _: String, user: Nullable2<User> -> user }
                    .createWithOptionalOwner()
    ).map { it.value }
}
