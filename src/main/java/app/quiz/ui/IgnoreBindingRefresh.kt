/*
 * A binding callback that ignores all four of its arguments and does nothing.
 */
package app.quiz.ui

import androidx.databinding.ViewDataBinding

internal object IgnoreBindingRefresh : Function4<@kotlin.UnsafeVariance ViewDataBinding, Any?, Int, Int, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Int, p4: Int) {
    }
}
