/*
 * Retry callback that asks the given basketball table view model to reload its table.
 */
package app.match

class BasketballInvalidateRef(private val receiver: BasketballTableViewModel) : () -> Unit {

    override fun invoke() {
        receiver.invalidate()
    }
}
