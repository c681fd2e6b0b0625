package se.velrivik.pitch.ui.fragment.settings

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.MailVerificationBinding2
import app.verifyemail.EmailVerificationViewModel
import app.nav.args.ActionGlobalToMailVerificationFragment
import com.ajansnaber.goztepe.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.startOnTheFeed

/**
 * The e-mail verification (action_global_to_mailVerificationFragment) for the stand-in's e-mail user: the resend
 * asks the backend for a new confirmation mail, and a changed address is saved on the user.
 */
@RunWith(ContentProvidersTestRunner::class)
class MailVerificationFragmentTest {
    private fun FragmentManager.find(type: Class<*>): Fragment? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) it else it.childFragmentManager.find(type)
    }

    private fun bindingOf(view: View): MailVerificationBinding2? = view.getTag(R.id.dataBinding) as? MailVerificationBinding2
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bindingOf(group.getChildAt(it)) } }

    private fun backendLog() = File(System.getProperty("app.backend.log")!!).readText()

    @Test
    fun theResendSendsAConfirmationMailAndAChangedAddressIsSaved() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheFeed()
        activity.navController.navigate(ActionGlobalToMailVerificationFragment())
        idleUntil { activity.supportFragmentManager.find(MailVerificationFragment::class.java)?.view?.let(::bindingOf) != null }
        val fragment = activity.supportFragmentManager.find(MailVerificationFragment::class.java) as MailVerificationFragment
        val binding = bindingOf(fragment.requireView())!!

        val mailsBefore = Regex("e-mail to alex@example.org").findAll(backendLog()).count()
        binding.resendButton.performClick()
        idleUntil { Regex("e-mail to alex@example.org").findAll(backendLog()).count() > mailsBefore }
        assertEquals(mailsBefore + 1, Regex("e-mail to alex@example.org").findAll(backendLog()).count())

        binding.emailText.performClick()
        idleUntil { fragment.viewModel.step.value == EmailVerificationViewModel.Step2.CHANGE_MAIL }
        fragment.viewModel.emailInput.value = "alex.new@example.org"
        try {
            binding.sendButton.performClick()
            idleUntil { fragment.viewModel.email.value == "alex.new@example.org" && fragment.viewModel.step.value == EmailVerificationViewModel.Step2.INIT }
            assertEquals("alex.new@example.org", fragment.viewModel.email.value)
            val saved = app.component.teamState.api.getCurrentUser().blockingGet()
            assertTrue(saved.toString(), saved.email == "alex.new@example.org")
        } finally {
            // the other tests sign in with the stand-in user's own address: give it back
            app.component.teamState.updateUser(email = "alex@example.org").blockingGet()
        }
    }
}
