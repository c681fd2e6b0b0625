/*
 * Turns story-progress callbacks into quiz navigation. Each finished segment advances the pager by
 * one page, and going back does nothing.
 */
package app.quiz.ui

import android.os.SystemClock
import jp.shts.android.storiesprogressview.StoriesProgressView
import app.databinding.QuizContentBinding
import se.velrivik.pitch.ui.fragment.social.QuizContentFragment

class QuizStoriesListener(private val fragment: QuizContentFragment, private val binding: QuizContentBinding) : StoriesProgressView.StoriesListener {

    override fun onPrev() {
    }

    override fun onNext() {
        binding.pager.currentItem++
    }

    override fun onComplete() {
        val viewModel = fragment.viewModel

        // Milliseconds on the elapsedRealtime clock since the timer's base. For example, base
        // 10000 and now 55000 give 45000.
        val quizDuration = ((SystemClock.elapsedRealtime() - binding.timer.base)).toInt()
        // With no quiz loaded, endQuiz is skipped but navigation still happens.
        viewModel.quiz.value?.endQuiz(quizDuration)

        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
            ActionQuizContentFragmentToQuizResultsFragment(fragment.navArgs.quiz)
        )
    }
}
