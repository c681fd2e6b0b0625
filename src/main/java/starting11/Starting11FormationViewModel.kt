/*
 * Tracks a lineup being built: its step, a formation of player holders and the selectable players.
 * Player lists arrive on playersSource and surface through selectedPlayers. Selecting a player
 * flips its own selection and posts its index to selectedPositionIndex; removing one clears its
 * holder, unselects it and moves the nextSelection mark to currentHolder before the formation is
 * posted again.
 */
package starting11

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import se.velrivik.pitch.model.entities.starting11.Starting11Formation
import se.velrivik.pitch.model.entities.starting11.Starting11Player
import se.velrivik.pitch.model.entities.starting11.Starting11PlayerHolder
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.createWithOptionalOwner
import io.reactivex.subjects.BehaviorSubject

class Starting11FormationViewModel(application: Application):ComponentDelegatingApplication(application) {
    @JvmField val formationState = MutableLiveData(Starting11Step.FORMATION)
    val playersSource: BehaviorSubject<List<Starting11Player>> = BehaviorSubject.create()
    @JvmField val selectedPlayers = playersSource.createWithOptionalOwner()
    @JvmField val formation = MutableLiveData<Starting11Formation>()
    val selectedPositionIndex = MutableLiveData<Int>()
    @JvmField val hasEmptySlot = formation.map(FormationIncompleteMapper)

    var selectedHolderIndex: Int? = null
    /**
     * Uses the holder at selectedHolderIndex, which must then be within playerHolders, else the
     * first empty one. Example: holders A filled, B empty, C empty and no index gives B.
     */
    val currentHolder: Starting11PlayerHolder? get() = formation.value.let {current ->
        val playerHolder = if(selectedHolderIndex != null){
            current?.playerHolders?.get(selectedHolderIndex!!)
        }else{
            current?.playerHolders?.firstOrNull { it.player == null }
        }
        playerHolder
    }

    fun setSelected(index: Int, selected:Boolean) {
        // Does nothing while selectedPlayers has no value; index must be valid in that list.
        selectedPlayers.value?.let {
            if(selected) it[index].selectPlayer()
            else it[index].unselectPlayer()

            selectedPositionIndex.postValue(index)
        }
    }

    fun removePlayer(selectedPlayer: Starting11Player) {
        // The holder is cleared in place, so the same Formation object is posted again below.
        val value = formation.value
        value?.playerHolders.let {
            value?.playerHolders?.firstOrNull { it.player == selectedPlayer }?.let {
                it.player = null
            }
        }

        selectedPlayers.value?.indexOf(selectedPlayer)?.let {
            setSelected(it, false)
        }
        // Runs after the holder is cleared so currentHolder can pick the freed slot.
        updateNextSelection()
        formation.postValue(value)
    }

    fun updateNextSelection(){
        // Every flag is cleared first so at most one holder, the current one, stays marked.
        formation.value?.playerHolders?.forEach { it.nextSelection = false }
        val holder = currentHolder
        holder?.nextSelection = true
    }

    enum class Starting11Step{
        FORMATION,
        PLAYERS,
        COMPLETED
    }

    companion object {
        // True when no holder without a player is found.
        object FormationIncompleteMapper :(Starting11Formation?) -> Boolean {
            override fun invoke(p1: Starting11Formation?): Boolean {
                val firstPlayerHolderWithoutPlayer = p1?.playerHolders?.firstOrNull { it.player ==null }
                return firstPlayerHolderWithoutPlayer == null
            }
        }
    }}
