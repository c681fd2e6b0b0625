package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.model.entities.shop.AddToCartResult
import java.io.Serializable

/**
 * Handed to the add-to-cart sheet in its navigation arguments (so it is Serializable); the sheet
 * calls it once a product is in the cart.
 */
class AddToCartCallback(private val onResult: (AddToCartResult) -> Unit) : Serializable {
    operator fun invoke(result: AddToCartResult) = onResult(result)
}
