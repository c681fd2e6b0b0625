/*
 * Does nothing with the binding or item; it just casts position and count to Number, throwing if
 * either isn't one.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

object NoOpFixtureBindingCallback : (ViewDataBinding, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Any?, p4: Any?) {
        (p3 as Number).toInt()
        (p4 as Number).toInt()
    }
}
