package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import p4.y_2

data class ActionDiscussToArticleDetails(
  val articleId: Long,
  val showKeyboard: Boolean
) : y_2 {
  override fun getActionId(): Int = R.id.action_discuss_to_articleDetails

  override fun b(): Bundle {
    // Only primitives here, so both keys are always written and nothing can fail.
    val result = Bundle()
    result.putLong("articleId", this.articleId)
    result.putBoolean("showKeyboard", this.showKeyboard)
    return result
  }
}
