/*
 * Binding callback for MatchEvent2 items that ignores all four arguments and does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import app.events.MatchEvent2

val DefaultBindHandler: (ViewDataBinding, MatchEvent2, Int, Int) -> Unit = { _, _, _, _ -> }
