package app.match

/**
 * Adapter that allows for running a lambda with no parameters as a lambda that takes in a parameter
 * that should be ignored.
 */
class RunOnceAdapter(private val action: () -> Unit) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The Unit argument carries no data, so it is ignored.
        action.invoke()
    }
}
