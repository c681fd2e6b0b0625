package se.velrivik.pitch.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes each item added to a snapping list to [itemFraction] of the list's width (or height, for
 * a vertical list), so that the neighbours of the snapped item show at its sides.
 */
class HelpClickListener(private val itemFraction: Double, private val recyclerView: RecyclerView) :
    ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        child ?: return
        val params = child.layoutParams ?: return
        val vertical = (recyclerView.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        if (vertical) params.height = (recyclerView.height * itemFraction).toInt()
        else params.width = (recyclerView.width * itemFraction).toInt()
        child.layoutParams = params
    }

    override fun onChildViewRemoved(parent: View?, child: View?) = Unit
}
