/*
 * Reacts to a failed alternative login by showing a long themed error toast, hiding the soft
 * keyboard and navigating up from the fragment.
 */
package ui.auth.pin

import android.widget.Toast
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.hideKeyboardFromActivity
import se.velrivik.pitch.utils.showThemedToast

/** (Unit) -> Unit */
class AlternativeLoginFailed(private val fragment: AlternativeLoginFragment) : (Unit) -> Unit {

    override fun invoke(u: Unit) {
        // The toast and keyboard steps are skipped if the fragment has no context or activity.
        fragment.context?.showThemedToast(
            R.string.pin_login_failed_error_message, Toast.LENGTH_LONG)

        fragment.activity?.hideKeyboardFromActivity()

        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
