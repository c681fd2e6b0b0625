/*
 * A retry action that calls loadPdf once more for the stored uri.
 */
package se.velrivik.pitch.ui.activity

import android.net.Uri

class PdfReloadAction(private val activity: DocumentViewerActivity, private val uri: Uri) :
    () -> Unit {

    override fun invoke() {
        activity.loadPdf(uri)
    }
}
