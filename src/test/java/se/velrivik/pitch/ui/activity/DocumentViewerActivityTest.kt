package se.velrivik.pitch.ui.activity

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentViewerActivityTest {

    @Test
    fun webDocumentOpensInTheWebViewAndNoDocumentFinishes() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        DocumentViewerActivity.start(caller, "http://127.0.0.1/terms.html")
        val intent = shadowOf(caller).nextStartedActivity

        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, intent).setup().get()
        assertNull(viewer.pdfView)
        assertEquals("http://127.0.0.1/terms.html", shadowOf(viewer.webView).lastLoadedUrl)

        val empty = Robolectric.buildActivity(DocumentViewerActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }
}
