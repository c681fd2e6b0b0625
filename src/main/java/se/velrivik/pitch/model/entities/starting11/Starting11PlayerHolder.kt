package se.velrivik.pitch.model.entities.starting11

/** A place on the Starting 11 pitch (x across, y along, both 0..1) and the player put there. */
data class Starting11PlayerHolder(
    val x: Double,
    val y: Double,
    @set:JvmName("assignPlayer") var player: Starting11Player? = null
) {
    /** Whether this is the place the next picked player goes to. */
    var nextSelection: Boolean = false

    fun setPlayer(player: Starting11Player?) {
        this.player = player
    }
}
