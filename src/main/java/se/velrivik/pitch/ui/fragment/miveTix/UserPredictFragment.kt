package se.velrivik.pitch.ui.fragment.miveTix

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.UserPredictBinding
import predictor.PredictionErrorHandler
import predictor.PredictionLoadedHandler
import predictor.UserPredictViewModel
import app.feed2.ScorePredictionMapper
import mivetix.UserPredictErrorToast
import mivetix.UserPredictFragmentArgs
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView

class UserPredictFragment : BaseBindingFragment<UserPredictBinding>(R.layout.fragment_predict_score_friend) {

    val viewModel by viewModels<UserPredictViewModel>()

    private val args by navArgs<UserPredictFragmentArgs>()

    /**
     * True when the user in the arguments is the signed-in user. It is computed once, on first
     * read, and not updated if the sign-in changes afterwards.
     */
    val currentUserId by lazy {
        args.userId == CurrentUser.get()?.id
    }

    override fun onBindingCreated(
        binding: UserPredictBinding,
        savedInstanceState: Bundle?
    ) {

        val userId = args.userId
        // The request starts on every view binding. The subscription is handed to the view model
        // under a fixed key instead of being held by this view.
        viewModel.addDisposable(
            "get_user_prediction",
            viewModel.repository.api.getUserPrediction(args.matchId, userId)
                .map(ScorePredictionMapper)
                .doOnSuccess(PredictionLoadedHandler(viewModel))
                .doOnError(PredictionErrorHandler(viewModel))
                .subscribe()
        )

        // Errors reported through the view model reach the user as toasts, observed against this
        // fragment's view.
        observeFragmentView(viewModel.errorToast, this, UserPredictErrorToast(this))
    }
}
