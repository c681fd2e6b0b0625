/*
 * Function object that, whenever it is invoked with Unit, shows a short-duration generic error
 * toast using the user prediction fragment's context.
 */
package mivetix

import android.widget.Toast
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.miveTix.UserPredictFragment

class UserPredictErrorToast(val fragment: UserPredictFragment) : (Unit) -> Unit {
    override fun invoke(newValue: Unit) {
        Toast.makeText(fragment.requireContext(), R.string.undefined_error, Toast.LENGTH_SHORT)
            .show()
    }

}
