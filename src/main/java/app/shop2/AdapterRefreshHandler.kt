package app.shop2

import app.databinding.ShopCartBinding

/**
 * Rebinds every row of the cart's list when the view model's cart sections change: the sections
 * are the same holder objects each time, so their rows are redrawn from what they hold now.
 */
class AdapterRefreshHandler(private val binding: ShopCartBinding) : (List<*>?) -> Unit {
    override fun invoke(items: List<*>?) {
        binding.cartList.adapter?.notifyDataSetChanged()
    }
}
