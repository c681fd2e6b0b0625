/*
 * Watches the OTP field: a complete code hides the keyboard and submits the value, which arrives
 * in the parameter named email, together with the fragment's email and password.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import se.velrivik.pitch.ui.custom.forzaotptextview.ForzaOtpTextView
import se.velrivik.pitch.utils.hideKeyboard

internal class OtpCompleteListener(private val view: ForzaOtpTextView, private val fragment: EmailVerificationFragment) :
    Function1<String, Unit> {

    override fun invoke(email: String) {
        // Any length other than six is ignored, so five typed digits submit nothing.
        if (email.length == 6) {
            view.hideKeyboard(false)
            fragment.feature.submitCode(fragment.viewModel, fragment.email, fragment.password, email)
        }
    }
}
