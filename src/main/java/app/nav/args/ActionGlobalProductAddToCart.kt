/*
 * Carries a product and its optional extras to a global add-to-cart navigation action by packing
 * them into a new Bundle each time arguments is read. The private primary constructor fixes the
 * property order, while the public secondary constructor takes product, productInfo, wardrobeItem,
 * selectedStickers and the callback in a different order and forwards them. Each value goes
 * through the Bundle method that matches its type, and the getter throws if the required product
 * fits neither method.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import java.io.Serializable
import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.ui.fragment.shop.AddToCartCallback

// Property order drives equals/hashCode/toString; callers use the secondary constructor's order.
data class ActionGlobalProductAddToCart private constructor(
  val product: Product,
  val selectedStickers: Array<StickerInfo>?,
  val productInfo: ProductInfo?,
  val wardrobeItem: WardrobeItem?,
  val onItemAddedToCartCallback: AddToCartCallback?
) : NavDirections {
  /**
   * Callers pass productInfo and wardrobeItem before selectedStickers; this constructor only
   * reorders the values into the primary one.
   */
  constructor(
    product: Product,
    productInfo: ProductInfo?,
    wardrobeItem: WardrobeItem?,
    selectedStickers: Array<StickerInfo>?,
    onItemAddedToCartCallback: AddToCartCallback?
  ) : this(product, selectedStickers, productInfo, wardrobeItem, onItemAddedToCartCallback)

  override val actionId: Int = R.id.action_global_product_addToCart

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.putParcelable("product", this.product as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.putSerializable("product", this.product as Serializable)
    } else {
      // Product is required, so unlike the nullable fields it throws instead of silently leaving
      // its key out when it is neither Parcelable nor Serializable.
      throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    // The unchecked cast relies on StickerInfo being Parcelable; a null array is still put under
    // "selectedStickers".
    result.putParcelableArray("selectedStickers", this.selectedStickers as Array<Parcelable>?)
    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putParcelable("productInfo", this.productInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putSerializable("productInfo", this.productInfo as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.putParcelable("wardrobeItem", this.wardrobeItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.putSerializable("wardrobeItem", this.wardrobeItem as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.putParcelable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.putSerializable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Serializable?)
    }

    return result
  }
}
