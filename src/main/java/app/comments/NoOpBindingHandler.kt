/*
 * Wdl binding handler that ignores its arguments and does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import app.events.Wdl

val NoOpBindingHandler: (ViewDataBinding, Wdl, Int, Int) -> Unit = { _, _, _, _ -> }
