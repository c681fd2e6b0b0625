/*
 * Packs the arguments for the global add-to-cart navigation action from product info into a
 * Bundle. `arguments` builds a fresh Bundle on each read. For each object argument it checks, by
 * declared class, whether that class is Parcelable or Serializable. `equals`, `hashCode` and
 * `toString` treat the sticker array by its contents rather than by array identity.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import com.ajansnaber.goztepe.R
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.ui.fragment.shop.AddToCartCallback

class ActionGlobalProductInfoAddToCart(
  val product: Product?,
  val productInfo: ProductInfo,
  val wardrobeItem: WardrobeItem?,
  val selectedStickers: Array<StickerInfo>?,
  val onItemAddedToCartCallback: AddToCartCallback?
) : NavDirections {
  /**
   * Navigation resource id that the navigator uses to resolve this action's destination.
   */
  override val actionId: Int = R.id.action_global_productInfo_addToCart

  /**
   * A getter, not a stored Bundle, so every read returns a new Bundle that callers may modify
   * without affecting later reads.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the declared class, not the runtime object, so the same branch is taken for
    // every instance.
    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putParcelable("productInfo", this.productInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.putSerializable("productInfo", this.productInfo as Serializable)
    } else {
      // ProductInfo is the only object argument whose lack of either interface aborts the call;
      // the other object arguments are simply left out of the Bundle when neither branch matches.
      throw UnsupportedOperationException(ProductInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The cast is to a nullable type, so a null product is stored under its key as null instead of
    // throwing.
    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.putParcelable("product", this.product as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.putSerializable("product", this.product as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.putParcelable("wardrobeItem", this.wardrobeItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.putSerializable("wardrobeItem", this.wardrobeItem as Serializable?)
    }
    // The array is stored directly; a null array is stored as null under "selectedStickers".
    result.putParcelableArray("selectedStickers", this.selectedStickers)
    if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.putParcelable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.putSerializable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as
          Serializable?)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalProductInfoAddToCart) return false
    if (productInfo != other.productInfo) return false
    if (product != other.product) return false
    if (wardrobeItem != other.wardrobeItem) return false
    // `contentEquals` compares the sticker arrays element by element, so two distinct arrays
    // holding equal stickers count as equal, and two null arrays are equal.
    if (!selectedStickers.contentEquals(other.selectedStickers)) return false
    if (onItemAddedToCartCallback != other.onItemAddedToCartCallback) return false
    return true
  }

  /**
   * Each nullable field contributes 0 when null. With only productInfo set, the hash is
   * productInfo.hashCode() × 923521 (31⁴), wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = productInfo.hashCode()
    result = 31 * result + (product?.hashCode() ?: 0)
    result = 31 * result + (wardrobeItem?.hashCode() ?: 0)
    result = 31 * result + (selectedStickers?.contentHashCode() ?: 0)
    result = 31 * result + (onItemAddedToCartCallback?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionGlobalProductInfoAddToCart(productInfo=$productInfo, product=$product, wardrobeItem=" +
      "$wardrobeItem, selectedStickers=${selectedStickers?.contentToString()}," +
      " onItemAddedToCartCallback=$onItemAddedToCartCallback)"
}
