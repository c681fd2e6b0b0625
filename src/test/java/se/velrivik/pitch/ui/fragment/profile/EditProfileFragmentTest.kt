package se.velrivik.pitch.ui.fragment.profile

import android.content.Intent
import app.databinding.EditProfileBinding
import com.ajansnaber.goztepe.R
import java.util.Date
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.EditProfileFragment
import app.state.NullState
import se.velrivik.pitch.shownScreen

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
        fun editor() = activity.shownScreen() as? EditProfileFragment
        idleUntil { editor()?.viewModel?.firstName?.value == "Alex" }

        val fragment = editor()!!
        val binding = androidx.databinding.DataBindingUtil.getBinding<EditProfileBinding>(fragment.requireView())!!
        val save = binding.toolbar.menu.findItem(R.id.save)
        // The form counts edits once its state, debounced by a 300 ms Handler.postDelayed, is NullState; the
        // paused main looper's clock stands still under idleMainLooper, so the wait moves it on
        idleUntilClockMoves { fragment.viewModel.debouncedState.value == NullState }
        assertTrue("save is enabled once the profile is shown", save.isEnabled)
        assertFalse("save stays hidden until a field is edited", save.isVisible)
        fragment.viewModel.firstName.value = "Alexa"
        fragment.viewModel.gender.value = Gender.FEMALE
        fragment.viewModel.birthday.value = Date(631152000000L)
        idleUntilClockMoves { save.isVisible }
        assertTrue("save shows after an edit", save.isVisible)
        assertTrue(save.isEnabled)
        binding.toolbar.menu.performIdentifierAction(R.id.save, 0)
        idleUntil { CurrentUser.getCurrentUser()?.firstName == "Alexa" }

        assertEquals("Alexa", CurrentUser.getCurrentUser()?.firstName)
        assertEquals("Alexa", fragment.viewModel.firstName.value)
        idleUntilClockMoves { !save.isVisible }
        assertFalse("a successful save hides save again", save.isVisible)
    }

    /** The city field's predictions (the Places stand-in's places) follow what is typed. */
    @Test
    fun typingACityShowsThePlacesItMatches() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { CurrentUser.getCurrentUser() != null }
        activity.navController.navigate(R.id.action_global_to_editProfile)
        fun editor() = activity.shownScreen() as? EditProfileFragment
        idleUntil { editor()?.viewModel?.firstName?.value != null }
        val model = editor()!!.viewModel
        var predictions: List<String>? = null
        model.citySuggestions.observe(editor()!!.viewLifecycleOwner) { predictions = it }

        model.city.value = "stock"
        idleUntilClockMoves { predictions != null }
        assertEquals(listOf("Stockholm"), predictions)
        // a place is found by its whole text (its country too) and shown by its name
        model.city.value = "turkey"
        idleUntilClockMoves { predictions != listOf("Stockholm") }
        assertEquals(listOf("Izmir", "Istanbul"), predictions)
    }

    /** idleUntil that also moves the main looper's clock, so delayed posts (the form's debounce) run. */
    private fun idleUntilClockMoves(done: () -> Boolean) = idleUntil {
        done() || false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
