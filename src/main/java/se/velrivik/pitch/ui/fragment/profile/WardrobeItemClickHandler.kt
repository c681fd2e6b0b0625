/*
 * Opens the global wardrobe add-to-cart flow for a tapped item. Only the item argument is filled
 * and the other four arguments are null; the view is ignored.
 */
package se.velrivik.pitch.ui.fragment.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import app.nav.args.ActionGlobalWardrobeItemAddToCart
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.navigateWithDirections

class WardrobeItemClickHandler(private val fragment: ProfileFragment) : (View, WardrobeItem) -> Unit {

    override fun invoke(view: View, item: WardrobeItem) {
        fragment.findNavController().navigateWithDirections(
            ActionGlobalWardrobeItemAddToCart(null, null, item, null, null)
        )
    }
}
