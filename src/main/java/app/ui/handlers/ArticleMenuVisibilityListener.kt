/*
 * Shows or hides the edit and delete items of the article toolbar menu together, driven by one
 * boolean flag.
 */
package app.ui.handlers

import app.databinding.ArticleDetailsBinding
import com.ajansnaber.goztepe.R

class ArticleMenuVisibilityListener(private val binding: ArticleDetailsBinding) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        with(binding.toolbar.menu) {
            findItem(R.id.edit_article).isVisible = visible
            findItem(R.id.delete_article).isVisible = visible
        }
    }
}
