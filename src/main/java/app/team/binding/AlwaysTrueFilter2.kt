package app.team.binding

/**
 * Returns true for every input including null.
 */
object AlwaysTrueFilter2 : (Any?) -> Boolean {
    override fun invoke(p0: Any?): Boolean = true
}
