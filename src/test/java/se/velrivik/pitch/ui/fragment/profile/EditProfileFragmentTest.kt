package se.velrivik.pitch.ui.fragment.profile

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.databinding.EditProfileBinding
import com.ajansnaber.goztepe.R
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.EditProfileFragment

@RunWith(ContentProvidersTestRunner::class)
class EditProfileFragmentTest {

    @Test
    fun savingAChangedFirstNameUpdatesTheUserOnTheBackend() {
        val app = signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        // The stand-in keeps what an earlier run saved: start from the user's own first name
        app.component.teamState.updateUser(firstName = "Alex").blockingGet()
        try {
            saveAChangedFirstName()
        } finally {
            // the other tests sign in as this user and read its first name: give it back
            app.component.teamState.updateUser(firstName = "Alex").blockingGet()
        }
    }

    private fun saveAChangedFirstName() {
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        idleUntil { CurrentUser.getCurrentUser()?.firstName == "Alex" }
        activity.navController.navigate(R.id.action_global_to_editProfile)
        fun editor() = (activity.supportFragmentManager.findFragmentByTag("main") as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? EditProfileFragment
        idleUntil { editor()?.viewModel?.firstName?.value == "Alex" }

        val fragment = editor()!!
        val binding = androidx.databinding.DataBindingUtil.getBinding<EditProfileBinding>(fragment.requireView())!!
        val save = binding.toolbar.menu.findItem(R.id.save)
        idleUntil { save.isEnabled }
        fragment.viewModel.firstName.value = "Alexa"
        fragment.viewModel.gender.value = Gender.FEMALE
        fragment.viewModel.birthday.value = Date(631152000000L)
        idleUntil { save.isVisible }
        binding.toolbar.menu.performIdentifierAction(R.id.save, 0)
        idleUntil { CurrentUser.getCurrentUser()?.firstName == "Alexa" }

        assertEquals("Alexa", CurrentUser.getCurrentUser()?.firstName)
        assertEquals("Alexa", fragment.viewModel.firstName.value)
    }
}
