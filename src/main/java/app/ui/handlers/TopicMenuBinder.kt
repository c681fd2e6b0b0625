/*
 * Shows edit and delete menu items to the topic's author and only the report item to anyone else.
 */
package app.ui.handlers

import app.databinding.TopicDetailsBinding
import com.ajansnaber.goztepe.R.id as ViewIds

class TopicMenuBinder(private val binding: TopicDetailsBinding) : (Boolean) -> Unit {
    override fun invoke(isAuthor: Boolean) {
        // Each findItem result is used without a null check, so every id must exist in the
        // inflated menu.
        binding.toolbar.menu.findItem(ViewIds.edit_topic).isVisible = isAuthor
        binding.toolbar.menu.findItem(ViewIds.delete_topic).isVisible = isAuthor
        binding.toolbar.menu.findItem(ViewIds.report_topic).isVisible = !isAuthor
    }
}
