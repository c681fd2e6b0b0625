package app.quiz.ui

import android.view.View
import app.databinding.QuizContentBinding
import com.ajansnaber.goztepe.R
import jp.shts.android.storiesprogressview.StoriesProgressView

class StoryProgressStarter(private val binding: QuizContentBinding) : (String?) -> Unit {

    // Ends the current story's segment at once, so the progress moves on to the next question.
    private fun StoriesProgressView.startProgress() {
        skip()
    }

    /**
     * The string is ignored; any emission starts progress.
     */
    override fun invoke(t: String?) {
        binding.progressView.startProgress()
    }

}
