package app.team.binding

object KeyFactory {
    /**
     * Builds a [ActionTeamToSquad]. Bit 0 of [defaults] selects the id -1 (otherwise 0),
     * bit 1 replaces [status] with null.
     */
    @JvmStatic
    fun create(status: String?, defaults: Int): ActionTeamToSquad {
        // Example: defaults 3 gives ActionTeamToSquad(-1, null). Defaults 0 gives id 0 and keeps status.
        val id = if ((defaults and 1) != 0) -1L else 0L
        val keyStatus = if ((defaults and 2) != 0) null else status
        return ActionTeamToSquad(id, keyStatus)
    }
}
