/*
 * A binding action whose invoke ignores all four arguments and does nothing.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

class NoOpBindingAction: (ViewDataBinding, Any?, Int, Int) -> Unit{

    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
        //do nothing
    }

}
