package se.velrivik.pitch.ui.fragment.profile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.texts
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen

@RunWith(ContentProvidersTestRunner::class)
class ProfileFragmentTest {

    @Test
    fun profileLinkShowsTheSignedInUsersCardAndSections() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse("clubapp://PROFILE"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun profile() = activity.shownScreen() as? ProfileFragment
        idleUntil { profile()?.view?.let { texts(it).contains("ALEX") } == true && !profile()?.sections?.value.isNullOrEmpty() }

        val fragment = profile()!!
        assertTrue(texts(fragment.requireView()).containsAll(listOf("ALEX", "BERG")))
        assertTrue(fragment.sections.value!!.isNotEmpty())
    }

}
