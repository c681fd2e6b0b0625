/*
 * Binds the player-profile screen: the view tree is mapped into typed view fields and seven
 * included stats sub-layouts, then values from the fragment's LiveData are copied into them
 * (loading count, load state, selected player, tournament and stats). Each LiveData source and the
 * fragment variable owns one bit in dirtyFlags. The onChange methods and setVariable set those
 * bits, and executeBindings reads and clears them under the object lock, then writes only the
 * views whose mask overlaps. Clicks and pull-to-refresh come back through onClick and onRefresh,
 * which call into the fragment. The child bindings share this binding's lifecycle owner,
 * invalidation and pending check.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ajansnaber.goztepe.R
import androidx.appcompat.content.res.AppCompatResources
import app.callback.ClickCallback
import app.callback.OnRefreshCallback
import pitch.picker.SingleChoiceBottomSheet
import app.ui.handlers.TournamentSelectionHandler
import app.binding2.TextViewBindings
import app.binding2.ViewBindingAdapters
import app.state.LoadingState
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerPosition
import se.velrivik.pitch.model.entities.response.PlayerStats
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState

/**
 * The positional casts follow the slot layout that mapBindings builds from the companion tables.
 * Slot 0 is the root, slots 12–18 are the included bindings and slots 19–21 are the views found by
 * id. If that layout changes, these casts fail when the binding is constructed.
 */
class PlayerProfileBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PlayerProfileBinding(
    bindingComponent,
    view,
    bindings[3] as AppCompatTextView,
    bindings[19] as AppBarLayout,
    bindings[1] as AppCompatImageView,
    bindings[6] as AppCompatImageButton,
    bindings[21] as MaterialButton,
    bindings[20] as ConstraintLayout,
    bindings[2] as AppCompatTextView,
    bindings[4] as AppCompatTextView,
    bindings[7] as AppCompatTextView,
    bindings[5] as ConstraintLayout
), OnRefreshCallback.Listener, ClickCallback.ClickHandler {

    /**
     * Input bits are 0x1 loading count, 0x2 load state, 0x4 selected player, 0x8 tournament, 0x10
     * stats, 0x20 fragment variable and 0x40 full rebind. Higher bits are only written inside
     * executeBindings. The starting value is replaced by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L
    val cardView: MaterialCardView = bindings[10] as MaterialCardView
    val tournamentButton: MaterialButton = bindings[11] as MaterialButton
    val swipeRefresh: SwipeRefreshLayout = bindings[8] as SwipeRefreshLayout
    val container: LinearLayout = bindings[9] as LinearLayout
    /**
     * Slots 12–18 hold the bindings of the layouts listed in INCLUDES, in the same order: general,
     * attack, distribution, defence, discipline, clean sheet, save.
     */
    val generalLayout: PlayerStatsBaseBinding = bindings[12] as PlayerStatsBaseBinding
    val attackLayout: PlayerStatsBinding3 = bindings[13] as PlayerStatsBinding3
    val distributionLayout: PlayerStatsCircleBinding = bindings[14] as PlayerStatsCircleBinding
    val defenceLayout: PlayerStatsBinding7 = bindings[15] as PlayerStatsBinding7
    val disciplineLayout: PlayerStatsBinding8 = bindings[16] as PlayerStatsBinding8
    val cleanSheetLayout: PlayerStatsBinding5 = bindings[17] as PlayerStatsBinding5
    val saveLayout: PlayerStatsBinding2 = bindings[18] as PlayerStatsBinding2
    /**
     * Each callback carries a source id that comes back on the event. onClick uses it to tell the
     * back button (1) from the tournament button (3).
     */
    val refreshCallback = OnRefreshCallback(this, 2)
    val tournamentClickCallback = ClickCallback(this, 3)
    val backClickCallback = ClickCallback(this, 1)

    /**
     * mapBindings walks the inflated tree and fills a 22-slot array, placing the included layouts
     * and the id-registered views at the indexes given in the companion tables.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 22, INCLUDES, VIEWS_WITH_IDS)
    )

    /**
     * Tags are cleared once the views have been mapped. The root view stores this binding under
     * R.id.dataBinding, and invalidateAll then schedules the first full bind.
     */
    init {
        ageText.tag = null
        photoImage.tag = null
        backButton.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        cardView.tag = null
        tournamentButton.tag = null
        swipeRefresh.tag = null
        container.tag = null
        // setContainedBinding links each included child binding to this one.
        if (generalLayout != null) {
            setContainedBinding(generalLayout)
        }
        if (attackLayout != null) {
            setContainedBinding(attackLayout)
        }
        if (distributionLayout != null) {
            setContainedBinding(distributionLayout)
        }
        if (defenceLayout != null) {
            setContainedBinding(defenceLayout)
        }
        if (disciplineLayout != null) {
            setContainedBinding(disciplineLayout)
        }
        if (cleanSheetLayout != null) {
            setContainedBinding(cleanSheetLayout)
        }
        if (saveLayout != null) {
            setContainedBinding(saveLayout)
        }
        nameText.tag = null
        positionText.tag = null
        heightText.tag = null
        contentLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so a change arriving during the pass sets
     * fresh bits for a later pass. Each dirty LiveData is re-registered under its local id (0–4)
     * so that onFieldChange hears its next change. Display values are derived into locals first,
     * and then only the views whose mask matches are written.
     */
    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val fragment = fragment
        var photoUrlCorrected: String? = null
        var isGoalkeeper = false
        var playerVisibility = View.VISIBLE
        var yearsText: String? = null
        var fieldPlayerVisibility = View.VISIBLE
        var goalkeeperVisibility = View.VISIBLE
        var loadingCount = 0
        var fullName: String? = null
        var shirtNumber: String? = null
        var loading = false
        var tournamentVisibility = View.VISIBLE
        var player: Player? = null
        var statsVisibility = View.VISIBLE
        var tournamentName: String? = null
        var photoMissing = false
        var statsData: PlayerStats? = null
        // 0x7f covers every input bit from 0x1 to 0x40. If none is set, no LiveData is read and
        // all the locals keep the defaults declared above.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // 0x61 is loading count (0x1) plus fragment (0x20) plus full rebind (0x40). A new
            // fragment means a new LiveData to observe. For example, if only 0x2 is dirty, 0x62
            // matches but 0x61 does not, so the count is not re-read.
            if ((dirtyFlags and 0x61L) != 0L) {
                val loadingCountLiveData = fragment?.loadingCount
                updateLiveDataRegistration(0, loadingCountLiveData)
                // safeUnbox turns a null value into 0, so a missing count or fragment gives a top
                // padding of zero.
                loadingCount = ViewDataBinding.safeUnbox(loadingCountLiveData?.value)
            }

            // 0x7e is every input bit except the loading count: all of these sources hang off the
            // fragment's view model.
            if ((dirtyFlags and 0x7eL) != 0L) {
                val viewModel = fragment?.viewModel

                if ((dirtyFlags and 0x62L) != 0L) {
                    val stateLiveData = viewModel?.state
                    updateLiveDataRegistration(1, stateLiveData)
                    // loading is true only when the state value is a LoadingState. A null state or
                    // any other state stops the refresh indicator.
                    loading = stateLiveData?.value is LoadingState
                }

                // 0x64 is selected player (0x4) plus fragment (0x20) plus full rebind (0x40).
                val playerDirty = dirtyFlags and 0x64L
                if (playerDirty != 0L) {
                    val selectedPlayerLiveData = viewModel?.selectedPlayer
                    updateLiveDataRegistration(2, selectedPlayerLiveData)
                    player = selectedPlayerLiveData?.value
                    var position: PlayerPosition? = null
                    var age = 0
                    var lineupShirtNumber = 0
                    // With no player, name and position stay null and age and shirt number stay 0.
                    // The shirt text then becomes "0", and the player views turn INVISIBLE, so
                    // they keep their space.
                    if (player != null) {
                        fullName = player.fullName
                        age = player.age
                        position = player.position
                        photoUrlCorrected = player.photoFullUrlCorrected
                        lineupShirtNumber = player.lineupShirtNumber
                    }
                    val hasPlayer = player != null
                    if (playerDirty != 0L) {
                        // Bits 0x80 and above record which branch was taken. In this pass only
                        // 0x1000 is read back, to choose the fallback photo URL below.
                        dirtyFlags = dirtyFlags or (if (hasPlayer) 0x100L else 0x80L)
                    }
                    ageText.resources.getQuantityString(R.plurals.x_years_full, age, age)
                    yearsText = ageText.resources.getQuantityString(R.plurals.x_years_full, age, age)
                    // A null position counts as a field player: isGoalkeeper is false and
                    // isFieldPlayer is true, so with no player the field-player stat blocks stay
                    // visible.
                    isGoalkeeper = position == PlayerPosition.GOALKEEPER
                    val isFieldPlayer = position != PlayerPosition.GOALKEEPER
                    photoMissing = photoUrlCorrected == null
                    shirtNumber = lineupShirtNumber.toString()
                    playerVisibility = if (hasPlayer) View.VISIBLE else View.INVISIBLE
                    if ((dirtyFlags and 0x64L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isGoalkeeper) 0x40000L else 0x20000L)
                    }
                    if ((dirtyFlags and 0x64L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isFieldPlayer) 0x400L else 0x200L)
                    }
                    if ((dirtyFlags and 0x64L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (photoMissing) 0x1000L else 0x800L)
                    }
                    // The goalkeeper blocks and the field-player blocks are mutually exclusive:
                    // whichever group does not apply is GONE, which removes it from the layout.
                    goalkeeperVisibility = if (isGoalkeeper) View.VISIBLE else View.GONE
                    fieldPlayerVisibility = if (isFieldPlayer) View.VISIBLE else View.GONE
                }

                val tournamentDirty = dirtyFlags and 0x68L
                if (tournamentDirty != 0L) {
                    val tournamentLiveData = viewModel?.tournamentsLiveData
                    updateLiveDataRegistration(3, tournamentLiveData)
                    val currentTournament = tournamentLiveData?.value
                    // With no current tournament the name is null and the tournament card becomes
                    // GONE.
                    tournamentName = currentTournament?.name
                    val hasTournament = currentTournament != null
                    if (tournamentDirty != 0L) {
                        dirtyFlags = dirtyFlags or (if (hasTournament) 0x4000L else 0x2000L)
                    }
                    tournamentVisibility = if (hasTournament) View.VISIBLE else View.GONE
                }

                val statsDirty = dirtyFlags and 0x70L
                if (statsDirty != 0L) {
                    val statsLiveData = viewModel?.statsLiveData
                    updateLiveDataRegistration(4, statsLiveData)
                    statsData = statsLiveData?.value
                    // When stats are null the container becomes INVISIBLE, but the null is still
                    // passed to every child binding below.
                    val noStats = statsData == null
                    if (statsDirty != 0L) {
                        dirtyFlags = dirtyFlags or (if (noStats) 0x10000L else 0x8000L)
                    }
                    statsVisibility = if (noStats) View.INVISIBLE else View.VISIBLE
                }
            }
        }

        // Without a corrected photo URL the original one is shown.
        val fallbackPhotoUrl =
            if ((dirtyFlags and 0x1000L) != 0L && player != null) player.photoFullUrl else null
        val photoDirty = dirtyFlags and 0x64L
        // For example, a player whose corrected URL is null sets 0x1000, so photoFullUrl is
        // loaded. With no player both URLs are null, and loadImageWithOptions gets null together
        // with the placeholder drawable.
        val photoUrl = if (photoDirty != 0L) {
            if (photoMissing) fallbackPhotoUrl else photoUrlCorrected
        } else {
            null
        }

        // All player-derived views are written together under 0x64. generalLayout receives the
        // goalkeeper flag through setHighlighted, while the other stat blocks only change
        // visibility.
        if (photoDirty != 0L) {
            TextViewBindings.setText(ageText, yearsText)
            ageText.visibility = playerVisibility
            photoImage.loadImageWithOptions(
                photoUrl,
                AppCompatResources.getDrawable(photoImage.context, R.drawable.ic_player_profile_placeholder),
                null, null, null, null, null
            )
            generalLayout.setHighlighted(isGoalkeeper)
            attackLayout.root.visibility = fieldPlayerVisibility
            distributionLayout.root.visibility = fieldPlayerVisibility
            defenceLayout.root.visibility = fieldPlayerVisibility
            disciplineLayout.root.visibility = fieldPlayerVisibility
            cleanSheetLayout.root.visibility = goalkeeperVisibility
            saveLayout.root.visibility = goalkeeperVisibility
            TextViewBindings.setText(nameText, fullName)
            TextViewBindings.setText(positionText, shirtNumber)
            positionText.visibility = playerVisibility
            TextViewBindings.setText(heightText, fullName)
        }
        // Listeners are attached only when the full-rebind bit is set. A fragment change alone
        // does not re-attach them; the handlers read the fragment field when the event arrives.
        if ((dirtyFlags and 0x40L) != 0L) {
            backButton.setOnClickListener(backClickCallback)
            tournamentButton.setOnClickListener(tournamentClickCallback)
            swipeRefresh.setRefreshListener(refreshCallback)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            cardView.visibility = tournamentVisibility
            TextViewBindings.setText(tournamentButton, tournamentName)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            // The refresh spinner follows the load state bit, independently of the player data.
            swipeRefresh.setRefreshingState(loading)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            container.visibility = statsVisibility
            generalLayout.setPlayerStats(statsData)
            attackLayout.setData(statsData)
            distributionLayout.setPlayerStats(statsData)
            defenceLayout.setPlayerStats(statsData)
            disciplineLayout.setStats(statsData)
            cleanSheetLayout.setStats(statsData)
            saveLayout.setStats(statsData)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // The loading count is applied as contentLayout's top padding, converted to Float.
            ViewBindingAdapters.setPaddingTop(contentLayout, loadingCount.toFloat())
        }
        // The children run their own pending updates after the new stats have been pushed into
        // them, so they apply those updates within this same pass.
        executeBindingsOn(generalLayout)
        executeBindingsOn(attackLayout)
        executeBindingsOn(distributionLayout)
        executeBindingsOn(defenceLayout)
        executeBindingsOn(disciplineLayout)
        executeBindingsOn(cleanSheetLayout)
        executeBindingsOn(saveLayout)
    }

    /**
     * Returns true if this binding has any dirty bit or any of the seven child bindings reports
     * pending work. The lock covers only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (generalLayout.hasPendingBindings()) {
            return true
        }
        if (attackLayout.hasPendingBindings()) {
            return true
        }
        if (distributionLayout.hasPendingBindings()) {
            return true
        }
        if (defenceLayout.hasPendingBindings()) {
            return true
        }
        if (disciplineLayout.hasPendingBindings()) {
            return true
        }
        if (cleanSheetLayout.hasPendingBindings()) {
            return true
        }
        if (saveLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only 0x40, which every mask in executeBindings includes, so the next pass re-reads and
     * rewrites everything. Each child is invalidated as well before a rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        generalLayout.invalidateAll()
        attackLayout.invalidateAll()
        distributionLayout.invalidateAll()
        defenceLayout.invalidateAll()
        disciplineLayout.invalidateAll()
        cleanSheetLayout.invalidateAll()
        saveLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids match the updateLiveDataRegistration calls: 0 loading count, 1 state, 2 selected
     * player, 3 tournament, 4 stats. Only fieldId 0 marks the matching bit; any other field id or
     * local id returns false and schedules nothing.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                obj as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                obj as LiveData<*>?
                return onChangeState(fieldId)
            }
            2 -> {
                obj as androidx.lifecycle.MutableLiveData<*>?
                return onChangePlayer(fieldId)
            }
            3 -> {
                obj as LiveData<*>?
                return onChangeTournament(fieldId)
            }
            4 -> {
                obj as LiveData<*>?
                return onChangeStats(fieldId)
            }
        }
        return false
    }

    /**
     * Marks 0x4, which feeds the 0x64 player mask and, through it, the photo and visibility
     * updates.
     */
    fun onChangePlayer(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Marks 0x2, which drives the 0x62 mask that toggles the refresh spinner.
     */
    fun onChangeState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Marks 0x10, which drives the 0x70 mask that pushes stats into the container and the child
     * bindings.
     */
    fun onChangeStats(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Marks 0x8, which drives the 0x68 mask for the tournament card and button text.
     */
    fun onChangeTournament(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * The children get the same owner, so their own LiveData observation follows the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        generalLayout.setLifecycleOwner(lifecycleOwner)
        attackLayout.setLifecycleOwner(lifecycleOwner)
        distributionLayout.setLifecycleOwner(lifecycleOwner)
        defenceLayout.setLifecycleOwner(lifecycleOwner)
        disciplineLayout.setLifecycleOwner(lifecycleOwner)
        cleanSheetLayout.setLifecycleOwner(lifecycleOwner)
        saveLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Source 1 triggers the activity's back press, and source 3 opens a bottom-sheet tournament
     * picker. Any other id, or a null fragment or activity, does nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        var selectedPosition = 0
        if (sourceId != 1) {
            if (sourceId == 3) {
                val fragment = fragment
                if (fragment != null) {
                    // Each entry of the stats list carries a tournament. A null list yields an
                    // empty picker.
                    val statsList = fragment.viewModel.statsSubject.value
                    val tournaments = statsList?.map { it.tournament } ?: emptyList()
                    val dialog = BottomSheetDialog(
                        fragment.requireContext(),
                        R.style.AppTheme_BottomSheet_Dialog
                    )
                    val picker = SingleChoiceBottomSheet<String?>(fragment.requireContext())
                    // The picker preselects the tournament whose id equals tournamentIdSubject's
                    // value, with -1 used when that value is null. For example, ids [5, 9] with a
                    // selected id of 9 give index 1. With no match, indexOfFirst returns -1 and
                    // position 0 is kept.
                    val tournamentIndex = tournaments.indexOfFirst {
                        it.id == (fragment.viewModel.tournamentIdSubject.value ?: -1)
                    }
                    if (tournamentIndex >= 0) {
                        selectedPosition = tournamentIndex
                    }
                    picker.setData(tournaments.map { it.name })
                    picker.setSelectedItemPosition(selectedPosition)
                    // The handler receives the same tournament list shown in the picker, plus the
                    // dialog, so a picked position maps back to a tournament.
                    picker.setItemSelectedListener(TournamentSelectionHandler(fragment, tournaments, dialog))
                    dialog.setContentView(picker)
                    dialog.show()
                    return
                }
            }
        } else {
            val fragment = fragment
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        }
    }

    /**
     * Only variable id 61 is accepted, and it holds the fragment. Setting it marks 0x20, so every
     * fragment-dependent mask re-reads its LiveData from the new fragment on the next pass.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            fragment = value as PlayerProfileFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Pull-to-refresh asks the fragment to reload through bindPlayer. Before a fragment is set, it
     * does nothing.
     */
    override fun onRefresh() {
        val fragment = fragment
        if (fragment != null) {
            fragment.bindPlayer()
        }
    }

    companion object {
        /**
         * Slot 9, the container, is the parent of seven included layouts, which are mapped to
         * slots 12–18 in the order listed.
         */
        private val INCLUDES = ViewDataBinding.IncludedLayouts(22)
        private val VIEWS_WITH_IDS = SparseIntArray()

        init {
            INCLUDES.setIncludes(9, arrayOf(
                    "fragment_player_profile_general",
                    "fragment_player_profile_attack",
                    "fragment_player_profile_distribution",
                    "fragment_player_profile_defence",
                    "fragment_player_profile_discipline",
                    "fragment_player_profile_clean_sheet",
                    "fragment_player_profile_save"
                ), intArrayOf(12, 13, 14, 15, 16, 17, 18), intArrayOf(
                    R.layout.fragment_player_profile_general,
                    R.layout.fragment_player_profile_attack,
                    R.layout.fragment_player_profile_distribution,
                    R.layout.fragment_player_profile_defence,
                    R.layout.fragment_player_profile_discipline,
                    R.layout.fragment_player_profile_clean_sheet,
                    R.layout.fragment_player_profile_save
                ))
            // The views found by these ids get slots 19–21, which the constructor casts to the app
            // bar, header and favorite button types.
            VIEWS_WITH_IDS.put(R.id.appBar, 19)
            VIEWS_WITH_IDS.put(R.id.header, 20)
            VIEWS_WITH_IDS.put(R.id.favorite, 21)
        }
    }
}
