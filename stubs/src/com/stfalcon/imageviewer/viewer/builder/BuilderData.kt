// Stand-in for StfalconImageViewer (the registry does not serve it): the settings of one full-screen
// viewer, the images and how each is loaded. Only the members the app calls.
package com.stfalcon.imageviewer.viewer.builder

import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader

class BuilderData<T>(val images: List<T>, val imageLoader: ImageLoader<T>) {
    var shouldStatusBarHide = true
    var isZoomingAllowed = true
    /** The tapped thumbnail the viewer opens from. */
    var transitionView: ImageView? = null
}
