/*
 * Derives an error string resource and the submit button state from the password and confirmation
 * fields.
 */
package app.login2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.CombinedLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class PasswordResetViewModel(app: Application) : ComponentDelegatingApplication(app) {

    @JvmField val password = MutableLiveData<String>()
    @JvmField
    val isLoading = MutableLiveData<Boolean>(false)
    @JvmField val confirmPassword = MutableLiveData<String>()
    @JvmField
    val isSubmitting = MutableLiveData<Boolean>(false)

    // Derived: returns the error string resource or null if valid
    @JvmField val passwordError = CombinedLiveData<String, String, Int?>(password, confirmPassword) { pwd, confirm ->
        when {
            // Checked first, so a short password reports the length error even when the fields
            // differ; for example, "abc" against "xyz" gives password_min_character.
            pwd.isNullOrEmpty() || pwd.length < 8 -> R.string.password_min_character
            // Reached only for passwords of 8 or more characters; a null confirmation also counts
            // as a mismatch.
            pwd != confirm -> R.string.passwords_dont_match
            else -> null
        }
    }

    // Derived: button enabled if there is no error and the fields are not both empty
    @JvmField val submitEnabled = CombinedLiveData<Int?, Boolean, Boolean>(
        passwordError,
        CombinedLiveData<String, String, Boolean>(password, confirmPassword) { pwd, confirm ->
            pwd.isNullOrEmpty() && confirm.isNullOrEmpty()
        },
    ) { err, bothEmpty ->
        err == null && true != bothEmpty
    }
}
