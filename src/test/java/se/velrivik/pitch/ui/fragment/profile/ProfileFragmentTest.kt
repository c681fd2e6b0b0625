package se.velrivik.pitch.ui.fragment.profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.ProfileAdBannerBinding
import app.databinding.ProfileAdBinding
import app.databinding.ProfileFragmentBinding3
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import se.velrivik.pitch.leaveAndComeBackTo
import se.velrivik.pitch.shownText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.bindings
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.texts
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.shownScreen

@RunWith(ContentProvidersTestRunner::class)
class ProfileFragmentTest {

    @Test
    fun profileLinkShowsTheSignedInUsersCardAndSections() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheProfile()
        fun profile() = activity.shownScreen() as? ProfileFragment
        idleUntil { profile()?.view?.let { shownText(it, "ALEX") } != null && !profile()?.sections?.value.isNullOrEmpty() }

        // the member's card (profile_card) shows the confirmed user's name, as its card prints it
        val fragment = profile()!!
        assertTrue("the name shows, laid out", shownText(fragment.requireView(), "ALEX")!!.let { it.width > 0 && it.height > 0 })
        assertNotNull(shownText(fragment.requireView(), "BERG"))
        assertTrue(fragment.sections.value!!.isNotEmpty())
    }

    /**
     * The stand-in's profile_banner is loaded into the profile, which lists its banner section, and the banner's tap
     * (the listener its row binds) opens its link; the row shows the banner's image. The screen is tall enough to show the banner's row below the sections above it.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    fun theProfileListsItsBannerWhoseTapOpensItsLink() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheProfile()
        fun profile() = activity.shownScreen() as? ProfileFragment
        idleUntil { profile()?.sections?.value?.contains(ProfileFragment.Section.BannerSection) == true }
        val fragment = profile()!!
        assertTrue(fragment.sections.value!!.contains(ProfileFragment.Section.BannerSection))
        val banner = fragment.getProfileViewModel().adBanner.value!!
        assertEquals("profile_banner", banner.identifier)
        fun row() = bindings(fragment.requireView()).filterIsInstance<ProfileAdBannerBinding>().firstOrNull()?.root
        // its image, served by the stand-in, gives the row its height
        idleUntil { row()?.let { find(it) { v -> v is android.widget.ImageView && v.drawable != null && v.isShown && v.height > 0 } } != null }
        se.velrivik.pitch.tap(find(row()!!, View::hasOnClickListeners)!!)

        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue("$started", started.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://club.example/membership" })
    }

    /**
     * The profile's Forza ad row asks the ad service (the Google Mobile Ads stand-in, answered by the backend
     * stand-in's gam_ads) for the profile unit's custom-format ad, and its web view loads the ad's AdvertURL.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theProfilesAdRowLoadsTheServedWebViewAd() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheProfile()
        fun profile() = activity.shownScreen() as? ProfileFragment
        fun adView() = profile()?.view?.let { bindings(it) }?.filterIsInstance<ProfileAdBinding>()?.firstOrNull()?.itemValue as? android.webkit.WebView
        idleUntil { adView()?.let { shadowOf(it).lastLoadedUrl } == "https://club.example/ads/membership" }

        assertEquals("Club membership", profile()!!.getProfileViewModel().selectedAd.value?.appName)
        assertEquals("https://club.example/ads/membership", shadowOf(adView()!!).lastLoadedUrl)
    }

    // The profile's view is made again when a screen opened over it is left by a back press (the tab's profile stays):
    // the rows of its sections' lists live with the view shown.
    @Test
    @Config(qualifiers = "h3000dp")
    fun backOnTheProfileTheSectionsRowsLiveWithTheViewShown() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheProfile()
        idleUntil { activity.shownScreen() is ProfileFragment }
        val fragment = activity.shownScreen() as ProfileFragment
        fun rows() = bindings(fragment.view).filter { it.root.parent is RecyclerView }
        fun nestedRows() = rows().filter { it.root.parent !== (fragment.binding as ProfileFragmentBinding3).sectionsList }
        idleUntil { nestedRows().isNotEmpty() }
        activity.leaveAndComeBackTo(fragment) { nestedRows().isNotEmpty() }

        val owners = nestedRows().map { it.lifecycleOwner }
        assertTrue(owners.toString(), owners.isNotEmpty() && rows().all { it.lifecycleOwner === fragment.viewLifecycleOwner })
    }

    private fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
}
