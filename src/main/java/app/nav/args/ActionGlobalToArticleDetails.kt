/*
 * Packs an article id and a keyboard flag into a Bundle for the global article-details action,
 * with value-based equality over both fields.
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

class ActionGlobalToArticleDetails(
  val articleId: Long,
  val showKeyboard: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_articleDetails

  /**
   * Both arguments are required primitives, so this getter cannot fail and always writes both
   * keys.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("articleId", this.articleId)
    result.putBoolean("showKeyboard", this.showKeyboard)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalToArticleDetails) return false
    if (articleId != other.articleId) return false
    if (showKeyboard != other.showKeyboard) return false
    return true
  }

  override fun hashCode(): Int {
    // Long.hashCode folds the high and low 32 bits together. For articleId 5 with showKeyboard
    // true, the result is 31 × 5 + 1 = 156.
    var result = articleId.hashCode()
    result = 31 * result + (if (showKeyboard) 1 else 0)
    return result
  }

  override fun toString(): String =
      "ActionGlobalToArticleDetails(articleId=$articleId, showKeyboard=$showKeyboard)"
}
