/*
 * Follows an invite from ShareHelper to ShareEventReceiver. A newly created user's referral is
 * shared with a given link, and the started chooser's wrapped intent is checked for that link. A
 * chooser callback naming a picked app is then given to the receiver, and a pending event must
 * carry that app's component.
 */
package share

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.model.entities.branch.ReferralUser
import se.velrivik.pitch.receivers.ShareEventReceiver
import se.velrivik.pitch.ui.ForzaApplication

@RunWith(ContentProvidersTestRunner::class)
class ShareHelperTest {
    @Test
    fun invitingAFriendSharesTheGuestsLinkAndTheChooserReportsThePickedApp() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val guest = app.component.teamState.createUser().blockingGet().data!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The link is given, as for content the backend links itself: Branch's link service is not here.
        val link = "https://club.example/INVITE/${guest.id}"
        ShareHelper.shareItem(activity, ReferralUser(guest.id.toString()), overrideLink = link)
        // Runs the posted main-thread work so the chooser has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))

        // Calls the receiver directly with the extra the system chooser adds for the picked
        // component.
        ShareEventReceiver().onReceive(app, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.example.chat", "Send")))
        // single fails unless exactly one pending event has a component name.
        val shared = app.subcomponent.clock.pendingEvents.values.single { it.componentName != null }
        assertEquals("org.example.chat", shared.componentName!!.packageName)
    }
}
