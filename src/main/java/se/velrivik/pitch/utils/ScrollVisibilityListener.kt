/*
 * A RecyclerView scroll listener that calls hideKeyboard(true) whenever the list scrolls with a
 * negative dy, meaning toward its start.
 */
package se.velrivik.pitch.utils

import androidx.recyclerview.widget.RecyclerView

class ScrollVisibilityListener : RecyclerView.OnScrollListener() {
    private val enabled = true
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (enabled && dy < 0) {
            recyclerView.hideKeyboard(true)
        }
    }
}
