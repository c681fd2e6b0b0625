/*
 * Starts DocumentViewerActivity the way callers do, through its start helper, and then replays the
 * intent that the helper fired. A web URL loads in the WebView and leaves no PDF view. An intent
 * with no document finishes the viewer at once. A PDF for which the backend answers 404 shows a
 * retry dialog, which appears again after a retry and finishes the viewer on close.
 */
package se.velrivik.pitch.ui.activity

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.config.AppEnvironments
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.velrivik.pitch.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentViewerActivityTest {

    @Test
    fun webDocumentOpensInTheWebViewAndNoDocumentFinishes() {
        // A plain activity acts as the caller, so the intent built by start() can be taken from
        // its shadow instead of being built by hand.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        DocumentViewerActivity.start(caller, "http://127.0.0.1/terms.html")
        val intent = shadowOf(caller).nextStartedActivity

        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, intent).setup().get()
        // An .html URL is not handled as a PDF, so pdfView stays null.
        assertNull(viewer.pdfView)
        assertEquals("http://127.0.0.1/terms.html", shadowOf(viewer.webView).lastLoadedUrl)

        // Without a document in its intent, the viewer has nothing to show and finishes during
        // setup.
        val empty = Robolectric.buildActivity(DocumentViewerActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }

    // A PDF the backend stand-in doesn't hold (404): the viewer offers a retry, which asks for it again and offers the
    // retry once more; close leaves the viewer.
    @Test
    fun aMissingPdfOffersARetryAndClose() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        DocumentViewerActivity.start(caller, AppEnvironments.backendUrl + "documents/missing.pdf")
        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The download does not finish within setup, so the test idles until the dialog shows.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(viewer.getString(R.string.retry), first.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The first dialog can still be the latest while the retried request runs, so the wait is
        // for a different dialog to show.
        idleUntil { ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog()?.isShowing == true }
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotSame(first, second)
        assertTrue(second.isShowing)

        // The negative button is the close action, and it finishes the viewer.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { viewer.isFinishing }
        assertTrue(viewer.isFinishing)
    }
}
