package se.velrivik.pitch.model.entities.ticket

import androidx.annotation.StringRes
import com.ajansnaber.goztepe.R

/** The kind of a ticket: one match, or the whole season. */
enum class TicketType(@StringRes val resId: Int) {
    MATCH(R.string.ticket_type_match),
    SEASON(R.string.ticket_type_season);

    fun isSeason() = this == SEASON
}
