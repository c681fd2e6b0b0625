/*
 * Emoji callback that ignores the text and drawable it receives.
 */
package app.dialog.bottomsheet

import android.graphics.drawable.Drawable

object NoopEmojiBinder : (CharSequence, Drawable?) -> Unit {

    override fun invoke(
        text: CharSequence,
        drawable: Drawable?
    ) {

    }
}
