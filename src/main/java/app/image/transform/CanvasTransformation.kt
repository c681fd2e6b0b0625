package app.image.transform

import android.graphics.Canvas

/**
 * A transformation that is applied directly to the given [Canvas].
 */
interface CanvasTransformation {

    /**
     * Reports how the drawing changed the canvas's transparency.
     */
    fun transform(canvas: Canvas): Opacity
}
