/*
 * Fetches one user's score prediction for a match and shows it through the view model. Success
 * posts the mapped prediction, and failure posts Unit to an error signal that the fragment
 * observes to show a toast.
 */
package se.velrivik.pitch.ui.fragment.miveTix

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.UserPredictBinding
import predictor.UserPredictViewModel
import mivetix.UserPredictErrorToast
import mivetix.UserPredictFragmentArgs
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView

class UserPredictFragment : BaseBindingFragment<UserPredictBinding>(R.layout.fragment_predict_score_friend) {

    val viewModel by viewModels<UserPredictViewModel>()

    val args by navArgs<UserPredictFragmentArgs>()

    /**
     * Read once on first access; compares the argument user id with the signed-in user's id as a
     * string.
     */
    val currentUserId by lazy {
        args.userId == CurrentUser.getCurrentUser()?.id?.toString()
    }

    override fun onBindingCreated(
        binding: UserPredictBinding,
        savedInstanceState: Bundle?
    ) {

        val userId = args.userId
        // The subscribe callbacks are empty because doOnSuccess and doOnError already forward each
        // outcome to LiveData.
        viewModel.putDisposable(
            "get_user_prediction",
            viewModel.repository.forzaApiV5.getScorePrediction(args.matchId, userId)
                .map { it.toScorePrediction() }
                .doOnSuccess { viewModel.prediction.postValue(it) }
                .doOnError { viewModel.errorToast.postValue(Unit) }
                .subscribe({ }, { })
        )

        observeFragmentView(viewModel.errorToast, this, UserPredictErrorToast(this))
    }
}
