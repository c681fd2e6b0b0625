/*
 * Layout change listener that, after every layout change, reports the visible item range of
 * listView to callback through reportVisibleRange, ignoring the view and bounds it receives.
 */
package app.dialog.bottomsheet

import android.view.View
import se.velrivik.pitch.ui.custom.ElementsListView

class ElementsLayoutListener(
    private val callback: (VisibleRange) -> Unit,
    private val listView: ElementsListView
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        reportVisibleRange(callback, listView)
    }
}
