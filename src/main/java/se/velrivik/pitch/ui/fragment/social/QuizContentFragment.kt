/*
 * Shows a quiz's steps in a pager the user cannot swipe, next to a story-style progress bar with
 * one segment per step and a running timer. Progress callbacks go to QuizStoriesListener with this
 * fragment and the binding. Feedback messages from the shared QuizViewModel go to
 * StoryProgressStarter, and completion events go to QuizFinishHandler. onDestroyView stops the
 * progress bar and the timer.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.databinding.QuizContentBinding
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import app.quiz.ui.QuizContentFragmentArgs
import app.quiz.ui.QuizFinishHandler
import app.quiz.ui.QuizPagerAdapter
import app.quiz.ui.QuizStoriesListener
import app.quiz.ui.QuizViewModel
import app.quiz.ui.StoryProgressStarter
import com.ajansnaber.goztepe.R

class QuizContentFragment : BaseBindingFragment<QuizContentBinding>(R.layout.fragment_quiz_content) {

    /**
     * Scoped to the activity, so this is the same QuizViewModel instance that QuizRulesFragment
     * fills and QuizResultsFragment reads.
     */
    val viewModel: QuizViewModel by activityViewModels()

    val navArgs by navArgs<QuizContentFragmentArgs>()

    override fun onBindingCreated(binding: QuizContentBinding, savedInstanceState: Bundle?) {
        // The number of steps sets the number of progress segments; a quiz with 4 steps gets 4
        // segments of 10_000 each.
        val stepNumber = navArgs.quiz.steps.count()

        val pagerAdapter = QuizPagerAdapter(this, navArgs.quiz.steps)

        binding.pager.apply {
            adapter = pagerAdapter
            // With swiping off, only code can change the page.
            isUserInputEnabled = false
        }

        binding.progressView.apply {
            setStoriesCount(stepNumber)
            setStoryDuration(10_000)
            setStoriesListener(QuizStoriesListener(this@QuizContentFragment, binding))
            startStories()
        }

        viewModel.feedbackMessage.observeFragmentView(this, StoryProgressStarter(binding))

        binding.timer.apply {
            start()
        }

        viewModel.completionEvent.observeFragmentView(this, QuizFinishHandler(this))
    }

    override fun onDestroyView() {
        // Stops the running segment without a callback, so none reaches this fragment's
        // destroyed view.
        binding.progressView.destroy()
        // Both stop calls come before super.onDestroyView.
        binding.timer.stop()

        super.onDestroyView()
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
