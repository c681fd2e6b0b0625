package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

/** Whether the user holds a season ticket. */
data class UserSeasonHolderStatus(@SerializedName("is_season_ticket_holder") val isSeasonTicketHolder: Boolean = false)
