package mivetix

import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment

class PredictionSubmitHandler(val fragment: PredictScoreFragment) :
    (MiveTixPrediction) -> Unit {
    override fun invoke(value: MiveTixPrediction) {

        // The prediction is posted to the match view model before the d0_2 call below runs.
        fragment.matchViewModel.value.scorePrediction.postValue(value)

        d0_2.h(fragment).s()

    }

}
