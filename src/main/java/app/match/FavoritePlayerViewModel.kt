package app.match

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state.LoadingState
import app.state.ViewState
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.toNullableLiveData

/**
 * The player profile screen (PlayerProfileFragment, PlayerProfileBinding2), written from its
 * callers: the player and his stats per tournament come from the screen's arguments, the picked
 * tournament selects the stats shown, and [loading] says whether he is the user's favourite player
 * (the follow button; ConfirmDialogClickListener saves him as favourite).
 */
class FavoritePlayerViewModel(app: Application) : ComponentDelegatingApplication(app) {

    val selectedPlayer = MutableLiveData<Player>()

    /** The signed-in user's favourite player (SelectedPlayerPublisher), whom a new choice replaces. */
    val favoritePlayer = MutableLiveData<Player>()

    /** True while the shown player is the signed-in user's favourite player. */
    val loading = MutableLiveData(false)

    val statsSubject: BehaviorSubject<List<PlayerStats>> = BehaviorSubject.createDefault(emptyList())
    val tournamentIdSubject: BehaviorSubject<Long> = BehaviorSubject.createDefault(-1L)
    val statesSubject: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())

    val state: LiveData<ViewState> = statesSubject.toLiveData()

    /** The stats of the picked tournament, none while no tournament matches. */
    private val selectedStats = Observables.combineLatest(statsSubject, tournamentIdSubject) { stats, id ->
        Nullable2(stats.firstOrNull { it.tournament.id == id })
    }

    val statsLiveData: LiveData<PlayerStats?> = selectedStats.toNullableLiveData()
    val tournamentsLiveData: LiveData<PlayerStats.Tournament?> = selectedStats.map { Nullable2(it.value?.tournament) }.toNullableLiveData()
}
