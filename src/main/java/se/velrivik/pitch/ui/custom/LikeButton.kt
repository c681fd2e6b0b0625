package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieDrawable
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton

/**
 * The like control of feed items, videos and comments: a button whose text is the like count and
 * whose icon is a heart, filled while liked. It can be pressed only while the user may like
 * (signed in); the bindings set each state and handle the press.
 */
open class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /** Restyles the layers of a Lottie heart animation (LikeIconTransformer.Light and Dark). */
    interface IconTransformer {
        fun transform(context: Context, drawable: LottieDrawable)
    }

    var feedId: Long = 0L

    var liked: Boolean = false
        set(value) {
            field = value
            isSelected = value
            setIconResource(if (value) R.drawable.ic_heart else R.drawable.ic_heart_outline)
        }

    init {
        setIconResource(R.drawable.ic_heart_outline)
    }

    fun setCount(count: Number?) {
        // No likes shows the heart alone.
        text = count?.toLong()?.takeIf { it > 0 }?.toString() ?: ""
    }

    companion object {
        @JvmStatic fun setLiked(view: LikeButton, liked: Boolean?) { view.liked = liked == true }
        @JvmStatic fun setLikeCount(view: LikeButton, count: Number?) = view.setCount(count)
        @JvmStatic fun setLoggedIn(view: LikeButton, allowed: Boolean?) { view.isEnabled = allowed == true }
        @JvmStatic fun bindFeedId(view: LikeButton, feedId: Long) { view.feedId = feedId }
    }
}
