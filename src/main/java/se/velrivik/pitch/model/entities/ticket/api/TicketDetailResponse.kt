package se.velrivik.pitch.model.entities.ticket.api

import com.google.gson.annotations.SerializedName

/** A ticket of the user as the backend lists it. */
data class TicketDetailResponse(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("section") val section: String? = null,
    @SerializedName("row") val row: String? = null,
    @SerializedName("seat") val seat: String? = null
)
