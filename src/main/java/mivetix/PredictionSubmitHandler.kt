package mivetix

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment

class PredictionSubmitHandler(val fragment: PredictScoreFragment) :
    (MiveTixPrediction) -> Unit {
    override fun invoke(value: MiveTixPrediction) {

        // The prediction is posted to the match view model before the screen closes.
        fragment.matchViewModel.scorePrediction.postValue(value)

        fragment.findNavController().popBackStack()

    }

}
