/*
 * Redraws the whole cart list when a new list arrives, ignoring its contents. Nothing happens
 * while the list has no adapter.
 */
package app.shop2

import app.databinding.ShopCartBinding

class PropertyValueFunction(private val cartBinding: ShopCartBinding) : (List<*>) -> Unit {
  override fun invoke(list: List<*>) {
    cartBinding.cartList.adapter?.notifyDataSetChanged()
  }
}
