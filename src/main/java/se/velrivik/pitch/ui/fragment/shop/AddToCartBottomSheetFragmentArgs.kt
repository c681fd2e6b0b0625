/*
 * Carries the optional inputs of the add-to-cart bottom sheet (product, product info, wardrobe
 * item, chosen stickers and a callback) through a Bundle or a SavedStateHandle. Each writer stores
 * the five values under fixed string keys, and the matching reader looks up the same keys, so a
 * rename on one side must be mirrored on the other. A key that was never written reads back as
 * null, which matches the constructor defaults. The readers check whether each type implements
 * Parcelable or Serializable and throw when it implements neither.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

/**
 * Every field is nullable and defaults to null, so the sheet can be opened with any subset of
 * them, including none.
 */
public data class AddToCartBottomSheetFragmentArgs(
    public val product: Product? = null,
    public val productInfo: ProductInfo? = null,
    public val wardrobeItem: WardrobeItem? = null,
    public val selectedStickers: Array<StickerInfo>? = null,
    public val onItemAddedToCartCallback: AddToCartCallback? = null,
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call. A null field is still written under its key, so fromBundle
   * later finds the key and reads back null rather than taking the missing-key path.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. If a type implements neither, this writer silently skips its key, while
    // fromBundle throws only when the key is present.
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
    if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.putParcelable("wardrobeItem", this.wardrobeItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.putSerializable("wardrobeItem", this.wardrobeItem as Serializable?)
    }
    // No type check is needed here: putParcelableArray accepts this array only because StickerInfo
    // is Parcelable.
    result.putParcelableArray("selectedStickers", this.selectedStickers)
    // The callback goes into the Bundle like any other value. It is only stored when
    // AddToCartCallback itself implements Parcelable or Serializable; otherwise it is dropped and
    // reads back as null.
    if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.putParcelable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.putSerializable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as
          Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so either container can be read back by the matching from
   * method.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
      result.set("product", this.product as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
      result.set("product", this.product as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.set("productInfo", this.productInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
      result.set("productInfo", this.productInfo as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.set("wardrobeItem", this.wardrobeItem as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
      result.set("wardrobeItem", this.wardrobeItem as Serializable?)
    }
    // The sticker array is stored as is, with no per-element conversion.
    result.set("selectedStickers", this.selectedStickers)
    if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.set("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
      result.set("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Serializable?)
    }
    return result
  }

  public companion object {
    /**
     * Reads each key only if the Bundle contains it. This lets an absent key (null) differ from a
     * key whose type is unusable (exception).
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddToCartBottomSheetFragmentArgs {
      // Setting the class loader lets the Bundle rebuild app-defined Parcelable classes such as
      // StickerInfo when it unmarshals its contents.
      bundle.classLoader = AddToCartBottomSheetFragmentArgs::class.java.classLoader
      val __product : Product? 
      if (bundle.containsKey("product")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          // The unchecked cast throws ClassCastException if the key holds a value of another type.
          __product = bundle.get("product") as Product?
        } else {
          // This branch can only be reached when a Bundle holds this key even though the type
          // implements neither interface, for example a Bundle built by other code.
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __product = null
      }
      val __productInfo : ProductInfo?
      if (bundle.containsKey("productInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          __productInfo = bundle.get("productInfo") as ProductInfo?
        } else {
          throw UnsupportedOperationException(ProductInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __productInfo = null
      }
      val __wardrobeItem : WardrobeItem?
      if (bundle.containsKey("wardrobeItem")) {
        if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java) ||
            Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
          __wardrobeItem = bundle.get("wardrobeItem") as WardrobeItem?
        } else {
          throw UnsupportedOperationException(WardrobeItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __wardrobeItem = null
      }
      val __selectedStickers : Array<StickerInfo>?
      if (bundle.containsKey("selectedStickers")) {
        // Unparceling yields a plain Parcelable array, not a StickerInfo array, so each element is
        // cast and copied into a new typed array. For example, a stored array of two stickers
        // comes back as a Parcelable[2], and map produces a StickerInfo array of size 2. A
        // non-StickerInfo element throws ClassCastException.
        __selectedStickers = bundle.getParcelableArray("selectedStickers")?.map { it as StickerInfo }?.toTypedArray()
      } else {
        __selectedStickers = null
      }
      val __onItemAddedToCartCallback : AddToCartCallback?
      if (bundle.containsKey("onItemAddedToCartCallback")) {
        if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java) ||
            Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
          // The callback is cast back without any check beyond the interface test, so whatever
          // object the Bundle restores is handed to the sheet.
          __onItemAddedToCartCallback = bundle.get("onItemAddedToCartCallback") as AddToCartCallback?
        } else {
          throw UnsupportedOperationException(AddToCartCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __onItemAddedToCartCallback = null
      }
      // Argument order must follow the constructor: product, productInfo, wardrobeItem,
      // selectedStickers, callback.
      return AddToCartBottomSheetFragmentArgs(__product, __productInfo, __wardrobeItem,
          __selectedStickers, __onItemAddedToCartCallback)
    }

    /**
     * Same lookup rules as fromBundle, but the class loader step is skipped because the handle
     * holds live objects rather than a marshalled Bundle.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddToCartBottomSheetFragmentArgs {
      val __product : Product?
      if (savedStateHandle.contains("product")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          // The value is cast, not converted, so it must already be a Product or null.
          __product = savedStateHandle["product"] as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __product = null
      }
      val __productInfo : ProductInfo?
      if (savedStateHandle.contains("productInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
          __productInfo = savedStateHandle["productInfo"] as ProductInfo?
        } else {
          throw UnsupportedOperationException(ProductInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __productInfo = null
      }
      val __wardrobeItem : WardrobeItem?
      if (savedStateHandle.contains("wardrobeItem")) {
        if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java) ||
            Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
          __wardrobeItem = savedStateHandle["wardrobeItem"] as WardrobeItem?
        } else {
          throw UnsupportedOperationException(WardrobeItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __wardrobeItem = null
      }
      val __selectedStickers : Array<StickerInfo>?
      if (savedStateHandle.contains("selectedStickers")) {
        // The value is first viewed as a Parcelable array, which matches both a restored
        // Parcelable[] and an array set by toSavedStateHandle. It is then re-typed element by
        // element, just as in fromBundle.
        __selectedStickers = (savedStateHandle["selectedStickers"] as Array<Parcelable>?)?.map { it as StickerInfo }?.toTypedArray()
      } else {
        __selectedStickers = null
      }
      val __onItemAddedToCartCallback : AddToCartCallback?
      if (savedStateHandle.contains("onItemAddedToCartCallback")) {
        if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java) ||
            Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
          __onItemAddedToCartCallback = savedStateHandle["onItemAddedToCartCallback"] as AddToCartCallback?
        } else {
          throw UnsupportedOperationException(AddToCartCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __onItemAddedToCartCallback = null
      }
      // Rebuilds the arguments in the same order fromBundle uses.
      return AddToCartBottomSheetFragmentArgs(__product, __productInfo, __wardrobeItem,
          __selectedStickers, __onItemAddedToCartCallback)
    }
  }
}
