/*
 * On each table it receives, invalidates the content binding so every expression is rebound; the
 * table value itself is not read.
 */
package app.ui.handlers

import app.databinding.TablesBinding
import se.velrivik.pitch.model.entities.team.Table

class TableRefreshLambda(
    val binding: TablesBinding,
) : (Table) -> Unit {
    override fun invoke(p1: Table) {
        binding.contentBinding.invalidateAll()
    }
}
