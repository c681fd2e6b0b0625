/*
 * After a failed biometric login, shows a long themed error toast and then brings up the soft
 * keyboard on the PIN input after a delay.
 */
package ui.auth.pin

import android.widget.Toast
import app.databinding.PinCodeBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.showSoftInputDelayed
import se.velrivik.pitch.utils.showThemedToast

/** (Unit) -> Unit */
class BiometricLoginFailed(
    private val fragment: AlternativeLoginFragment,
    private val binding: PinCodeBinding
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // The toast is skipped if the fragment has no context.
        fragment.context?.showThemedToast(R.string.biometric_login_failed_error_message,
            Toast.LENGTH_LONG)

        binding.pinInput.editText.showSoftInputDelayed()
    }
}
