/*
 * Click handler that passes the clicked emoji's text and drawable to the list's onEmojiClick; the
 * clicked view is not used.
 */
package app.dialog.bottomsheet

import android.graphics.drawable.Drawable
import android.view.View
import se.velrivik.pitch.ui.custom.EmojiList

class EmojiClickBinder(
    private val list: EmojiList
) : (View, Pair<CharSequence, Drawable?>) -> Unit {

    override fun invoke(view: View, emoji: Pair<CharSequence, Drawable?>) {
        list.onEmojiClick.invoke(emoji.first, emoji.second)
    }
}
