package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/** Completes a purchase after its 3-D Secure check. */
data class FinalizePurchase3DRequest(@SerializedName("purchase_number") val purchaseNumber: String)
