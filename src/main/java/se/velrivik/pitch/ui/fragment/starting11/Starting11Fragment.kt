/*
 * A fragment where the user picks a formation and fills its positions from a loaded player list.
 * onCreate asks menuBinder for players of the nav argument's apiVariant and pushes them into
 * playersSource. onBindingCreated wires the formation picker, the field view callbacks and
 * observers. Most state lives in Starting11FormationViewModel, and selection changes repost the
 * current formation so the field view redraws through the formation observer. onDestroyView clears
 * the player from each holder of the current formation.
 */
package se.velrivik.pitch.ui.fragment.starting11

import app.binding.ItemBinding
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.Starting11Binding2
import io.reactivex.rxkotlin.subscribeBy
import app.chat.listeners.ItemClickListener
import app.starting11.Starting11FragmentArgs
import se.velrivik.pitch.model.entities.starting11.FORMATIONS
import se.velrivik.pitch.model.entities.starting11.Starting11Player
import se.velrivik.pitch.model.entities.starting11.Starting11PlayerHolder
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import app.match.MatchDetailViewModel2
import app.starting11.LoadingStateHandler
import starting11.Starting11FormationViewModel
import starting11.BannerViewModel

class Starting11Fragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_starting_11) {

    val viewModel: Starting11FormationViewModel by viewModels()

    /** The match centre's view model (MatchFragment's, the same activity's): a saved lineup completes its Starting 11. */
    val sharedViewModel: MatchDetailViewModel2 by activityViewModels()

    companion object {
        // Index into FORMATIONS that is posted first, before the user touches the picker.
        const val DEFAULT_INDEX = 0
    }

    val lineupViewModel: BannerViewModel by viewModels()

    val navArgs by navArgs<Starting11FragmentArgs>()

    /**
     * Created when the fragment is constructed; viewModel is read only inside the listeners, at
     * click time.
     */
    @JvmField
    val playerAdapter: ItemBinding<Starting11Player> = ItemBindingBuilder()
        .setItemVariableId(87)
        .putExtra(119, object : ItemClickListener<Starting11Player> {
            override fun onItemClick(item: Starting11Player) {
                with(viewModel) {
                    // Places the tapped player into the current holder, if one is selected, then
                    // marks that player selected by its index in the loaded list.
                    currentHolder?.player = item
                    val q = playersSource.value?.indexOf(item)
                    // indexOf returns -1 for a player missing from the list, and that -1 still
                    // reaches setSelected; q is null only while no list is loaded.
                    if (q != null) {
                        setSelected(q, true)
                    }

                    // Clears the position selection, picks the next one, then reposts the same
                    // formation so the field redraws.
                    selectedHolderIndex = null
                    updateNextSelection()
                    formation.postValue(formation.value)
                }
            }
        })
        .putExtra(165, object : ItemClickListener<Starting11Player> {
            override fun onItemClick(item: Starting11Player) {
                viewModel.removePlayer(item)
            }
        })
        .build()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val starting11Binding = binding as Starting11Binding2

        with(starting11Binding.picker) {
            minValue = 0
            // Picker values map one to one onto FORMATIONS; with three formations the values are
            // 0, 1 and 2, and newValue indexes FORMATIONS directly.
            maxValue = FORMATIONS.size - 1
            displayedValues = FORMATIONS.map { it.displayName }.toTypedArray()
            wrapSelectorWheel = true

            // postValue is applied later on the main thread, so the formation observer registered
            // below still receives this default.
            viewModel.formation.postValue(FORMATIONS[DEFAULT_INDEX])
            setOnValueChangedListener { _, _, newValue ->
                viewModel.formation.postValue(FORMATIONS[newValue])
            }
        }

        // A saved lineup (the save button posts COMPLETED) shows the dream team sheet, goes back to the match and
        // completes the match centre's Starting 11.
        observeFragmentView(viewModel.formationState, this, LoadingStateHandler(this))

        observeFragmentView(viewModel.formation, this) { formation ->
            with(starting11Binding.fieldView) {
                setFormation(formation, true)
            }
        }

        // Stores the tapped position, then reposts the unchanged formation object to trigger the
        // formation observer.
        val onPositionSelected: (Int) -> Unit = { index ->
            viewModel.selectedHolderIndex = index
            viewModel.formation.postValue(viewModel.formation.value)
        }

        // A tapped player is removed from the lineup; a null player changes nothing.
        val onPlayerSelected: (Starting11Player?) -> Unit = { player ->
            if (player != null) {
                viewModel.removePlayer(player)
            }
        }

        with(starting11Binding.fieldView) {
            this.onPositionSelected = onPositionSelected
            this.onPlayerSelected = onPlayerSelected
        }

        // Only invalidates the field view, because its drawing reads the selection state itself.
        observeFragmentView(viewModel.selectedPlayers, this) {
            starting11Binding.fieldView.invalidate()
        }

        // Rebuilds the options menu whenever the empty-slot state changes.
        observeFragmentView(viewModel.hasEmptySlot, this) {
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // Maps each response's data to Starting11Player entries. An error is only logged, so
            // playersSource gets no new value.
            putDisposable(
                "data",
                menuBinder
                    .getPlayers(navArgs.apiVariant)
                    .map { response -> response.data }
                    .map { data -> data.map { Starting11Player.fromPlayer(it) } }
                    .subscribeBy(
                        onError = { error -> Log.e("Starting11Fragment", "Player list could not be loaded", error) },
                        onSuccess = { players -> playersSource.onNext(players) }
                    )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Does nothing when no formation is set; otherwise the holders stay and only their player
        // references are dropped.
        viewModel.formation.value?.playerHolders
            ?.forEach {
                it.player = null
            }
    }
}
