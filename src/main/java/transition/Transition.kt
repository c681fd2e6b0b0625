package transition

import coil.request.ImageResult

interface Transition {

    /**
     * Sets the result's drawable on the target, with or without animation.
     */
    fun applyTransition()

    /** A factory for creating [Transition] instances. */
    fun interface Factory {

        // NoTransition factories are stateless and compare equal, so this shared instance equals
        // any other one.
        companion object {
            /** A [Factory] that creates [NoTransition] instances. */
            @JvmField
            val NONE = NoTransition.Factory()
        }

        /**
         * Create a new [Transition] to manage a [TransitionTarget].
         *
         * @param target The target to set values on.
         * @param result The final result to apply the transition to.
         */
        fun create(target: TransitionTarget, result: ImageResult): Transition
    }
}
