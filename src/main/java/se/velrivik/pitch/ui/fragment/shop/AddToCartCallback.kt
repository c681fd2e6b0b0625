package se.velrivik.pitch.ui.fragment.shop

import java.io.Serializable
import se.velrivik.pitch.model.entities.shop.AddToCartResult

/** Handed to the add-to-cart sheet in its arguments: the opening screen's handler for the sheet's result. */
class AddToCartCallback(val onResult: (AddToCartResult) -> Unit) : Serializable
