package app.match

import android.app.Application
import androidx.lifecycle.b0_2
import app.preferences.AppPreferences
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.showThemedToast
import io.reactivex.rxkotlin.subscribeBy

class MuteViewModel(val app: Application) : ComponentDelegatingApplication(app) {

    /**
     * Starts as null, so no muted state is known before toggleMute runs.
     */
    val muted = b0_2<Boolean>(null)

    fun toggleMute() {
        val repository = AppPreferences.getInstance(app)

        val request = accountRepository().updateNotificationSettings(false, null, false).doOnError { _: Throwable ->
            repository.areUserNotificationsEnabled = false
        }

        // The error path shows a toast and stores false; the success path stores true and posts
        // muted.
        val observable = kw.j_2(request).subscribeBy(onError = {
            appContext().showThemedToast(R.string.api_error_title, 0)
            repository.areUserNotificationsEnabled = false
            muted.postValue(false)
        }, onComplete = {
            repository.areUserNotificationsEnabled = true
            muted.postValue(true)
        })

        addSubscription("mute", observable)
    }
}
