/*
 * Packs a video id and three Boolean flags into a Bundle for the global video-details action;
 * isLiveStream and isLive are separate keys, each written on its own.
 */
package app.nav.args

import android.os.Bundle
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections

data class ActionGlobalToVideoDetails(
  val videoId: Long,
  val isLiveStream: Boolean,
  val showKeyboard: Boolean,
  val isLive: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_global_to_videoDetails

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("videoId", this.videoId)
    result.putBoolean("isLiveStream", this.isLiveStream)
    result.putBoolean("showKeyboard", this.showKeyboard)
    result.putBoolean("isLive", this.isLive)
    return result
  }
}
