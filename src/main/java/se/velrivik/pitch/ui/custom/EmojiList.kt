package se.velrivik.pitch.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of quick emojis above the comment input; a tapped emoji goes to onEmojiClick.
 */
class EmojiList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var onEmojiClick: (CharSequence, Drawable?) -> Unit = { _, _ -> }
}
