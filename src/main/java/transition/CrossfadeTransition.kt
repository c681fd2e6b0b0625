/*
 * Applies a finished image result to a target by crossfading from the target's current drawable to
 * the result's drawable. Factory.create chooses a transition for each result: only successful
 * results that did not come from the memory cache get a CrossfadeTransition, and all others get
 * NoTransition. Both classes reject a duration that is zero or negative when they are constructed.
 * Factory equality and hashing depend only on the duration and the crossfade flag.
 */
package transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A transition that sets the result on the target with a crossfade transition.
 */
class CrossfadeTransition(
    val target: TransitionTarget,
    val result: ImageResult,
    val durationMillis: Int,
    val allowAnimation: Boolean,
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun applyTransition() {
        // The fifth argument is false only for a sampled success and true for an unsampled success
        // or an error.
        val transitionResult = CrossfadeDrawable(
            target.drawable,
            result.drawable,
            result.request.scale,
            durationMillis,
            result !is SuccessResult || !result.isSampled,
            allowAnimation
        )
        // A result that is neither a success nor an error sets nothing on the target.
        when (result) {
            is SuccessResult -> target.onSuccess(transitionResult)
            is ErrorResult -> target.onError(transitionResult)
        }
    }

    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val crossfadeEnabled: Boolean = false,
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // For example, a success from disk crossfades, while a success from the memory cache
            // and any error both get NoTransition.
            val shouldCrossfade = when (result) {
                // Never crossfade if loaded from the memory cache.
                is SuccessResult -> result.dataSource != DataSource.MEMORY_CACHE
                // Only successful results are crossfaded.
                else -> false
            }
            return if (shouldCrossfade) {
                // crossfadeEnabled is passed through as allowAnimation, and with the Factory
                // defaults it is false.
                CrossfadeTransition(target, result, durationMillis, crossfadeEnabled)
            } else {
                NoTransition(target, result)
            }
        }

        override fun equals(other: Any?): Boolean {
            return this === other ||
                    other is Factory &&
                    durationMillis == other.durationMillis &&
                    crossfadeEnabled == other.crossfadeEnabled
        }

        override fun hashCode(): Int {
            var result = durationMillis
            // With the defaults, 31 * 100 + false.hashCode() gives 3100 + 1237 = 4337, so equal
            // factories hash alike.
            result = 31 * result + crossfadeEnabled.hashCode()
            return result
        }
    }
}
