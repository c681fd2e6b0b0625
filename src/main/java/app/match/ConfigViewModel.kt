package app.match

import android.app.Application
import app.feed2.OnboardingRepository
import app.livedata.single.SingleLiveEvent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.utils.BaseViewModel

/**
 * The splash screen's start: once the A/B config is loaded, the session starts (the stored user,
 * else a new guest user) and the splash proceeds to the feed, asks for a sign-in when the backend
 * answers sign_in_required, or shows the error.
 */
class ConfigViewModel(application: Application) : BaseViewModel(application) {
    val abRepository: OnboardingRepository
        get() = socialLogin

    val signInRequired = SingleLiveEvent<Unit>()
    val proceed = SingleLiveEvent<Unit>()
    val error = SingleLiveEvent<Throwable>()

    /** Starts the session; run again by the error dialog's retry. */
    fun initialize() {
        val session = if (teamState.authenticator.peekStoredToken() != null) {
            teamState.currentUserObservable()
        } else {
            Completable.defer { teamState.createUser().ignoreElement() }
        }
        putDisposable("initialize", session
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ proceed.value = Unit }, ::onSessionError))
    }

    private fun onSessionError(e: Throwable) {
        if (e is ForzaException && e.errorCode == "sign_in_required") {
            signInRequired.value = Unit
        } else {
            error.value = e
        }
    }
}
