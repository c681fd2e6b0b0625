package se.velrivik.pitch.model.entities.tournaments

import com.google.gson.annotations.SerializedName

/** A tournament's details; whether its Starting 11 game is on. */
data class TournamentDetailsResponse(@SerializedName("is_s11_enabled") val isS11Enabled: Boolean = false)
