/*
 * Runs the wrapped no-argument action and ignores the Unit argument it receives.
 */
package app.match

class ActionInvoker(private val action: () -> Unit) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        action()
    }
}
