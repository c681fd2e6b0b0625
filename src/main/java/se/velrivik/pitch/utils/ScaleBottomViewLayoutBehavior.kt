package se.velrivik.pitch.utils

import android.graphics.Rect
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a view at the bottom of a CoordinatorLayout above the list it overlaps: the list it depends
 * on gets a spacing decoration under its last item as tall as the view plus [extraSpacing], so the
 * last message can scroll clear of it. The chat screen removes the decoration when the view goes.
 */
class ScaleBottomViewLayoutBehavior<V : View>(private val extraSpacing: Int) : CoordinatorLayout.Behavior<V>() {

    var recyclerView: RecyclerView? = null
    var spacingDecoration: RecyclerView.ItemDecoration? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (dependency !is RecyclerView) return false
        if (recyclerView !== dependency) {
            val decoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, list: RecyclerView, state: RecyclerView.State) {
                    if (list.getChildAdapterPosition(view) == state.itemCount - 1) outRect.bottom = child.height + extraSpacing
                }
            }
            dependency.addItemDecoration(decoration)
            recyclerView = dependency
            spacingDecoration = decoration
        }
        return true
    }
}
