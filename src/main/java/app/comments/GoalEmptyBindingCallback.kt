/*
 * Goal bind step that ignores all four arguments and does nothing.
 */
package app.comments

import androidx.databinding.ViewDataBinding
import app.events.MatchEvent2.Goal

internal val emptyGoalBinding = { _: ViewDataBinding, _: Goal, _: Int, _: Int -> }
