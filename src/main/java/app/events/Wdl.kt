package app.events

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.forzafootball.client.WDL")
enum class Wdl {
    /**
     * Encoded as single letters, so renaming these constants keeps the wire format.
     */
    @kotlinx.serialization.SerialName("W")
    Win,
    @kotlinx.serialization.SerialName("D")
    Draw,
    @kotlinx.serialization.SerialName("L")
    Lose
}
