/*
 * A win, draw or loss outcome, serialized as the single letters W, D and L.
 */
package app.events

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.forzafootball.client.WDL")
enum class Wdl {
    @kotlinx.serialization.SerialName("W")
    WIN,
    @kotlinx.serialization.SerialName("D")
    DRAW,
    @kotlinx.serialization.SerialName("L")
    LOSE
}
