/*
 * A button binding callback that ignores all its arguments and does nothing.
 */
package app.itemlist

import androidx.databinding.ViewDataBinding

object NoOpButtonCallback : (ViewDataBinding, ItemListButton?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: ItemListButton?, position: Int, itemCount: Int) = Unit
}
