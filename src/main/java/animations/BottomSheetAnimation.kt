package animations

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Brings a view in the way a bottom sheet enters: it slides up by its own height to where it is
 * laid out. Callers set the duration and start offset.
 */
class BottomSheetAnimation : TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 1f,
    Animation.RELATIVE_TO_SELF, 0f,
)
