/*
 * Holds a password form's two fields and the values checked from them. passwordError is built by
 * CombinedLiveData from both fields and PasswordMatchValidator. submitBlocked combines that error
 * with BothNotEmptyValidator's result through SubmitBlockedValidator.
 */
package app.login2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.CombinedLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class PasswordViewModel(app: Application) : ComponentDelegatingApplication(app) {
    @JvmField val password = MutableLiveData<String>()
    val isSubmitting = MutableLiveData<Boolean>(false)
    @JvmField val confirmPassword = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>(false)
    @JvmField val passwordError = CombinedLiveData(
        password, confirmPassword, PasswordMatchValidator
    )
    @JvmField val submitBlocked = CombinedLiveData(
        passwordError,
        CombinedLiveData(password, confirmPassword, BothNotEmptyValidator),
        SubmitBlockedValidator
    )
    /** Whether each password field shows its text; its eye icon flips it. */
    @JvmField val passwordVisible = MutableLiveData<Boolean>(false)
    @JvmField val confirmPasswordVisible = MutableLiveData<Boolean>(false)


    private object PasswordMatchValidator : Function2<String?, String?, Int?> {
        // Length is checked before equality. "abc" gives password_min_character, "abcdefgh"
        // against "abcdefgx" gives passwords_dont_match, and equal strings of 8 or more characters
        // give null.
        override fun invoke(password: String?, confirm: String?): Int? {
            val isValidPassword =
                password.isNullOrEmpty().not() && password?.length ?: 0 >= 8
            val isPasswordEquals = (password == confirm)
            return when {
                isValidPassword.not() -> R.string.password_min_character
                isPasswordEquals.not() -> R.string.passwords_dont_match
                else -> null
            }
        }
    }

    private object BothNotEmptyValidator : Function2<String?, String?, Boolean> {
        override fun invoke(one: String?, other: String?): Boolean {
            // True only when both values are null or empty, so one filled field gives false.
            return one.isNullOrEmpty() && other.isNullOrEmpty()
        }
    }

    private object SubmitBlockedValidator : Function2<Int?, Boolean?, Boolean> {
        override fun invoke(error: Int?, valid: Boolean?): Boolean {
            // True when there is no error and the second value is false or null. For example,
            // equal 8-character passwords give null and false, so the result is true.
            return error == null && valid != true
        }
    }
}
