package se.velrivik.pitch.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the width of each recycler view child as a fixed percentage
 * */
class RecyclerChildWidthListener(private val widthRatio: Double, private val recyclerView: RecyclerView) :
        ViewGroup.OnHierarchyChangeListener {

    /**
     * Starts at 0, so an empty or missing adapter never triggers a relayout.
     */
    private var lastItemCount = 0

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (parent != null && child != null) {
            val layoutParams = child.layoutParams
            // With a 1080 px parent and ratio 0.8, the child is 864 px wide. An unmeasured parent
            // gives width 0.
            layoutParams.width = (parent.measuredWidth * widthRatio).toInt()
            child.layoutParams = layoutParams

            checkItemCount()
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        checkItemCount()
    }

    /**
     * Reacts when the adapter's item count has changed since the last check
     * */
    fun checkItemCount() {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount != lastItemCount) {
            lastItemCount = itemCount
            // Posted so the layout request runs after the current child add or remove, not inside
            // it.
            recyclerView.post(recyclerView::requestLayout)
        }
    }
}
