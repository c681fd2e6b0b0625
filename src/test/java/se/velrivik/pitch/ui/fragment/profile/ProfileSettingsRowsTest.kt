package se.velrivik.pitch.ui.fragment.profile

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileFragmentBinding3
import com.ajansnaber.goztepe.R
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.model.PagePart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.texts
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.shownScreen

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class ProfileSettingsRowsTest {

    // The profile's settings button opens the settings, and each row's tap opens what it names: the privacy policy and
    // the terms in the document viewer (which shows the terms' pages), invite friends in the main graph; help (Intercom, which
    // holds no client with this build's placeholder keys) stays on the settings.
    @Test
    fun theProfilesSettingsRowsOpenTheirScreens() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = openTheSettings()
        fun click(title: Int) = tapSettingsRow(activity, title)

        click(R.string.privacy_policy)
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentViewerActivity::class.java.name, privacy.component?.className)
        assertEquals(AppConfig.legalLinks().privacyUrl(), privacy.getStringExtra("pdf_url"))
        click(R.string.terms_of_use)
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(AppConfig.legalLinks().termsUrl(), terms.getStringExtra("pdf_url"))
        // The viewer shows the backend's PDF: its three pages (the first and the last letter-sized from the page tree,
        // the second landscape) are laid out and the first is drawn.
        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, terms).setup().get()
        val pdfView = viewer.pdfView!!
        idleUntil { renderedParts(pdfView).any { it.page == 0 } }
        assertEquals(3, pdfView.pageCount)
        assertEquals(612f / 792f, pdfView.getPageSize(0).width / pdfView.getPageSize(0).height, 0.01f)
        assertEquals(842f / 595f, pdfView.getPageSize(1).width / pdfView.getPageSize(1).height, 0.01f)
        assertEquals(pdfView.getPageSize(0).height, pdfView.getPageSize(2).height, 0.01f)
        assertEquals(Color.WHITE, renderedParts(pdfView).first { it.page == 0 }.renderedBitmap.getPixel(0, 0))
        assertEquals(View.GONE, viewer.progressBar.visibility)
        click(R.string.help)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(R.id.settings, activity.navController.currentDestination?.id)

        click(R.string.invite_friends)
        idleUntil { activity.navController.currentDestination?.id == R.id.inviteFriendsFragment && activity.shownScreen()?.view != null }
        assertEquals(R.id.inviteFriendsFragment, activity.navController.currentDestination?.id)
    }

    /** The page parts the PDF view has drawn (its cache manager is the library's own, not public). */
    @Suppress("UNCHECKED_CAST")
    private fun renderedParts(pdfView: PDFView): List<PagePart> {
        val cache = PDFView::class.java.getDeclaredField("cacheManager").apply { isAccessible = true }.get(pdfView)
        return cache.javaClass.getMethod("getPageParts").apply { isAccessible = true }.invoke(cache) as List<PagePart>
    }

}
