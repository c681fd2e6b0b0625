// Stand-in for StfalconImageViewer (the registry does not serve it): a plain pager with one page per
// image on a black background; a tap on a page calls onDismiss. Only the members the app calls
// (the library's internal currentPosition keeps its compiled names).
package com.stfalcon.imageviewer.viewer.view

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.loader.ImageLoader

class ImageViewerView<T>(context: Context, private val images: List<T>, private val imageLoader: ImageLoader<T>) :
    FrameLayout(context) {

    var onDismiss: (() -> Unit)? = null

    private val pager = ViewPager2(context).apply {
        setBackgroundColor(Color.BLACK)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnClickListener { onDismiss?.invoke() }
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                imageLoader.loadImage(holder.itemView as ImageView, images[position])

            override fun getItemCount() = images.size
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun `setCurrentPosition$imageviewer_release`(position: Int) {
        pager.setCurrentItem(position, false)
    }

    fun `getCurrentPosition$imageviewer_release`(): Int = pager.currentItem
}
