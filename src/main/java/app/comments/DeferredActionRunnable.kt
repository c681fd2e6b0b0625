package app.comments

import pitch.picker.MonthYearPicker

class DeferredActionRunnable(
    private val position: Int,
    private val kind: Int,
    private val target: Any?
) : Runnable {
    override fun run() {
        // Any kind other than 0 means the picker; a mismatched target throws ClassCastException.
        if (kind == 0) {
            // kind == 0 → scroll RecyclerView (target is ScrollToPositionObserver)
            (target as ClubCommentsFragment.ListScrollObserver)
                .recyclerView?.smoothScrollToPosition(position)
        } else {
            // otherwise → select the position on the MonthYearPicker wheel
            val picker = target as MonthYearPicker
            picker.binding.picker.selectedItemPosition = position
            // Notifies the listener manually; skipped if none is set.
            picker.binding.picker.onWheelChangeListener?.onWheelSelected(position)
        }
    }
}
