package app.quiz.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import se.velrivik.pitch.model.entities.social.QuizQuestion
import se.velrivik.pitch.utils.BaseBindingFragment

class QuizQuestionFragment<B : ViewDataBinding>(@LayoutRes layout: Int) : BaseBindingFragment<B>(layout) {
    companion object {
        const val INITIAL_INDEX = 0
        const val BUNDLE_KEY_QUESTION = "quiz_quiesiton"
    }

    /**
     * Scoped to the activity, so all question pages share one view model.
     */
    val viewModel: QuizViewModel by activityViewModels()

    val question: QuizQuestion by lazy {
        // Read on first access. Arguments without this key make the cast throw.
        arguments?.getSerializable(BUNDLE_KEY_QUESTION) as QuizQuestion
    }
}
