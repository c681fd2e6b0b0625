/*
 * Hands the result's drawable straight to the target without animation, calling onSuccess for a
 * success and onError for an error. Its Factory holds no state, so every Factory instance equals
 * every other and all of them share the class's hash code.
 */
package transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/** A transition that sets the result on the target without animating. */
class NoTransition(
    val target: TransitionTarget,
    val result: ImageResult,
) : Transition {
    override fun applyTransition() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : Transition.Factory {

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return NoTransition(target, result)
        }

        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
