/*
 * Shows the quiz score on a gauge read from the shared QuizViewModel, running from 0 to the total
 * answers with the value at the correct answers. Creating the fragment also ends the quiz in that
 * view model.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.databinding.QuizResultsBaseBinding
import se.velrivik.pitch.utils.BaseBindingFragment
import app.quiz.ui.QuizViewModel
import com.ajansnaber.goztepe.R

class QuizResultsFragment : BaseBindingFragment<QuizResultsBaseBinding>(R.layout.fragment_quiz_result) {

    val viewModel: QuizViewModel by activityViewModels()

    override fun onBindingCreated(binding: QuizResultsBaseBinding, savedInstanceState: Bundle?) {

        binding.gaugeView.apply {
            setStartValue(0)
            // When the quiz or its score is missing, both values fall back to 0, so the gauge
            // spans 0 to 0.
            endValue = viewModel.quiz.value?.score?.totalAnswers ?: 0
            value = viewModel.quiz.value?.score?.correctAnswers ?: 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is in onCreate, so it runs once per fragment instance and before the view is built.
        viewModel.endQuiz()
    }
}
