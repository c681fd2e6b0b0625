/*
 * Sends a wardrobe item from the profile to one of two screens, choosing by isPromotionItem, and
 * looks up the nav controller only at the moment of the tap.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.fragment.findNavController
import app.nav.args.ShopItemDetailsAction
import app.profile.ActionProfileToMyWardrobe
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.navigateWithDirections

class WardrobeItemOrderHandler(private val fragment: ProfileFragment) : (WardrobeItem) -> Unit {

    override fun invoke(item: WardrobeItem) {
        // Promotion items open the shop product, other items the ordered wardrobe item
        if (item.isPromotionItem) {
            val navController = fragment.findNavController()
            // Only productId is passed here, so the details screen gets no other data from the
            // wardrobe item.
            navController.navigateWithDirections(ShopItemDetailsAction(item.productId))
        } else {
            val navController = fragment.findNavController()
            // Keyed by orderItemId rather than productId.
            navController.navigateWithDirections(ActionProfileToMyWardrobe(item.orderItemId))
        }
    }
}
