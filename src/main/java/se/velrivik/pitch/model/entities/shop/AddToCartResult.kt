package se.velrivik.pitch.model.entities.shop

/** The add-to-cart sheet's report that a product went into the cart; its readers only need the event. */
class AddToCartResult
