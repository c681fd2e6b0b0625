package app.quiz.ui

import android.view.View
import app.databinding.QuizContentBinding
import com.ajansnaber.goztepe.R
import jp.shts.android.storiesprogressview.StoriesProgressView

class StoryProgressStarter(private val binding: QuizContentBinding) : (String?) -> Unit {

    private fun StoriesProgressView.startProgress() {
        val progressView = this
        // Continues only when i, j and h are all false and f is non-negative. Otherwise the call
        // does nothing.
        if (!progressView.i && !progressView.j && !progressView.h) {
            val currentIndex = progressView.f
            if (currentIndex >= 0) {
                val currentBar = progressView.d[currentIndex] as jp.shts.android.storiesprogressview.a_2
                // i is set before touching the bar, so a repeat call stops at the check above.
                progressView.i = true
                val pb = currentBar.c
                pb.setBackgroundResource(R.color.progress_max_active)
                pb.visibility = View.VISIBLE
                val animation = currentBar.d
                if (animation != null) {
                    // The listener is detached before cancel so that cancelling triggers no
                    // listener callback.
                    animation.setAnimationListener(null)
                    currentBar.d.cancel()
                    val callback = currentBar.f
                    if (callback != null) {
                        (callback as jp.shts.android.storiesprogressview.b_2).a()
                    }
                }
            }
        }
    }

    /**
     * The string is ignored; any emission starts progress.
     */
    override fun invoke(t: String?) {
        binding.progressView.startProgress()
    }

}
