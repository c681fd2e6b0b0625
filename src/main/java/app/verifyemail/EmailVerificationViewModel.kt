/*
 * Holds the state of the email verification screen as LiveData plus an RxJava step subject.
 * stepSubject starts at INIT and is turned into the step LiveData through createWithOptionalOwner,
 * and step in turn drives titleVisibility. The action and handler classes in this package post
 * into email, resetEvent, errorEvent, resendSuccess and stepSubject.
 */
package app.verifyemail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ajansnaber.goztepe.R
import app.livedata.single.SingleLiveEvent
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.EmailUtils
import se.velrivik.pitch.utils.createWithOptionalOwner
import app.share.ResultFailure

class EmailVerificationViewModel(app: Application) : ComponentDelegatingApplication(app) {
    @JvmField val email = MutableLiveData(CurrentUser.getCurrentUser()?.email)
    @JvmField val emailInput = MutableLiveData<String>()
    /**
     * True only when the input passes EmailUtils.isValid and differs, ignoring case, from the
     * current user's email.
     */
    @JvmField val emailValidity = emailInput.map { EmailUtils.isValid(it) && !(CurrentUser.getCurrentUser()?.email ?: "").equals(it, ignoreCase = true) }
    val resetEvent = SingleLiveEvent<Nothing?>()
    val errorEvent = SingleLiveEvent<ResultFailure>()
    @JvmField val stepSubject = BehaviorSubject.createDefault(Step2.INIT)
    @JvmField val step = stepSubject.createWithOptionalOwner()
    @JvmField val titleVisibility = step.map { it != Step2.CHANGE_MAIL }
    @JvmField val resendSuccess = MutableLiveData<Boolean>(false)

    enum class Step2(val titleRes: Int) {
        INIT(R.string.title_verify_your_email), CHANGE_MAIL(R.string.title_change_email)
    }
}
