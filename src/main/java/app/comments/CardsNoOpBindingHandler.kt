/*
 * Binding handler that ignores all four arguments and does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import app.events.MatchEvent2

val CardsNoOpBindingHandler: (ViewDataBinding, MatchEvent2.Card, Int, Int) -> Unit = { _, _, _, _ -> }
