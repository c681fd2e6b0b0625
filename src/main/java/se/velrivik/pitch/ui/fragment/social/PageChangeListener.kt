/*
 * Forwards ViewPager page events to the view model of a SocialFragment. While a page is being
 * dragged, it keeps pageTypeLiveData in step with the tab at the reported position. When a page is
 * selected, it may prune the answered questions from the unanswered list. For tabs that are
 * SocialPageType values, it also records an analytics screen view. Scroll state changes are
 * ignored.
 */
package se.velrivik.pitch.ui.fragment.social

import androidx.activity.u
import androidx.viewpager.widget.ViewPager
import app.quiz.ui.AnsweredQuestionPredicate

class PageChangeListener(private val fragment: SocialFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // onPageScrolled fires many times during a drag, and position is the first page currently
        // shown. postValue lets observers on the main thread see only the latest tab.
        fragment.viewModel.pageTypeLiveData.postValue(SocialFragment.DEFAULT_TABS[position])
    }

    override fun onPageSelected(position: Int) {
        // Only the tab at index 1 drops the answered questions from the unanswered list and posts true to
        // pollAnswerSubject.
        if (position == 1) {
            fragment.viewModel.unansweredFactory.removeWhere(AnsweredQuestionPredicate)
            fragment.viewModel.pollAnswerSubject.postValue(true)
        }
        (SocialFragment.DEFAULT_TABS[position] as? SocialPagerFragment.SocialPageType)
            ?.analyticsViewScreenEvent?.let { viewScreenEvent ->
                val simpleName = fragment::class.java.simpleName
                // The screen name is set from the event name and the outer fragment's class name
                // before the event itself is tracked.
                u.h.loggers.setScreenName(viewScreenEvent.name, simpleName)
                viewScreenEvent.track(u.h)
            }
    }
}
