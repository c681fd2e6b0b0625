package app.match

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.ui.ForzaApplication

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class PlayersViewModelTest {
    // The squad screen's view model, made as the screen makes it, lists the club's players from the
    // backend once its player source loads them (the teams screen's reload, or the retry of the
    // squad screen's error state), sorted by the first order it offers (squad number).
    @Test
    fun squadListsTheClubsPlayersBySquadNumber() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(PlayersViewModel::class.java)

        var shown: List<Player> = emptyList()
        viewModel.playersLiveData.observeForever { shown = it }
        viewModel.playersPagingSource.refresh(false)
        idleUntil { shown.isNotEmpty() }

        assertEquals(listOf("Kim Lind", "Sam Holm", "Jon Ek", "Ola Berg", "Max Falk", "Leo Gran", "Eli Hed", "Noa Ivar", "Tim Juhl", "Bo Krantz", "Al Mott"), shown.map { it.name })
    }
}
