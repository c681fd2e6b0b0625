/*
 * Handles a tap on a quiz. An unanswered quiz opens the quiz screen through the navigation
 * controller. An answered one instead switches the pager to the ANSWERED tab and shows a short
 * toast saying the quiz was already answered.
 */
package se.velrivik.pitch.ui.fragment.social

import android.widget.Toast
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.databinding.SocialBinding
import app.quiz.ui.SocialToQuizDirections
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.utils.navigateWithDirections

class QuizClickHandler(
    private val fragment: SocialFragment,
    private val binding: SocialBinding,
) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        if (!quiz.isAnswered) {
            NavHostFragment.findNavController(fragment).navigateWithDirections(SocialToQuizDirections(quiz))
        } else {
            // The tab index is looked up in DEFAULT_TABS rather than fixed, so it follows the tab
            // order; indexOf yields -1 if ANSWERED is not listed there.
            binding.viewPager.currentItem =
                SocialFragment.DEFAULT_TABS.indexOf(SocialPagerFragment.SocialPageType.ANSWERED)
            Toast.makeText(
                fragment.requireContext(),
                R.string.quiz_already_answered,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
