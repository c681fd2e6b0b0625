package app.ui.listeners

import android.widget.EditText

/** A screen with a password field and a show/hide toggle (DiscussClickListener's kind 0 swaps the field's masking). */
interface PasswordFieldHolder {
    val passwordField: EditText?

    /** Brings the toggle in line with the field's masking after a swap. */
    fun refreshToggleState()
}
