/*
 * Returns the size it was built with on every resolve, and compares and hashes by that size alone.
 */
package coil.size

class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun resolve(): Size = size

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is FixedSizeResolver && size == other.size)
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
