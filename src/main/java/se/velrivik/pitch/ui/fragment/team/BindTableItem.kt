/*
 * Binds a table row by passing the pair's second and first values into two binding variables.
 */
package se.velrivik.pitch.ui.fragment.team

import androidx.databinding.ViewDataBinding

internal object BindTableItem : Function4<ViewDataBinding, Pair<*, *>, Int, Int, Unit> {

    override fun invoke(b: ViewDataBinding, item: Pair<*, *>, index: Int, increment: Int) {
        b.setVariable(189, item.second)
        b.setVariable(249, item.first)
    }
}
