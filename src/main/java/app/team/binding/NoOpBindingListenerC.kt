/*
 * Bind callback over HardcodedPlayer with an empty body; calling it changes nothing and returns
 * Unit.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.team.HardcodedPlayer

internal object NoOpBindingListenerC : (ViewDataBinding, HardcodedPlayer?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: HardcodedPlayer?, p3: Int, p4: Int) {
    }
}
