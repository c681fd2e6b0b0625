package app.team.binding

/**
 * Returns true, boxed as Any, for every input including null.
 */
object AlwaysTrueFilter2 : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any = true
}
