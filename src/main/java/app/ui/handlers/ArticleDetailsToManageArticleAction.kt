/*
 * Navigation action whose arguments Bundle carries one Long under the key "articleId". Equality
 * and hash depend only on that id, so two actions with the same id are equal and hash alike. The
 * no-argument constructor uses -1 as the id.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

class ArticleDetailsToManageArticleAction(val articleId: Long) : NavDirections {

    override val actionId: Int get() = R.id.action_articleDetails_to_manageArticle

    constructor() : this(-1L)

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putLong("articleId", this.articleId)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ArticleDetailsToManageArticleAction

        if (articleId != other.articleId) return false

        return true
    }

    override fun hashCode(): Int {
        return articleId.hashCode()
    }

    override fun toString() = "ActionArticleDetailsToManageArticle(articleId=$articleId)"
}
