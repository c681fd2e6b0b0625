/*
 * Binding callback for MiveTixPrediction items; invoke is empty, so the binding stays unchanged
 * for any item, position or count.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction

object MiveTixBindingCallback : Function4<ViewDataBinding, MiveTixPrediction?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: MiveTixPrediction?, p3: Int, p4: Int) {
    }
}
