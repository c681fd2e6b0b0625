package app.match

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.Nullable2

/**
 * Needs the backend stand-in at the configured base URL (.ci/run starts it). Story 1's item 4 ("Full time"): other
 * screen tests may have watched it already (the stand-in's views are global), so the view is seen as one more view.
 */
@RunWith(ContentProvidersTestRunner::class)
class StoryViewModel2Test {
    @Test
    fun showingAStoryItemRecordsItsView() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val model = StoryViewModel2(app)
        val item = model.toolbarBinder.api.getStoryItem(1L, 4L).blockingGet()
        val viewsBefore = item.views.value ?: 0L
        val collection = StoryCollection(id = 1L, items = listOf(item))
        model.toolbarBinder.collectionsById[1L] = collection

        model.itemIndex.observeForever {}
        model.collections.onNext(Nullable2(collection))
        model.selectedItemSubject.onNext(Nullable2(item))
        idleUntil { (item.views.value ?: 0L) > viewsBefore }

        assertEquals(1, model.itemIndex.value)
        assertEquals(true, item.viewed.value)
        assertEquals(true, (item.views.value ?: 0L) > viewsBefore)
    }
}
