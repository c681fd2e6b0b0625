/*
 * Observer that, on every emitted value, false included, starts the content screen's timer and
 * resumes its story progress; the value itself is never read.
 */
package app.quiz.ui

import androidx.lifecycle.Observer
import jp.shts.android.storiesprogressview.StoriesProgressView
import se.velrivik.pitch.ui.fragment.social.QuizContentFragment

class StoryPlaybackObserver(
    private val fragment: QuizContentFragment
) : Observer<Boolean> {

    override fun onChanged(canPlay: Boolean) {
        fragment.binding.timer.start()
        val progressView: StoriesProgressView = fragment.binding.progressView
        progressView.resume()
    }

}
