/*
 * Bind listener with the same signature as NoopBindingCallback that does nothing; the suppressions
 * only silence warnings about its unused parameters.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object NoopBindingListener : (ViewDataBinding, Any?, Int, Int) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") binding: ViewDataBinding, @Suppress("UNUSED_PARAMETER") item: Any?, @Suppress(
        "UNUSED_PARAMETER"
    ) position: Int, @Suppress("UNUSED_PARAMETER") count: Int) {
    }
}
