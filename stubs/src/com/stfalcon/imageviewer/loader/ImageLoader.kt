// Stand-in for StfalconImageViewer (the registry does not serve it): how the viewer loads one image
// into one of its pages. Only the members the app calls.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
