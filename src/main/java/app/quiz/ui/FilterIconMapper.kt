/*
 * Maps a question filter to a drawable: the outline icon only for ALL, and the filled icon for
 * every other filter or null.
 */
package app.quiz.ui

import app.feed.paging.QuestionPager
import com.ajansnaber.goztepe.R

object FilterIconMapper : (QuestionPager.QuestionFilter?) -> Int {
    override fun invoke(filter: QuestionPager.QuestionFilter?): Int {
        return when (filter) {
            QuestionPager.QuestionFilter.ALL -> R.drawable.ic_filter_outline
            else -> R.drawable.ic_filter
        }
    }
}
