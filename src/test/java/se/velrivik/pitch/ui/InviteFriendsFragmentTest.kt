package se.velrivik.pitch.ui

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import app.databinding.InviteFriendsBinding
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.receivers.ShareEventReceiver
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.utils.ProdConfig

/** Needs the backend stand-in at the configured base URL (.ci/run starts it), which also stands in for Branch's link service. */
@RunWith(ContentProvidersTestRunner::class)
class InviteFriendsFragmentTest {

    // The invite button shares the user's referral link, which Branch makes for the invite's data, in the share
    // chooser; the chooser hands the picked app back to ShareEventReceiver, which completes the share it opened.
    @Test
    fun theInviteButtonSharesABranchLinkToTheUsersInviteAndThePickedAppCompletesTheShare() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        // Android grants INTERNET at install; Robolectric grants no manifest permission, and Branch checks it before each link
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        val activity = startOnTheFeed()
        activity.navController.navigate(R.id.inviteFriendsFragment)
        idleUntil { (activity.shownScreen() as? InviteFriendsFragment)?.hasBinding == true }

        val binding = (activity.shownScreen() as InviteFriendsFragment).binding as InviteFriendsBinding
        binding.executePendingBindings()
        binding.inviteButton.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val userId = app.component.teamState.api.getCurrentUser().blockingGet().id
        val link = Regex("https://\\S+").find(text)!!.value
        assertTrue(link, link.startsWith(ProdConfig.baseUrl.replaceFirst("http:", "https:") + "INVITE/$userId?"))
        assertTrue(link, "referral_user_id=$userId" in link && "%24content_type=INVITE" in link)

        val shares = app.subcomponent.clock
        val picked = ComponentName("org.example.chat", "Send")
        // the chooser's report of the picked app (its broadcast to ShareEventReceiver)
        ShareEventReceiver().onReceive(app, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, picked))
        val shared = shares.pendingEvents.values.single()
        assertEquals(picked, shared.componentName)
        assertEquals(true, shared.success)
        assertEquals(link, shared.url)
        assertTrue(shares.pendingShareStack.empty())

        // a second report finds no share waiting and changes nothing
        ShareEventReceiver().onReceive(app, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.mail", "Send")))
        assertEquals(shared, shares.pendingEvents.values.single())
    }
}
