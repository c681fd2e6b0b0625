/*
 * Builds the navigation request for the global action to the shop item details screen, carrying
 * one required product id. The id is packed into a Bundle under "productId", and equality and
 * hashing depend on that id alone.
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

public class ShopItemDetailsAction(
  public val productId: Int,
) : NavDirections {
  /**
   * Returned through a getter, so the resource id is read on every access rather than stored per
   * instance.
   */
  override public val actionId: Int
    get() = R.id.action_global_to_shopItemDetails

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("productId", this.productId)
      return result
    }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShopItemDetailsAction) return false
    if (this.productId != other.productId) return false
    return true
  }

  override public fun hashCode(): Int {
    // The hash is the raw id, so productId 42 hashes to 42.
    var result = productId
    return result
  }

  override public fun toString(): String =
      "ActionGlobalToShopItemDetails(productId=${productId})"
}
