package coil.size

/**
 * Works out the size an image is loaded at. The resolvers of this folder implement it (Coil's own
 * SizeResolver names its method size(), so these copies carry their own interface).
 */
interface SizeResolver {
    suspend fun resolve(): Size
}
