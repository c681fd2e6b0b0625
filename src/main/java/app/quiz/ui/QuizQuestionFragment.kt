package app.quiz.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.social.QuizQuestion
import se.velrivik.pitch.model.entities.social.QuizQuestionType
import se.velrivik.pitch.utils.BaseBindingFragment

/**
 * The system re-creates a shown page (after a configuration change or process restore) with the
 * no-argument constructor: that copy has its question (arguments) but no layout, so it takes the
 * layout QuizPagerAdapter gives the question's type.
 */
class QuizQuestionFragment<B : ViewDataBinding>(@LayoutRes layout: Int) : BaseBindingFragment<B>(layout) {
    constructor() : this(0)

    override val layoutResId: Int
        get() = super.layoutResId.takeIf { it != 0 } ?: when (question.getQuestionType()) {
            QuizQuestionType.TEXT_ONLY -> R.layout.fragment_quiz_no_images
            QuizQuestionType.WITH_PHOTO -> R.layout.fragment_quiz_one_image
            QuizQuestionType.WITH_GIFS -> R.layout.fragment_quiz_two_images
            QuizQuestionType.BOOL -> R.layout.fragment_quiz_true_false
        }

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
