/*
 * Runnable that passes its nullable flag, plus true, to hideChatBubble.
 */
package app.deeplink

import se.velrivik.pitch.ui.activity.MainActivity

class SetFlagRunnable(private val activity: MainActivity, private val flag: Boolean?) : Runnable {
    override fun run() {
        activity.hideChatBubble(flag, true)
    }
}
