package se.velrivik.pitch.model.entities

import analytics2.MatchStatus2
import com.google.gson.annotations.SerializedName

/** Where a match stands, as the backend names it in `status`. */
enum class MatchStatus {
    @SerializedName("before") BEFORE,
    @SerializedName("live") LIVE,
    @SerializedName("after") AFTER,
    @SerializedName("fixture") FIXTURE,
    @SerializedName("played") PLAYED,
    @SerializedName("cancelled") CANCELLED;

    /** A finished match, whose score is its result. */
    val isResult: Boolean
        get() = this == AFTER || this == PLAYED

    /** A match still to be played. */
    fun isUpcoming(): Boolean = this == BEFORE || this == FIXTURE

    /** The status as the analytics record it: a fixture is still to come, a played match is over. */
    fun asAnalyticsStatus(): MatchStatus2 = when (this) {
        BEFORE, FIXTURE -> MatchStatus2.BEFORE
        LIVE -> MatchStatus2.LIVE
        AFTER, PLAYED -> MatchStatus2.AFTER
        CANCELLED -> MatchStatus2.CANCELLED
    }

    /** The phase of a live match (`status_detail`). */
    enum class Detail {
        @SerializedName("halftime_pause") HALFTIME_PAUSE,
        @SerializedName("extra_time") EXTRA_TIME,
        @SerializedName("penalty_shootout") PENALTY_SHOOTOUT
    }
}
