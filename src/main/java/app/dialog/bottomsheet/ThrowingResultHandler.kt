package app.dialog.bottomsheet

/**
 * Rethrows the reported error on the calling thread. A null error fails the cast and throws
 * instead.
 */
class ThrowingResultHandler : b7.k_2<Throwable> {

    override fun onResult(error: Throwable?) {
        throw error as Throwable
    }
}
