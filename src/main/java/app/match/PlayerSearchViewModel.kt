/*
 * Filters a player list by search text. The players and the filter are combined, and each change
 * to either yields the players whose full name contains the text, ignoring case.
 */
package app.match

import android.app.Application
import java.util.Locale
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.ObservableLiveData
import se.velrivik.pitch.utils.SubjectLiveData
import se.velrivik.pitch.utils.createWithOptionalOwner
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.functions.BiFunction
import io.reactivex.Observable

class PlayerSearchViewModel<T : PlayerListItem>(app: Application) : ComponentDelegatingApplication(app)
{
    enum class EntryPoint
    {
        ONBOARDING,
        SHOP
    }

    /**
     * filteredPlayers emits nothing until this subject receives its first list.
     */
    val players: BehaviorSubject<List<PlayerListItem>> = BehaviorSubject.create()
    @JvmField
    val searchFilter: SubjectLiveData<String>
    val filteredPlayers: ObservableLiveData<List<PlayerListItem>>

    init
    {
        // Starts empty, and every name contains the empty string, so all players show until text
        // is typed; a player with no full name matches only then.
        val filterSubject = BehaviorSubject.createDefault("")
        searchFilter = SubjectLiveData(filterSubject)
        // Both sides are lowercased with Locale.ROOT, so matching does not depend on the device
        // locale.
        filteredPlayers = Observable.combineLatest(players, filterSubject, BiFunction<List<PlayerListItem>, String, List<PlayerListItem>> { playerList, filter -> playerList.filter { (it.fullName ?: "").lowercase(Locale.ROOT)
                    .contains(filter.lowercase(Locale.ROOT)) } }).createWithOptionalOwner()
    }
}
