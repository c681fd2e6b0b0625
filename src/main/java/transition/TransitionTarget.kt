package transition

import android.graphics.drawable.Drawable
import app.image.ImageLoadCallback

/**
 * Exposes its current drawable so a crossfade can start from it.
 */
interface TransitionTarget : ImageLoadCallback {

    /** The current drawable within the target. */
    val drawable: Drawable?
}
