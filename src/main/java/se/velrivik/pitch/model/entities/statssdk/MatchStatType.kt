package se.velrivik.pitch.model.entities.statssdk

/** How a statistic's value is written: a count or a share in percent. */
enum class MatchStatType {
    INTEGER,
    PERCENTAGE;

    fun asText(value: Int): String = if (this == PERCENTAGE) "$value%" else value.toString()
}
