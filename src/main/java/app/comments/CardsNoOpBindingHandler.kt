package app.comments

import androidx.databinding.ViewDataBinding
import app.events.MatchEvent

/**
 * Default for CardItemBuilder, leaving binding to the variable ids alone.
 */
val CardsNoOpBindingHandler: (ViewDataBinding, MatchEvent.Card, Int, Int) -> Unit = { _, _, _, _ -> }
