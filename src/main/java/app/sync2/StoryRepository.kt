/*
 * Stores pages of StoryCollection locally, with collection rows in one dao and their items in
 * another, converting through LocalStoryCollectionWithItems with mappers found in
 * ConverterRegistry. Writes convert each collection and stamp it with a global ordering computed
 * from page index, page size and position. They then insert all items before all collection rows.
 * loadPage clears both daos first, while loadPrevPage only adds, and pagedSource exposes
 * getGoalSummary results mapped back to StoryCollection.
 */
package app.sync2

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.CompletableSource

import app.converters.ConverterRegistry
import app.converters.ResponseMapper
import app.db2.GoalRepository
import app.db2.ShirtRepository
import app.feed.model.LocalStoryCollection
import app.feed.model.LocalStoryCollectionWithItems
import app.paging.PageSource
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryRepository(
    private val dao: GoalRepository,
    private val itemDao: ShirtRepository,
) : PageSource<StoryCollection> {

    // Local story collections, each mapped to a StoryCollection
    val pagedSource = dao.getGoalSummary().map(
            (
                (ConverterRegistry.converters.firstOrNull {
                    it.inputType == LocalStoryCollectionWithItems::class && it.outputType == StoryCollection::class
                } as ResponseMapper<LocalStoryCollectionWithItems, StoryCollection>?)?.let { StoryDtoToCollectionFunction(it) } ?: throw IllegalStateException(
                    "Mapper not found for: source=${LocalStoryCollectionWithItems::class.simpleName} target=${StoryCollection::class.simpleName}"
                )
            )::invoke
    )

    override fun loadPage(
        pageIndex: Int,
        pageSize: Int,
        list: List<StoryCollection>,
    ): Completable {
        // Resolved when loadPage is called, so a missing mapper throws to the caller rather than
        // through the returned Completable.
        val transform =
            (ConverterRegistry.converters.firstOrNull {
                it.inputType == StoryCollection::class && it.outputType == LocalStoryCollectionWithItems::class
            } as ResponseMapper<StoryCollection, LocalStoryCollectionWithItems>?)?.let { StoryCollectionMapFunction(it) } ?:throw IllegalStateException(
                "Mapper not found for: source=${StoryCollection::class.simpleName} target=${LocalStoryCollectionWithItems::class.simpleName}"
            )
        // ordering = pageSize * pageIndex + index gives a position across pages: with pageSize 20
        // and pageIndex 2, the third element (index 2) gets 42.
        val localItems = list
            .mapIndexed { index, storyCollection ->
                val localStoryCollection = transform.invoke(storyCollection)
                localStoryCollection.withCollection(
                    localStoryCollection.localStoryCollection.withOrdering(
                        ordering = pageSize * pageIndex + index,
                    )
                )
            }

        // concatArray clears collections, then items, one after the other; the inserts start only
        // after both complete, with items going in before collection rows.
        return Completable.concatArray(
            dao.removeAll(),
            itemDao.removeAll(),
        )
            .andThen(itemDao.insertAll(ArrayList(localItems.flatMap { it.localStoryItems })))
            .andThen(dao.insertAll(ArrayList(localItems.map { it.localStoryCollection })))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Removes collection rows through dao only; itemDao is not cleared here.
     */
    override fun clear(): Completable = dao.removeAll()
        .subscribeOn(Schedulers.io())

    override fun loadPrevPage(
        pageIndex: Int,
        pageSize: Int,
        list: List<StoryCollection>,
    ): Completable {
        val getEntityMap = (ConverterRegistry.converters.firstOrNull {
            it.inputType == StoryCollection::class && it.outputType == LocalStoryCollectionWithItems::class
        } as ResponseMapper<StoryCollection, LocalStoryCollectionWithItems>?)?.let { MapFeedEntityFunction(it) } ?: throw IllegalStateException(
            "Mapper not found for: source=${StoryCollection::class.simpleName} target=${LocalStoryCollectionWithItems::class.simpleName}"
        )
        // Uses the same ordering formula without clearing, so page 0 of size 20 gets 0 to 19 and
        // page 1 continues at 20.
        val localItems = list
            .mapIndexed { index, storyCollection ->
                val localStoryCollection = getEntityMap.invoke(storyCollection)
                localStoryCollection.withCollection(
                    localStoryCollection.localStoryCollection.withOrdering(
                        ordering = pageSize * pageIndex + index,
                    )
                )
            }

        // Items from every collection are flattened into one insertAll call, and the collection
        // rows are inserted once that completes.
        return itemDao.insertAll(ArrayList(localItems.flatMap { it.localStoryItems }))
            .andThen(dao.insertAll(ArrayList(localItems.map { it.localStoryCollection })))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Adapters that let a ResponseMapper be passed as a Kotlin function, one for each direction of
     * conversion.
     */
    private class StoryDtoToCollectionFunction(
        private val mapStoryCollectionWithItems: ResponseMapper<LocalStoryCollectionWithItems, StoryCollection>
    ) : Function1<LocalStoryCollectionWithItems, StoryCollection> {
        override fun invoke(dto: LocalStoryCollectionWithItems): StoryCollection =
            mapStoryCollectionWithItems.map(dto)
    }

    private class MapFeedEntityFunction(
        private val mapStoryCollection: ResponseMapper<StoryCollection, LocalStoryCollectionWithItems>
    ) : Function1<StoryCollection, LocalStoryCollectionWithItems> {
        override fun invoke(collection: StoryCollection): LocalStoryCollectionWithItems =
            mapStoryCollection.map(collection)
    }


}
