/*
 * Function object that opens the chats list for a given chat id. It navigates only when the chats
 * list is not already the current screen.
 */
package app.deeplink

import com.ajansnaber.goztepe.R
import app.nav.args.ActionGlobalToChatsListFragment
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateIfNotCurrent

class OpenChatsListLambda(private val activity: MainActivity, private val chatId: Long) : () -> Unit {
    override fun invoke() {
        activity.navController.navigateIfNotCurrent(R.id.chatsListFragment, ActionGlobalToChatsListFragment(chatId))
    }
}
