/*
 * Carries a wardrobe item with optional product data to a global add-to-cart navigation action,
 * building a new Bundle on each read of arguments. The private primary constructor puts
 * wardrobeItem first, so equality and printing follow that order, while the public constructor
 * takes product first and forwards the values. Here wardrobeItem is the required value whose type
 * must be Parcelable or Serializable, and each nullable field is written only through the Bundle
 * method that matches its type.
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
data class ActionGlobalWardrobeItemAddToCart private constructor(
  val wardrobeItem: WardrobeItem,
  val product: Product?,
  val productInfo: ProductInfo?,
  val selectedStickers: Array<StickerInfo>?,
  val onItemAddedToCartCallback: AddToCartCallback?
) : NavDirections {
  /**
   * This parameter list matches the product add-to-cart class's public constructor, except that
   * here product may be null and wardrobeItem may not.
   */
  constructor(
    product: Product?,
    productInfo: ProductInfo?,
    wardrobeItem: WardrobeItem,
    selectedStickers: Array<StickerInfo>?,
    onItemAddedToCartCallback: AddToCartCallback?
  ) : this(wardrobeItem, product, productInfo, selectedStickers, onItemAddedToCartCallback)

  override val actionId: Int = R.id.action_global_wardrobeItem_addToCart

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.putParcelable("wardrobeItem", this.wardrobeItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.putSerializable("wardrobeItem", this.wardrobeItem as Serializable)
    } else {
      // Only the required wardrobeItem throws when its type fits neither put method; the nullable
      // fields below just leave their key out.
      throw UnsupportedOperationException(WardrobeItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.putParcelable("product", this.product as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.putSerializable("product", this.product as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putParcelable("productInfo", this.productInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putSerializable("productInfo", this.productInfo as Serializable?)
    }

    // Stickers are written after productInfo here, but Bundle keys are unordered, so the result
    // holds the same keys as the product variant.
    result.putParcelableArray("selectedStickers", this.selectedStickers as Array<Parcelable>?)
    if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.putParcelable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.putSerializable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Serializable?)
    }

    return result
  }
}
