/*
 * Shows or hides the edit and delete article items in the toolbar menu together, driven by one
 * boolean.
 */
package app.ui.handlers

import app.databinding.RemoteResourceBinding
import com.ajansnaber.goztepe.R

class ArticleMenuVisibilityAction(val binding : RemoteResourceBinding ):(Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        binding.toolbar.menu.findItem(R.id.edit_article).isVisible = visible
        binding.toolbar.menu.findItem(R.id.delete_article).isVisible = visible
    }
}
