/*
 * Signs in as an e-mail user, starts MainActivity, waits for the feed, then navigates to the chats
 * list and waits for the "Club assistant" chat to show. It then opens chat 1 through the
 * fragment's openChat and uses the backend log to check that the chat screen asks for its active
 * step and history. The log's length before the call limits these checks to requests made after
 * it.
 */
package se.velrivik.pitch.ui.fragment.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.nav.args.ActionGlobalToChatsListFragment
import com.ajansnaber.goztepe.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.shownScreen

/** The chats list through MainActivity on the stand-in's chats. Needs the backend stand-in at the configured base URL. */
@RunWith(ContentProvidersTestRunner::class)
class ChatsListFragmentTest {

    /**
     * Collects the text of every shown TextView under this view, depth first; a hidden group skips
     * all of its children.
     */
    private fun View.texts(): List<String> = when {
        this is TextView && isShown -> listOf(text.toString())
        this is ViewGroup && isShown -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theChatsListShowsTheStandInsChatsAndOpensOne() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        activity.navController.navigateWithDirections(ActionGlobalToChatsListFragment(-1L))
        idleUntil { "Club assistant" in activity.window.decorView.texts() }
        assertEquals(R.id.chatsListFragment, activity.navController.currentDestination?.id)
        // The failure message is the list of shown texts, so a failed run reports what the screen
        // showed.
        assertTrue(activity.window.decorView.texts().toString(), "Club assistant" in activity.window.decorView.texts())

        // What the chat row's click calls (ChatsListFragment's ItemClickAdapter)
        val log = File(System.getProperty("app.backend.log")!!)
        // Only log text added after this offset counts, so requests from earlier tests or the
        // list's own loading can't pass the checks below.
        val before = log.readText().length
        val list = activity.shownScreen() as ChatsListFragment
        list.openChat(1L)
        // Waits for both conditions, so the history check below runs only after the chat has asked
        // for its active step.
        idleUntil { activity.navController.currentDestination?.id == R.id.smaChatFragment && "v2/chats/1/active_step" in log.readText().substring(before) }

        assertEquals(R.id.smaChatFragment, activity.navController.currentDestination?.id)
        assertTrue("the chat loads its history", "v2/chats/1/history" in log.readText().substring(before))
    }
}
