/*
 * Bind callback that does nothing; ElementsItemBuilder uses it as its default.
 */
package app.dialog.bottomsheet

import androidx.databinding.ViewDataBinding

object NoopBindingCallback : (ViewDataBinding, Any?, Int, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {

    }
}
