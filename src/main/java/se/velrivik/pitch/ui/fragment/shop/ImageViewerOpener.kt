/*
 * Opens a full-screen, zoomable viewer over the details fragment's product image URLs when one
 * image is tapped. It is invoked with the tapped view and that image's URL.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.ajansnaber.goztepe.R
import hooks.ImageLoaderHook
import com.stfalcon.imageviewer.viewer.builder.BuilderData
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog

class ImageViewerOpener(private val fragment: ShopItemDetailsFragment) : Function2<View, String, Unit> {
    override fun invoke(view: View, imageUrl: String) {
        // The tapped view must be an ImageView; it becomes the transition view for the open
        // animation.
        val imageView = view as ImageView
        val context = fragment.requireContext()
        // Full-screen viewer over all product images, opened at the tapped one
        val builderData = BuilderData(fragment.viewModel.imageUrls, ImageLoaderHook(11))
        builderData.shouldStatusBarHide = true
        builderData.isZoomingAllowed = true
        builderData.transitionView = imageView
        val viewer = ImageViewerDialog(context, builderData)
        // indexOf returns the first matching position, or -1 when the URL is not in the list.
        val startPosition = fragment.viewModel.imageUrls.indexOf(imageUrl)
        val viewerView = viewer.viewerView
        viewerView.`setCurrentPosition$imageviewer_release`(startPosition)
        viewerView.`getCurrentPosition$imageviewer_release`()
        // With an empty URL list the dialog is not shown, and a warning is logged instead.
        if (!builderData.images.isEmpty()) {
            viewer.animateOpen = true
            viewer.dialog.show()
        } else {
            Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
        }
    }
}
