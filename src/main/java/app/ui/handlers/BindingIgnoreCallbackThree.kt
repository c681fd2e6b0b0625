/*
 * Casts its third and fourth arguments to Number and discards the Int values; a null or non-number
 * throws.
 */
package app.ui.handlers

import androidx.databinding.ViewDataBinding

object BindingIgnoreCallbackThree : Function4<ViewDataBinding, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: ViewDataBinding, p2: Any?, p3: Any?, p4: Any?) {
        (p3 as Number).toInt()
        (p4 as Number).toInt()
    }
}
