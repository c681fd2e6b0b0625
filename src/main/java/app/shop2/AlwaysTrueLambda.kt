/*
 * A one-argument predicate that accepts every input, shared through a single INSTANCE.
 */
package app.shop2

import kotlin.jvm.internal.Lambda

class AlwaysTrueLambda : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = true

    companion object {
        @JvmField
        val INSTANCE = AlwaysTrueLambda()
    }
}
