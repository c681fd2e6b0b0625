// Stand-in for jp.shts storiesprogressview (the registry does not serve it): a row of plain progress
// bars, one per story, each filled over the story's duration in turn; the listener hears when a story
// ends (onNext) and when the last one has (onComplete). Only the members the app calls.
package jp.shts.android.storiesprogressview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val bars = mutableListOf<ProgressBar>()
    private var duration = 2000L
    private var listener: StoriesListener? = null
    private var current = -1
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        destroy()
        removeAllViews()
        bars.clear()
        repeat(count) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
            bars += bar
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setStoryDuration(millis: Long) {
        duration = millis
    }

    fun setStoriesListener(storiesListener: StoriesListener?) {
        listener = storiesListener
    }

    fun startStories() {
        if (bars.isNotEmpty()) start(0)
    }

    /** Ends the current story at once, as if its time had run out. */
    fun skip() {
        animator?.end()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun destroy() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    private fun start(index: Int) {
        current = index
        val bar = bars[index]
        animator = ValueAnimator.ofInt(0, bar.max).apply {
            duration = this@StoriesProgressView.duration
            interpolator = LinearInterpolator()
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    bar.progress = bar.max
                    if (current + 1 < bars.size) {
                        listener?.onNext()
                        start(current + 1)
                    } else {
                        listener?.onComplete()
                    }
                }
            })
            start()
        }
    }
}
