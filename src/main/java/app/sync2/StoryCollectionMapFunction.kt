/*
 * Wraps a ResponseMapper from StoryCollection to LocalStoryCollectionWithItems as a Kotlin
 * function; StoryRepository.loadPage uses it to convert each incoming collection.
 */
package app.sync2

import app.converters.ResponseMapper
import app.feed.model.LocalStoryCollectionWithItems
import se.velrivik.pitch.model.entities.story.StoryCollection

internal class StoryCollectionMapFunction(
    private val mapMatch: ResponseMapper<StoryCollection, LocalStoryCollectionWithItems>
) : Function1<StoryCollection, LocalStoryCollectionWithItems> {
    override fun invoke(sn: StoryCollection): LocalStoryCollectionWithItems = mapMatch.map(sn)
}
