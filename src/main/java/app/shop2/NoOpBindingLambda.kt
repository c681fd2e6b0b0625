/*
 * A four-argument binding callback that does nothing, shared through a single INSTANCE and used as
 * a builder default.
 */
package app.shop2

import androidx.databinding.ViewDataBinding
import kotlin.jvm.internal.Lambda

class NoOpBindingLambda : Lambda<Unit>(4), Function4<ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {}

    companion object {
        @JvmField
        val INSTANCE = NoOpBindingLambda()
    }
}
