package app.address

/**
 * Handler that invokes a nullable callback.
 */
class NullableCallbackInvoker(
    val callback: (() -> Unit)?
) : () -> Unit {
    /**
     * Does nothing when no callback was given.
     */
    override fun invoke() {
        callback?.invoke()
    }
}
