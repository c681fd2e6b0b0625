package se.velrivik.pitch.model.entities

/**
 * A feed filter tab, in tab order (the feed's tabs pick a constant by index). toString gives the
 * tag the backend filters on (`tags[]`).
 */
enum class FilterTag(private val tag: String) {
    ALL("all"),
    MEN("men"),
    WOMEN("women");

    override fun toString() = tag
}
