/*
 * Click listener that passes the clicked view and its stored item to a callback, casting the item
 * to ProductInfo at click time.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View

import se.velrivik.pitch.model.entities.response.shop.ProductInfo

class ProductClickListener(
  private val listener: Function2<View, ProductInfo, Unit>,
  private val item: Any?
) : View.OnClickListener {
  override fun onClick(view: View) {
    listener(view, item as ProductInfo)
  }
}
