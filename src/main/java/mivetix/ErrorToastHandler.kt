/*
 * Function object that, each time it is invoked with Unit, shows a short toast with a generic
 * error message in the prediction fragment's context.
 */
package mivetix

import android.widget.Toast
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment

class ErrorToastHandler(val fragment: PredictScoreFragment) : (Unit) -> Unit {
    override fun invoke(newValue: Unit) {
        Toast.makeText(
            fragment.requireContext(),
            R.string.undefined_error_short,
            Toast.LENGTH_SHORT
        ).show()
    }
}
