/*
 * Binding callback that does nothing; as TableEntryItemBinder's default, it leaves that binder's
 * bind step as a bare cast.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding

object NoOpBindingAction2 : (ViewDataBinding, Any?, Int, Int) -> Unit {

    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {

    }
}
