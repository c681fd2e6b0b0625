/*
 * Diff rules for Table list items. Identity comes from a key that may be null, contents are
 * compared with equals, and the change payload comes from the supplied provider.
 */
package app.team.binding

import app.binding.TypedItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.team.Table

class TableDiffer(
    keyExtractor: (Table) -> Any?,
    payloadProvider: (Table, Table) -> Any) : TypedItemCallback<Table>() {

    override fun isItemTheSame(item1: Table, item2: Table): Boolean {
        // Kotlin == treats two null keys as equal, so any two tables whose keys are both null
        // count as the same item.
        return keyExtractor.invoke(item1) == keyExtractor.invoke(item2)
    }

    override fun isContentsTheSame(item1: Table, item2: Table): Boolean {
        return item1 == item2
    }

    override fun getChangePayloadOf(item1: Table, item2: Table): Any? {
        return payloadProvider.invoke(item1, item2)
    }

    private val keyExtractor: (Table) -> Any?
    private val payloadProvider: (Table, Table) -> Any
    /**
     * Accepts only Table instances. itemType is read when the lambda runs, after construction has
     * finished.
     */
    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }
    override val itemType: KClass<Table> = Table::class

    init {
        this.keyExtractor = keyExtractor
        this.payloadProvider = payloadProvider
    }
}
