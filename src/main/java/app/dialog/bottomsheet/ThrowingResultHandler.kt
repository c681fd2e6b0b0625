/*
 * Lottie failure listener that rethrows the error it receives; a null error makes the cast throw
 * NullPointerException.
 */
package app.dialog.bottomsheet

class ThrowingResultHandler : com.airbnb.lottie.LottieListener<Throwable> {

    override fun onResult(error: Throwable?) {
        throw error as Throwable
    }
}
