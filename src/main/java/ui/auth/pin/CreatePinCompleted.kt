/*
 * Runs once PIN creation finishes. It hides the keyboard, then opens the enable-biometric screen
 * if biometrics are off, or navigates up if they are on.
 */
package ui.auth.pin

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
import se.velrivik.pitch.utils.hideKeyboardFromActivity

/** (Unit) -> Unit */
class CreatePinCompleted(private val fragment: CreatePinFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.activity?.hideKeyboardFromActivity()

        // The navigate call passes an empty Bundle and no navigation options or extras.
        if (!fragment.viewModel.biometricRepository.isBiometricEnabled()) {
            // Navigate to the enable-biometric screen
            NavHostFragment.findNavController(fragment).navigate(R.id.action_pinCode_to_enableBiometric, Bundle(), null, null)
        } else {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
