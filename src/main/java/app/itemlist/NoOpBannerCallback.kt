/*
 * A banner binding callback that ignores all its arguments and does nothing.
 */
package app.itemlist

import androidx.databinding.ViewDataBinding

object NoOpBannerCallback : (ViewDataBinding, ItemListBanner?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: ItemListBanner?, position: Int, itemCount: Int) = Unit
}
