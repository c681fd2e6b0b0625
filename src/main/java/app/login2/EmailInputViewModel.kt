/*
 * Keeps the typed email address in LiveData and derives a validity flag from it through
 * EmailValidator.
 */
package app.login2

import android.app.Application
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.mapLiveData

class EmailInputViewModel(app: Application) : ComponentDelegatingApplication(app) {

    @JvmField val emailInput = MutableLiveData<String>()

    @JvmField val emailValid = emailInput.mapLiveData(EmailValidator)

    object EmailValidator : (String?) -> Boolean {
        override fun invoke(p1: String?): Boolean {
            // Null or empty input short-circuits to false before the pattern check, so toString()
            // never matches the literal text "null".
            return !TextUtils.isEmpty(p1) && Patterns.EMAIL_ADDRESS.matcher(p1.toString()).matches()
        }
    }
}
