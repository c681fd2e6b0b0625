package app.ui.handlers

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.CountryItemBinding2
import app.databinding.LoginBottomSheetBinding2
import com.ajansnaber.goztepe.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.TestAndroidKeyStore
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class CountryPickerDialogFragmentTest {
    private lateinit var activity: MainActivity

    private fun FragmentManager.find(type: Class<*>): Fragment? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) it else it.childFragmentManager.find(type)
    }

    private fun rows(view: View?): List<CountryItemBinding2> = when {
        view == null -> emptyList()
        view.getTag(R.id.dataBinding) is CountryItemBinding2 -> listOf(view.getTag(R.id.dataBinding) as CountryItemBinding2)
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun loginBinding(view: View): LoginBottomSheetBinding2? = view.getTag(R.id.dataBinding) as? LoginBottomSheetBinding2
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { loginBinding(group.getChildAt(it)) } }

    /** As idleUntil, with the main looper's clock let run on (the sheet's reveal, the picker's search debounce). */
    private fun settleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @After
    fun showMain() {
        if (::activity.isInitialized) activity.closeOnboarding(skipped = false)
    }

    // The phone login's country button opens the bottom-sheet country picker, which lists the countries
    // (flag, name, dial code); a tapped row becomes the login's country and closes the picker.
    @Test
    fun thePhoneLoginsCountryPickerListsCountriesAndTheTappedOneIsTaken() {
        TestAndroidKeyStore.install()   // the login sheet reads the PIN's keys
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.feed }
        activity.showLogin()
        settleUntil { activity.supportFragmentManager.find(LoginBottomSheetFragment::class.java)?.view != null }
        val login = activity.supportFragmentManager.find(LoginBottomSheetFragment::class.java) as LoginBottomSheetFragment
        settleUntil { login.loginViewModel.selectedCountry.value != null }
        login.loginViewModel.selectedCountry.value = Country("SE", "SE", "Sweden")

        // the button beside the number (the binding's click 2) opens the picker
        loginBinding(login.requireView())!!.submitButton.performClick()
        fun picker() = login.parentFragmentManager.findFragmentByTag("CountryPickerDialogFragment") as? CountryPickerDialogFragment
        fun listed() = rows(picker()?.dialog?.window?.decorView)
        settleUntil { listed().isNotEmpty() }

        assertTrue("the picker lists the countries", listed().isNotEmpty())
        val row = listed().first { (it.country as Country).id != "SE" }
        val country = row.country as Country
        assertEquals(country.name, row.nameText.text.toString())
        assertEquals(country.dialCode, row.dialCodeText.text.toString())
        row.container.performClick()
        settleUntil { picker() == null }

        assertEquals(country, login.loginViewModel.selectedCountry.value)
        assertNull("the picker closes on a pick", picker())
    }
}
