/*
 * Binding callback for HalfTime items that ignores the binding, item, position and count and does
 * nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.statsSdkHalfEvents.HalfTime

object HalfTimeNoopBinding : (ViewDataBinding, HalfTime, Int, Int) -> Unit {
    override fun invoke(
        p1: ViewDataBinding,
        p2: HalfTime,
        p3: Int,
        p4: Int
    ) {
    }
}
