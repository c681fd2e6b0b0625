/*
 * Runs an email and password login. Both inputs feed canLogin, and login() sends a session request
 * only when that flag is true. On success the returned tokens are saved under a shared file lock.
 * The user status is then reloaded, mapped, and delivered to the UI through the single-shot
 * userStatus event. On failure a localized mismatch message is posted to errorMessage.
 */
package app.login2

import android.app.Application
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.feed2.UserStatusMapper
import app.livedata.single.SingleLiveEvent
import com.ajansnaber.goztepe.R
import io.reactivex.rxkotlin.subscribeBy
import kotlin.concurrent.withLock
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.EmailSessionRequest
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.CombinedLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.FileLocks
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.wrapClassName

class EmailLoginViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    /**
     * Combines both inputs with LoginFormValidator; login() reads this value to decide whether to
     * send anything.
     */
    val canLogin = CombinedLiveData(email, password, LoginFormValidator)

    val errorMessage = MutableLiveData<String>()
    val userStatus = SingleLiveEvent<UserStatus>()

    val loading = MutableLiveData(false)

    fun login() {
        this.wrapClassName().silentSink.log("Login to account: ${email.value}")
        // A null value, such as before the combiner has produced a result, counts as not valid, so
        // no request is sent.
        if (canLogin.value == true) {
            // Clears any earlier error before the new attempt.
            errorMessage.postValue(null)
            // The non-null assertions lean on canLogin being true, which needs both fields to be
            // non-empty.
            val request = EmailSessionRequest(email.value!!, password.value!!)
            // Registered under the key "email_login"; the nested status reload uses its own key,
            // "refresh_user".
            putDisposable(
                "email_login",
                teamState.apiV5.createEmailSession(request)
                    .subscribeBy(
                        onError = {
                            LogChannels.appLog.logError("Email Login Error ${it.message ?: "Empty Body"}", it)
                            errorMessage.postValue(appContext.getString(R.string.onboarding_email_password_dont_match))
                        },
                        onSuccess = {
                            it.userId
                            FileLocks.fileLock.withLock {
                                // Tokens are saved under FileLocks.fileLock, and the status reload
                                // starts only after they are stored.
                                teamState.saveTokens(it.token, it.refreshToken)
                                // Errors from the status reload are only logged, so neither
                                // errorMessage nor userStatus changes when it fails.
                                putDisposable(
                                    "refresh_user",
                                    teamState.loadStatus().andThen(
                                        CurrentUser.observeCurrentUser()
                                            .map(UserStatusMapper)
                                    ).subscribeBy(
                                        onError = { error ->
                                            LogChannels.appLog.logError("Refresh User Error ${error.message ?: "Empty Body"}", error)
                                        },
                                        onSuccess = UserStatusPoster(this@EmailLoginViewModel)
                                    )
                                )
                            }
                        }
                    )
            )

        }
    }

    object LoginFormValidator: (String?, String?) -> Boolean {
        override fun invoke(email: String?, password: String?): Boolean {
            // Uses the same email rule as EmailValidator and adds a password of at least one
            // character, so a password of only spaces passes.
            return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString()).matches() && !password.isNullOrEmpty()
        }
    }
}
