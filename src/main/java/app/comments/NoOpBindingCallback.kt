/*
 * Binding callback taking binding, item, position and count that does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding

val NoOpBindingCallback: (ViewDataBinding, Any?, Int, Int) -> Unit = { _, _, _, _ -> }
