package se.velrivik.pitch.model.entities.shop

/** What the add-to-cart sheet reports back to the screen that opened it; the shop screen only refreshes its cart on it. */
class AddToCartResult
