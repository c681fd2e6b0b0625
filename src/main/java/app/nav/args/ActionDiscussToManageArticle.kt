/*
 * Packs one article id under "articleId" for its navigation action; when the caller gives no id,
 * the default -1L is written.
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

data class ActionDiscussToManageArticle(
  val articleId: Long = -1L
) : NavDirections {
  override val actionId: Int = R.id.action_discuss_to_manageArticle

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("articleId", this.articleId)
    return result
  }
}
