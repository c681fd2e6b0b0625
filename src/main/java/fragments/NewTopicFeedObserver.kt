package fragments

import app.databinding.TopicDetailsBinding2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed

/** The topic's author sees edit and delete in the toolbar menu; everyone else sees only report. */
class NewTopicFeedObserver(private val binding: TopicDetailsBinding2) : (Feed) -> Unit {
    override fun invoke(topic: Feed) {
        val isAuthor = topic.user?.id == CurrentUser.getCurrentUser()?.id
        with(binding.toolbar.menu) {
            findItem(R.id.edit_topic)?.isVisible = isAuthor
            findItem(R.id.delete_topic)?.isVisible = isAuthor
            findItem(R.id.report_topic)?.isVisible = !isAuthor
        }
    }
}
