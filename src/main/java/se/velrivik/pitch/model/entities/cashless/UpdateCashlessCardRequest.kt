package se.velrivik.pitch.model.entities.cashless

import com.google.gson.annotations.SerializedName

/** A new name for a cashless card. */
data class UpdateCashlessCardRequest(@SerializedName("name") val name: String?)
