package app.ui.menu

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.feed.paging.QuestionPager
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.social.SocialFragment

/**
 * The social screen's filter menu: the chosen item sets which questions the unanswered list asks
 * for, and the lists are loaded again under it.
 */
class SocialFilterMenuListener(private val fragment: SocialFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val filter = when (item.itemId) {
            R.id.polls -> QuestionPager.QuestionFilter.POLL
            R.id.quizzes -> QuestionPager.QuestionFilter.QUIZ
            else -> QuestionPager.QuestionFilter.ALL
        }
        fragment.viewModel.unansweredFactory.filterSubject.onNext(filter)
        // refresh() only scrolls the lists back to the top: the unanswered list is fetched again under the new filter
        fragment.viewModel.unansweredFactory.invalidate()
        fragment.refresh()
        return true
    }
}
