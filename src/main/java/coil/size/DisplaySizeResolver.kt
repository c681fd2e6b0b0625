/*
 * Resolves a square size with both sides set to the display's longer pixel dimension; for example,
 * 1080×2400 gives 2400×2400. Two resolvers are equal when their contexts are equal.
 */
package coil.size

import android.content.Context

class DisplaySizeResolver(private val context: Context) : SizeResolver {

    override suspend fun resolve(): Size {
        val metrics = context.resources.displayMetrics
        val maxOfWidthAndHeight = maxOf(metrics.widthPixels, metrics.heightPixels)
        val size = Dimension.Pixels(maxOfWidthAndHeight)
        return Size(size, size)
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is DisplaySizeResolver && context == other.context)
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
