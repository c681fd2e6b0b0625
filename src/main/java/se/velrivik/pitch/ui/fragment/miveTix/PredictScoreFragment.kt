/*
 * Lets the user pick a score digit with a number picker and sends three streams from a
 * fragment-scoped PredictionViewModel to handler objects: item selection, messages and prediction
 * results. Each handler receives this fragment. Match details and the banner model are shared with
 * the host activity, and navigation arguments come through args.
 */
package se.velrivik.pitch.ui.fragment.miveTix

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.PredictScoreBinding
import app.match.MatchDetailViewModel2
import app.prediction.PredictionViewModel
import mivetix.ErrorToastHandler
import mivetix.ItemSelectedHandler
import mivetix.PredictScoreFragmentArgs
import mivetix.PredictionSubmitHandler
import mivetix.ScoreValueListener
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import starting11.BannerViewModel

class PredictScoreFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_predict_score) {
    /**
     * Scoped to this fragment, so each fragment instance gets its own PredictionViewModel.
     */
    val predictionViewModel
            by viewModels<PredictionViewModel>()

    val matchViewModel by activityViewModels<MatchDetailViewModel2>()
    val confirmedViewModel by activityViewModels<BannerViewModel>()
    val args by navArgs<PredictScoreFragmentArgs>()
    /**
     * Ten labels, "0" through "9", one for each picker value from INITIAL_VALUE to maxValue.
     */
    val digits = (0..9).mapTo(arrayListOf(), Int::toString)

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as PredictScoreBinding).apply {
            scorePicker.apply {
                minValue = INITIAL_VALUE
                maxValue = 9
                // The picker stops at 0 and 9 instead of wrapping, so scrolling past 9 does not
                // return to 0.
                wrapSelectorWheel = false
                setOnValueChangedListener(ScoreValueListener(this@PredictScoreFragment))
            }
            predictionViewModel.apply {
                // ItemSelectedHandler alone also receives the binding.
                observeFragmentView(onItemSelected, this@PredictScoreFragment,
                    onNext = ItemSelectedHandler(binding, this@PredictScoreFragment))
                observeFragmentView(predictionViewModel.message, this@PredictScoreFragment,
                    onNext = ErrorToastHandler(this@PredictScoreFragment))
                observeFragmentView(predictionViewModel.onPrediction, this@PredictScoreFragment,
                    onNext = PredictionSubmitHandler(this@PredictScoreFragment))
            }
        }
    }

    companion object {
        /**
         * The lowest value the picker allows, so no negative score can be chosen.
         */
        const val INITIAL_VALUE = 0
    }
}
