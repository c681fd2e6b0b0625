package starting11

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment.LeaderboardsTab

/** Needs the backend stand-in at the configured base URL (.ci/run starts it). */
@RunWith(ContentProvidersTestRunner::class)
class LeaderboardViewModelTest {
    // The season leaderboard screen's view model, made as the screen makes it: on the Starting 11
    // tab its paged list loads the backend's leaderboard and puts the leader on the top card.
    @Test
    fun starting11TabShowsTheSeasonLeader() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.component.teamState.createUser().blockingGet()
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory(app))
            .get(LeaderboardViewModel::class.java)

        var leader: Starting11Participant? = null
        viewModel.miveTixPagedList.observeForever { leader = it }
        viewModel.pagedList.observeForever { }
        viewModel.selectedTab.value = LeaderboardsTab.STARTING_11
        idleUntil { leader != null }

        assertEquals("Alex Berg", leader?.fullUserName)
    }
}
