/*
 * Starts the bubble's fadeOutAndMove animation with bubbleOffset plus the bubble's bottom padding,
 * then runs HideChatBubbleTask when it ends.
 */
package app.deeplink

import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.fadeOutAndMove

class ShowChatBubbleTask(private val activity: MainActivity) : Runnable {

    override fun run() {
        with(activity) {
            activity.requireBinding().chatBubble.fadeOutAndMove(bubbleOffset.value + requireBinding().chatBubble.paddingBottom)
                    .withEndAction(HideChatBubbleTask(activity))
                    .start()
        }
    }


}
