/*
 * Callback that receives a table entry and performs no work, returning Unit.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.team.TableEntry

object BasketballTableEntryBinder : Function1<TableEntry, Unit> {
    override fun invoke(entry: TableEntry) = Unit
}
