package se.velrivik.pitch.model.entities.response.zaltalio

import java.io.Serializable

/** A gift bought in the store and confirmed by the backend, with the store's purchase token. */
data class GiftPurchaseConfirmation(
    val transaction: GiftTransactionDetails,
    val purchaseToken: String
) : Serializable
