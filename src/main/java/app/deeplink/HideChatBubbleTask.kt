/*
 * Hides the chat bubble at once, cancels every pending chat bubble callback, and stops any
 * animation on both the bubble and the name text.
 */
package app.deeplink

import android.view.View
import se.velrivik.pitch.ui.activity.MainActivity

class HideChatBubbleTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        with(activity) {
            requireBinding().chatBubble.visibility = View.GONE
            chatBubbleHandler.removeCallbacksAndMessages(null)
            requireBinding().chatBubble.clearAnimation()
            requireBinding().nameText.clearAnimation()
        }
    }

}
