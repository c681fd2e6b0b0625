/*
 * A retry action that runs loadPdf again with the saved uri.
 */
package se.velrivik.pitch.ui.activity

import android.net.Uri

class PdfLoadAction(private val activity: DocumentViewerActivity, private val uri: Uri) :
    () -> Unit {

    override fun invoke() {
        activity.loadPdf(uri)
    }
}
