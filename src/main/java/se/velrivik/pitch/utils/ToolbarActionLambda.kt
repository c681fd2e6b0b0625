/*
 * Casts a MuteMenuBinder to a two-argument function and wraps it as a one-argument callback that
 * always passes the Toolbar first.
 */
package se.velrivik.pitch.utils

import androidx.appcompat.widget.Toolbar
import app.ui.handlers.MuteMenuBinder

internal class ToolbarActionLambda(
        action: MuteMenuBinder,
        private val view: Toolbar
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private val action = action as (Any?, Any?) -> Unit

    override fun invoke(value: Any?) {
        action.invoke(view, value)
    }

}
