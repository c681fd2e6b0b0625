/*
 * Models a tournament for kotlinx.serialization, nesting its optional current season as its own
 * serializable type with a start and end date.
 */
package app.events

/**
 * Fields with defaults may be missing from the input and then decode as null, while id, name,
 * priority and region must be present.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.forzafootball.client.Tournament")
data class Tournament(
    val id: Long,
    val name: String,
    val priority: Long,
    @kotlinx.serialization.SerialName("age_group") val ageGroup: Int? = null,
    val region: Region2,
    val sex: Sex? = null,
    @kotlinx.serialization.SerialName("current_season") val currentSeason: Season? = null
) {
    /**
     * Both dates are encoded and decoded by LocalDateTypeHandler, not by the library's default
     * LocalDate handling.
     */
    @kotlinx.serialization.Serializable
    @kotlinx.serialization.SerialName("com.forzafootball.client.Tournament.Season")
    data class Season(
        val id: Long,
        val name: String,
        @kotlinx.serialization.SerialName("starts_on") @kotlinx.serialization.Serializable(with = app.client.LocalDateTypeHandler::class) val startsOn: kotlinx.datetime.LocalDate,
        @kotlinx.serialization.SerialName("ends_on") @kotlinx.serialization.Serializable(with = app.client.LocalDateTypeHandler::class) val endsOn: kotlinx.datetime.LocalDate
    )
}
