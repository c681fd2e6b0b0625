package app.biometric.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.livedata.single.SingleLiveEvent
import app.preferences.AppPreferences
import com.ajansnaber.goztepe.R
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.toLiveData

class CreatePinViewModel(private val app: Application) : ComponentDelegatingApplication(app) {

    /**
     * A new PIN is entered (CREATE) and then repeated (REPEAT); changing a PIN first checks the old
     * one (CHANGE_ENTER_OLD) and then enters the new one (CHANGE_ENTER_NEW).
     */
    enum class Step { CREATE, REPEAT, CHANGE_ENTER_OLD, CHANGE_ENTER_NEW }

    /** The title, and the hint below it if any, that the screen shows for a step. */
    class PinState(val titleResId: Int, val textResId: Int?)

    val pinRepository: PinCodeRepository
        get() = pinCodeRepository

    /** The step a failed repeat or check returns to: a set PIN is changed, else one is created. */
    var initialState: Step = if (pinCodeRepository.isPinSet()) Step.CHANGE_ENTER_OLD else Step.CREATE

    val state: BehaviorSubject<Step> = BehaviorSubject.createDefault(initialState)

    val pinState: LiveData<PinState> = state.toLiveData().map { step ->
        when (step) {
            Step.CREATE, Step.CHANGE_ENTER_NEW -> PinState(R.string.pin_create_title, R.string.pin_create_text)
            Step.REPEAT -> PinState(R.string.pin_repeat_title, null)
            Step.CHANGE_ENTER_OLD -> PinState(R.string.pin_enter_old_title, null)
        }
    }

    /** The first entry of a new PIN, held until it is repeated. */
    var mPin = ""

    val invalidPinEvent = SingleLiveEvent<Unit>()
    val resetEvent = SingleLiveEvent<Unit>()
    val createFailedEvent = SingleLiveEvent<Unit>()

    private companion object {
        /**
         * Looks up AppPreferences on each call, from the application context of app.
         */
        class ContextRepositoryFactory(private val app: Application) : Function0<AppPreferences> {

            override fun invoke(): AppPreferences = AppPreferences.getInstance(app.applicationContext)
        }
    }
}
