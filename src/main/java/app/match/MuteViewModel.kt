/*
 * Sends a notification mute request and mirrors the result into preferences and the muted
 * LiveData.
 */
package app.match

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.preferences.AppPreferences
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.request.MuteNotificationsRequest
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.showThemedToast
import io.reactivex.rxkotlin.subscribeBy

class MuteViewModel(val app: Application) : ComponentDelegatingApplication(app) {

    /**
     * Stays null until the first request finishes, then holds true on success or false on failure.
     */
    val muted = MutableLiveData<Boolean?>(null)

    /**
     * Each call sends the same MuteNotificationsRequest(false, null, false) and keeps the
     * subscription under the "mute" key.
     */
    fun toggleMute() {
        val repository = AppPreferences.getInstance(app)

        // doOnError runs before the subscriber's onError, so on failure the preference is set to
        // false twice.
        val request = advertising.muteNotifications(MuteNotificationsRequest(false, null, false)).doOnError { _: Throwable ->
            repository.areUserNotificationsEnabled.value = false
        }

        // On failure a themed error toast is shown and false is posted. On completion the
        // preference and muted both become true.
        val observable = request.subscribeBy(onError = {
            appContext.showThemedToast(R.string.api_error_title, 0)
            repository.areUserNotificationsEnabled.value = false
            muted.postValue(false)
        }, onComplete = {
            repository.areUserNotificationsEnabled.value = true
            muted.postValue(true)
        })

        putDisposable("mute", observable)
    }
}
