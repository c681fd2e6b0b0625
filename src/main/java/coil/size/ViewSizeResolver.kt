package coil.size

import android.view.View
import android.view.ViewGroup

/**
 * A [SizeResolver] that computes the size from the layout constraints of [view].
 */
interface ViewSizeResolver<T : View> : SizeResolver {
    /**
     * The view whose size is resolved.
     */
    val view: T

    /**
     * If true, the view's padding is subtracted from the [Size] calculation.
     */
    val subtractPadding: Boolean

    object ViewSizes {

        /**
         * Returns null if either side cannot be resolved yet. A null width returns before the
         * height is examined.
         */
        fun <T : View> measureSize(sizeResolver: ViewSizeResolver<T>): Size? {
            val width = run {
                val lp = sizeResolver.view.layoutParams
                // Missing layout params become -1, which equals MATCH_PARENT. That value goes
                // negative after padding and falls through to the laid-out width.
                val paramWidth = lp?.width ?: -1

                val maxWidth = sizeResolver.view.width
                val padding = if (sizeResolver.subtractPadding) {
                    sizeResolver.view.paddingLeft + sizeResolver.view.paddingRight
                } else {
                    0
                }

                // A wrap-content width has no bound.
                if (paramWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    return@run Dimension.Undefined
                }

                // Prefer the layout width, then the laid-out width, each without padding.
                val w = paramWidth - padding
                if (w > 0) {
                    return@run Dimension.Pixels(w)
                }
                val laidOutWidth = maxWidth - padding
                if (laidOutWidth > 0) {
                    return@run Dimension.Pixels(laidOutWidth)
                }

                // Not laid out yet, or padding uses up the whole width. The caller waits for a
                // later pass.
                return@run null
            } ?: return null

            val height = run {
                val lp = sizeResolver.view.layoutParams
                val paramHeight = lp?.height ?: -1

                val maxHeight = sizeResolver.view.height
                val padding = if (sizeResolver.subtractPadding) {
                    sizeResolver.view.paddingTop + sizeResolver.view.paddingBottom
                } else {
                    0
                }

                // A wrap-content height has no bound.
                if (paramHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    return@run Dimension.Undefined
                }

                // Prefer the layout height, then the laid-out height, each without padding.
                val h = paramHeight - padding
                if (h > 0) {
                    return@run Dimension.Pixels(h)
                }
                val laidOutHeight = maxHeight - padding
                if (laidOutHeight > 0) {
                    return@run Dimension.Pixels(laidOutHeight)
                }

                return@run null
            } ?: return null

            return Size(width, height)
        }
    }
}
