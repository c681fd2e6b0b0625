/*
 * Packs an article id and a keyboard flag into a Bundle under the keys "articleId" and
 * "showKeyboard" for the navigation action this class names.
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

data class ActionDiscussToArticleDetails(
  val articleId: Long,
  val showKeyboard: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_discuss_to_articleDetails

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("articleId", this.articleId)
    result.putBoolean("showKeyboard", this.showKeyboard)
    return result
  }
}
