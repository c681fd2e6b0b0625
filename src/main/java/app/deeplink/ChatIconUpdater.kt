/*
 * Only when a message exists, asks the activity to hide the chat bubble message, using the shared
 * ref's element as read at run time.
 */
package app.deeplink

import kotlin.jvm.internal.Ref
import se.velrivik.pitch.ui.activity.MainActivity

class ChatIconUpdater(private val message: String?, private val activity: MainActivity, private val flag: Boolean, private val shouldKeepChatIcon: Ref.ObjectRef<*>) : Runnable {

    override fun run() {
        message?.also {
            activity.hideChatBubbleMessage(shouldKeepChatIcon.element as Boolean?, flag)
        }
    }

}
