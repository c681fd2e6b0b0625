/*
 * A binding callback for any item type that leaves the binding untouched.
 */
package app.profile

import androidx.databinding.ViewDataBinding

object NoOpBindingCallbackDefault : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
