package app.match

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.itemlist.ItemListLabel
import com.ajansnaber.goztepe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class FixturesViewModelTest {
    // The fixtures screen's view model, made as the screen makes it, lists the club's matches from
    // the backend in sections: the live match, then the rest.
    @Test
    fun fixturesListTheClubsMatchesInSections() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(FixturesViewModel::class.java)

        var shown: List<Any> = emptyList()
        viewModel.fixtures.observeForever { shown = it }
        idleUntil { shown.isNotEmpty() }

        assertEquals(
            listOf(R.string.live, 1L, R.string.more_fixtures, 2L),
            shown.map { if (it is ItemListLabel) it.titleResId else (it as Match).id }
        )
    }
}
