package se.velrivik.pitch.ui.fragment.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.databinding.SearchInputBinding
import app.nav.args.ActionGlobalToChatsListFragment
import app.onboarding.StepInputField
import com.ajansnaber.goztepe.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownText
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.signInAsStandInUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.navigateWithDirections

/**
 * A chat opened from the chats list (the stand-in's "Fan mail" chat, actor 2: a text message step, then a
 * confirmation): it shows the chat's messages, and a message typed in its input is posted as the step's answer.
 * Needs the backend stand-in at the configured base URL.
 */
@RunWith(ContentProvidersTestRunner::class)
class SMAChatFragmentTest {

    private fun View.shownTexts(): List<String> = when {
        this is TextView && isShown -> listOf(text.toString())
        this is ViewGroup && isShown -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /**
     * Signs in a user of its own, so the chat starts at its first step whatever earlier runs answered, and opens the
     * chat "Fan mail" by a tap on its row in the chats list.
     */
    private fun openTheFanMailChat(): MainActivity {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        signInAsStandInUser(app, "sma-chat-${System.nanoTime()}")
        CurrentUser.update(app.component.teamState.api.getCurrentUser().blockingGet())
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        activity.navController.navigateWithDirections(ActionGlobalToChatsListFragment(-1L))
        idleUntil { shownText(activity.window.decorView, "Fan mail") != null }

        // the chat's row in the list: a tap opens the chat
        var row: View = shownText(activity.window.decorView, "Fan mail")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        idleUntil { "Send the club anything you like" in activity.window.decorView.shownTexts() }
        return activity
    }

    @Test
    fun aChatFromTheListShowsItsMessagesAndPostsWhatTheUserSends() {
        val activity = openTheFanMailChat()
        assertEquals(R.id.smaChatFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.window.decorView.shownTexts().toString(), "Send the club anything you like" in activity.window.decorView.shownTexts())

        // the step's text input opens under the messages; what is typed there and sent is posted as the answer
        val chat = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager.fragments
            .filterIsInstance<SMAChatFragment>().single()
        idleUntil { (chat.childFragmentManager.findFragmentById(R.id.answers) as? StepInputField)?.view != null }
        val input = chat.childFragmentManager.findFragmentById(R.id.answers) as StepInputField
        val binding = input.binding as SearchInputBinding
        val log = File(System.getProperty("app.backend.log")!!)
        val before = log.readText().length
        binding.textFields.setText("Up the club")
        idleUntil { input.liveData.value == true }
        binding.actionButton.performClick()

        idleUntil { "Shall we pass it on?" in activity.window.decorView.shownTexts() }
        assertTrue("the message is posted", Regex("POST \\S*v2/chats/2/steps/text_message\\S* HTTP/1.1\" 200").containsMatchIn(log.readText().substring(before)))
        assertNotNull("the sent message shows in the chat", shownText(activity.window.decorView, "Up the club"))
        assertTrue("the chat moves on to its next step", "Shall we pass it on?" in activity.window.decorView.shownTexts())
    }

    // The activity is re-created (the device turns) while the step's text input is open: the chat comes back with the
    // input its step shows (with the step's answer options), which takes a message again.
    @Test
    fun theChatsInputComesBackWhenTheActivityIsRecreated() {
        val turned = openTheFanMailChat()
        var activity: MainActivity? = turned
        fun input() = activity?.supportFragmentManager?.findFragmentByTag("main")?.childFragmentManager?.fragments
            ?.filterIsInstance<SMAChatFragment>()?.singleOrNull()?.childFragmentManager?.findFragmentById(R.id.answers) as? StepInputField
        idleUntil { input()?.view != null }

        turned.recreate()
        idleUntil { activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .singleOrNull()?.takeIf { it !== turned } as MainActivity?; input()?.view != null && input()?.answers != null }
        (input()!!.binding as SearchInputBinding).textFields.setText("Up the club")
        idleUntil { input()!!.liveData.value == true }
        assertTrue("the input takes a message", input()!!.liveData.value == true)
    }

    /**
     * The chat's view is made again when a screen opened over it is left by a back press (the chat stays on the back
     * stack): its message rows live with the view shown, so what they observe (a timer's label, a blurred text) still
     * reaches them.
     */
    @Test
    fun backToAChatItsRowsLiveWithTheViewShown() {
        val activity = openTheFanMailChat()
        val chat = activity.supportFragmentManager.findFragmentByTag("main")!!.childFragmentManager.fragments
            .filterIsInstance<SMAChatFragment>().single()
        activity.navController.navigateWithDirections(ActionGlobalToChatsListFragment(-1L))
        idleUntil { chat.view == null && shownText(activity.window.decorView, "Fan mail") != null }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Send the club anything you like" in activity.window.decorView.shownTexts() }

        val rows = chat.binding.messagesList.let { list -> (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! } }
        assertTrue(rows.map { it.lifecycleOwner }.toString(), rows.isNotEmpty() && rows.all { it.lifecycleOwner === chat.viewLifecycleOwner })
    }
}
