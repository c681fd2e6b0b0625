/*
 * Builds one page per quiz question for a ViewPager2, in list order. createFragment stores the
 * question under QuizQuestionFragment.BUNDLE_KEY_QUESTION and picks the page layout and binding
 * type from the question's type. The page reads the question back from that Bundle.
 */
package app.quiz.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.BaseFieldBinding
import app.databinding.QuizBaseBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.social.QuizQuestion
import se.velrivik.pitch.model.entities.social.QuizQuestionType

class QuizPagerAdapter(fragment: Fragment, private val items: List<QuizQuestion>)
    : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        // position lies in 0 until items.size, the count getItemCount reported.
        val question = items[position]
        val bundle = Bundle().apply {
            this.putSerializable(QuizQuestionFragment.BUNDLE_KEY_QUESTION, question)
        }

        // The when covers all four types with no else, so a new QuizQuestionType needs a branch
        // here. Example: BOOL gets the true/false layout.
        val quizQuestionFragment: QuizQuestionFragment<out ViewDataBinding> = when (question.getQuestionType()) {
            QuizQuestionType.TEXT_ONLY -> QuizQuestionFragment<QuizBaseBinding>(R.layout.fragment_quiz_no_images)
            QuizQuestionType.WITH_PHOTO -> QuizQuestionFragment<BaseFieldBinding>(R.layout.fragment_quiz_one_image)
            QuizQuestionType.WITH_GIFS -> QuizQuestionFragment<BaseFieldBinding>(R.layout.fragment_quiz_two_images)
            QuizQuestionType.BOOL -> QuizQuestionFragment<ViewDataBinding>(R.layout.fragment_quiz_true_false)
        }
        return quizQuestionFragment.apply { arguments = bundle }
    }
}
