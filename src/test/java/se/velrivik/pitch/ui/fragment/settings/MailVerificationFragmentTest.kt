/*
 * Signs in an e-mail user whose address is unconfirmed, opens the shop link and checks that the
 * navigation ends on the mail verification destination with its shopRequired argument true. The
 * test then counts the lines about mails to that address in the backend's log file before and
 * after a tap on the resend button, and expects exactly one more. The two helpers search the
 * fragment tree and the view tree recursively, because the fragment and its binding may sit below
 * nested managers and views.
 */
package se.velrivik.pitch.ui.fragment.settings

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.MailVerificationBinding2
import com.ajansnaber.goztepe.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnLink
import se.velrivik.pitch.tap
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The e-mail verification for the stand-in's user whose e-mail address is not confirmed (robin@example.org): the
 * shop refuses its cart to that user (gss_email_is_not_confirmed), which takes the user to the verification; its
 * resend asks the backend for a new confirmation mail.
 */
@RunWith(ContentProvidersTestRunner::class)
class MailVerificationFragmentTest {
    /**
     * Depth first: each fragment of this manager is matched against the type, else its child
     * manager is searched; the first match wins and an empty tree gives null.
     */
    private fun FragmentManager.find(type: Class<*>): Fragment? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) it else it.childFragmentManager.find(type)
    }

    /**
     * The binding is the one stored under the dataBinding tag; a view without it passes the search
     * on to its children in order, and a leaf without the tag gives null.
     */
    private fun bindingOf(view: View): MailVerificationBinding2? = view.getTag(R.id.dataBinding) as? MailVerificationBinding2
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bindingOf(group.getChildAt(it)) } }

    /**
     * The whole file is read on every call, so each count reflects the log as it is now; the
     * system property must be set or the call throws.
     */
    private fun backendLog() = File(System.getProperty("app.backend.log")!!).readText()

    @Test
    fun theShopTakesAnUnconfirmedUserToTheVerificationWhoseResendSendsAMail() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication, "robin@example.org")
        val activity = startOnLink("clubapp://SHOP")
        // Waits for the binding as well as the fragment, so the binding at the later lookup is not
        // null.
        idleUntil { activity.supportFragmentManager.find(MailVerificationFragment::class.java)?.view?.let(::bindingOf) != null }
        assertEquals("the shop's refusal opens the verification", R.id.mailVerificationFragment, activity.navController.currentDestination?.id)
        assertEquals(true, activity.navController.currentBackStackEntry?.arguments?.getBoolean("shopRequired"))
        val fragment = activity.supportFragmentManager.find(MailVerificationFragment::class.java) as MailVerificationFragment
        val binding = bindingOf(fragment.requireView())!!

        val mails = Regex("e-mail to robin@example.org")
        // Counted before the tap, so mails already in the log don't count: with 3 before, 4 are
        // expected after.
        val mailsBefore = mails.findAll(backendLog()).count()
        tap(binding.resendButton)
        idleUntil { mails.findAll(backendLog()).count() > mailsBefore }
        // An exact count, so a resend that sent two mails would fail here.
        assertEquals(mailsBefore + 1, mails.findAll(backendLog()).count())
    }
}
