/*
 * On an editor action, passes the listener's position and the current text to its target, then
 * optionally clears the text and hides the keyboard.
 */
package se.velrivik.pitch.utils

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.ajansnaber.goztepe.R
import app.callback.ActionClickListener

class EditorActionClearListener(val editText: EditText,
                                val listener: ActionClickListener) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // A missing or non-Boolean tag counts as allowed; only an explicit false skips all
        // handling.
        val allowActions = editText.getTag(R.id.tag_allow_actions) as? Boolean ?: true
        if (allowActions) {
            // Only a tag equal to true enables clearing, which happens after the target has read
            // the text.
            val clearOnActions = v.getTag(R.id.tag_clear_on_editor_action) == true
            listener.target.onEditorAction(listener.position, v.text)

            if (clearOnActions) {
                v.text = null
            }

            v.hideKeyboard(withFocus = true)
        }
        // Returning false leaves the action unconsumed, so default handling still runs.
        return false
    }
}
