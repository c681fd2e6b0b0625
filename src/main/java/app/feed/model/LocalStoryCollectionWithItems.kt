/*
 * Pairs one story collection with its list of story items so they travel together.
 */
package app.feed.model

data class LocalStoryCollectionWithItems(
    val localStoryCollection: LocalStoryCollection,
    val localStoryItems: List<LocalStoryItem>,
) {
    /**
     * Swaps in a new collection and keeps the same items list reference.
     */
    fun withCollection(localStoryCollection: LocalStoryCollection) =
        LocalStoryCollectionWithItems(
            localStoryCollection = localStoryCollection,
            localStoryItems = localStoryItems,
        )
}
