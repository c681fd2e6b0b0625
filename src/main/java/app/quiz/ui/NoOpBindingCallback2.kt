/*
 * Binding callback that ignores its binding, item, position and count, doing nothing.
 */
package app.quiz.ui

import androidx.databinding.ViewDataBinding

val NoOpBindingCallback2: (ViewDataBinding, Any?, Int, Int) -> Unit = { _, _, _, _ -> }
