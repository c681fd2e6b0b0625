/*
 * Function object that moves the score picker to the position the selected string holds in the
 * fragment's digits list.
 */
package mivetix

import app.databinding.PredictScoreBinding
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment

class ItemSelectedHandler(
    val mBinding: PredictScoreBinding,
    val fragment: PredictScoreFragment
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        mBinding.scorePicker.value = fragment.digits.indexOf(newValue)
    }

}
