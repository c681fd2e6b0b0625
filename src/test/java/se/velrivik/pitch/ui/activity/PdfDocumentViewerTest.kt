package se.velrivik.pitch.ui.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileFragmentBinding3
import com.ajansnaber.goztepe.R
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.model.PagePart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.signInAsEmailUser
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

/** Needs the backend stand-in at the configured base URL (.ci/run starts it); it serves the legal documents as PDFs. */
@RunWith(ContentProvidersTestRunner::class)
class PdfDocumentViewerTest {

    // The settings' terms of use row opens the backend's PDF in the document viewer: its three pages (the first and
    // the last letter-sized from the page tree, the second landscape) are laid out and the first is drawn.
    @Test
    fun theTermsOfUseRowShowsThePdfsPages() {
        signInAsEmailUser(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = startOnTheProfile()
        idleUntil { (activity.shownScreen() as? ProfileFragment)?.sections?.value.isNullOrEmpty() == false }
        ((activity.shownScreen() as ProfileFragment).binding as ProfileFragmentBinding3).settingsButton.performClick()
        fun row(): View? = (activity.shownScreen() as? SettingsFragment)?.view?.let { rows(it) }
            ?.firstOrNull { texts(it).contains(activity.getString(R.string.terms_of_use)) }
        idleUntil { row() != null }
        clickable(row()!!)!!.performClick()

        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val pdfView = viewer.pdfView!!
        idleUntil { renderedParts(pdfView).any { it.page == 0 } }
        assertEquals(3, pdfView.pageCount)
        assertEquals(612f / 792f, pdfView.getPageSize(0).width / pdfView.getPageSize(0).height, 0.01f)
        assertEquals(842f / 595f, pdfView.getPageSize(1).width / pdfView.getPageSize(1).height, 0.01f)
        assertEquals(pdfView.getPageSize(0).height, pdfView.getPageSize(2).height, 0.01f)
        assertEquals(Color.WHITE, renderedParts(pdfView).first { it.page == 0 }.renderedBitmap.getPixel(0, 0))
        assertEquals(View.GONE, viewer.progressBar.visibility)
    }

    /** The page parts the PDF view has drawn (its cache manager is the library's own, not public). */
    @Suppress("UNCHECKED_CAST")
    private fun renderedParts(pdfView: PDFView): List<PagePart> {
        val cache = PDFView::class.java.getDeclaredField("cacheManager").apply { isAccessible = true }.get(pdfView)
        return cache.javaClass.getMethod("getPageParts").apply { isAccessible = true }.invoke(cache) as List<PagePart>
    }

    private fun rows(view: View): List<View> = when (view) {
        is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
}
