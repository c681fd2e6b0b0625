package app.callbacks2

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.NavHostFragment
import app.discuss.DeleteTopicDialogListener
import app.discuss.DiscussPageFragment
import app.nav.args.ActionDiscussToCreateTopic
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.navigateWithDirections

/**
 * The topic popup's items in the discuss list: delete asks first, edit opens the topic editor with
 * the topic, report sends the report. Other ids are left to other handlers.
 */
class MenuActionListener(
    private val feed: Feed?,
    private val fragment: DiscussPageFragment
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_topic -> fragment.context?.let { context ->
                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.are_you_sure_you_want_to_delete_this_topic)
                    .setPositiveButton(R.string.yes, DeleteTopicDialogListener(feed, fragment))
                    .setNegativeButton(R.string.no, null)
                    .show()
            }
            R.id.edit_topic -> NavHostFragment.findNavController(fragment).navigateWithDirections(ActionDiscussToCreateTopic(feed))
            // Reporting does nothing without a feed.
            R.id.report_topic -> if (feed != null) fragment.model.reportTopic(feed)
            else -> return false
        }
        return true
    }
}
