/*
 * Shows the status text while loading; otherwise it sets the text to GONE, which also takes it out
 * of the layout.
 */
package app.ui.handlers

import android.view.View
import app.databinding.ManageArticleBinding

class LoadingVisibilityObserver(val binding : ManageArticleBinding):(Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        binding.statusText.visibility = if (isLoading) View.VISIBLE else View.GONE

    }
}
