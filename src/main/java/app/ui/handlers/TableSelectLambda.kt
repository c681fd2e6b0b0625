/*
 * Handles a table picked from a bottom sheet: the position selects a table, which is pushed to
 * selectedTable, logged as a filter selection, and then the sheet is dismissed.
 */
package app.ui.handlers

import analytics.events.FilterSelectionEvent
import analytics2.ViewEvent
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.ui.fragment.TablesFragment

class TableSelectLambda(
    val fragment: TablesFragment,
    val bottomSheet: com.google.android.material.bottomsheet.BottomSheetDialog,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a Number that indexes the tables list; a null display name is
        // logged as empty.
        val position = (p1 as Number).toInt()
        val table: Table = fragment.viewModel.tables.get(position)
        fragment.viewModel.selectedTable.onNext(table)
        FilterSelectionEvent(ViewEvent.TableView.name, table.displayName.orEmpty()).track(androidx.activity.u.h)
        bottomSheet.dismiss()
    }
}
