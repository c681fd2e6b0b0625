/*
 * A generic binding callback that ignores every argument and does nothing.
 */
package app.itemlist

import androidx.databinding.ViewDataBinding

object NoOpItemCallback : (ViewDataBinding, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) = Unit
}
