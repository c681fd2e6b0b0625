/*
 * Listener for a number picker that routes each change into the prediction view model, choosing
 * the score field by the currently selected half.
 */
package mivetix

import android.widget.NumberPicker
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment
import app.prediction.PredictionViewModel.HalfType

class ScoreValueListener(val fragment: PredictScoreFragment) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val viewModel = fragment.predictionViewModel
        // The picked value becomes the score of the team currently being edited
        when(viewModel.selectedHalf.value) {
            // postValue delivers the string to observers later on the main thread; a null or other
            // half leaves both scores unchanged.
            HalfType.FIRST -> viewModel.firstScore.postValue(newVal.toString())
            HalfType.SECOND -> viewModel.secondScore.postValue(newVal.toString())
            else -> {}
        }
    }
}
