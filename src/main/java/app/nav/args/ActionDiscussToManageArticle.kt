package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import p4.y_2

data class ActionDiscussToManageArticle(
  val articleId: Long = -1L
) : y_2 {
  override fun getActionId(): Int = R.id.action_discuss_to_manageArticle

  override fun b(): Bundle {
    val result = Bundle()
    // The key is always written; the default stores -1 rather than leaving it absent.
    result.putLong("articleId", this.articleId)
    return result
  }
}
