package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A league table (or one group of it) with its rows. */
data class Table(
    @SerializedName("id") val id: Int = 0,
    @SerializedName(value = "display_name", alternate = ["name"]) val displayName: String? = null,
    @SerializedName(value = "entries", alternate = ["rows"]) val entries: List<TableEntry> = emptyList()
) : Serializable
