/*
 * Calls invalidate on the TableViewModel, for use as a retry action.
 */
package app.match

class InvalidateReference(private val receiver: TableViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.invalidate()
    }
}
