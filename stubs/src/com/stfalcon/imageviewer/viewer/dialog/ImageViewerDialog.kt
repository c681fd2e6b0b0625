// Stand-in for StfalconImageViewer (the registry does not serve it): the full-screen dialog that holds
// the viewer's pager. Only the members the app calls; opening is not animated.
package com.stfalcon.imageviewer.viewer.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.stfalcon.imageviewer.viewer.builder.BuilderData
import com.stfalcon.imageviewer.viewer.view.ImageViewerView

class ImageViewerDialog<T>(context: Context, builderData: BuilderData<T>) {
    val viewerView = ImageViewerView(context, builderData.images, builderData.imageLoader)

    /** Whether the viewer grows out of the tapped thumbnail (the stand-in always opens at once). */
    var animateOpen = false

    val dialog: AlertDialog = AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        .setView(viewerView)
        .create()

    init {
        viewerView.onDismiss = { dialog.dismiss() }
    }
}
