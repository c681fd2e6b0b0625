/*
 * Shows the create-topic post button for true and removes it from layout with GONE for false.
 */
package app.ui.handlers

import android.view.View
import app.databinding.CreateTopicBinding

class ViewVisibilityAction(private val binding: CreateTopicBinding) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        binding.postButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
