/*
 * Binding callback that ignores its binding, item, position and count arguments.
 */
package app.shop2

import androidx.databinding.ViewDataBinding

val NoOpBindingCallback = { _: ViewDataBinding, _: Any?, _: Int, _: Int -> }
