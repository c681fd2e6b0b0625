/*
 * Cancels everything queued on the activity's chat bubble handler. When hiding is requested, it
 * then schedules SetFlagRunnable with the flag four seconds later.
 */
package app.deeplink

import se.velrivik.pitch.ui.activity.MainActivity

class ChatBubbleHider(private val activity: MainActivity, private val shouldHide: Boolean, private val flag: Boolean?) : Runnable {

    override fun run() {
        activity.chatBubbleHandler.removeCallbacksAndMessages(null)
        if (shouldHide) {
            activity.chatBubbleHandler.postDelayed(SetFlagRunnable(activity, flag), 4000)
        }
    }

}
