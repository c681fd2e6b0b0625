/*
 * Click listener that passes the clicked view and its stored row item, cast to TableEntry, to the
 * wrapped callback.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.model.entities.team.TableEntry

class TableEntryClickListener(
    private val listener: (View, TableEntry) -> Unit,
    private val item: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.invoke(view, item as TableEntry)
    }
}
