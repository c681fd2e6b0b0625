/*
 * Binds a fixtures-and-results screen's views to the LiveData of the fragment's resultsViewModel,
 * and sends three click sources to navigation, a tournament picker and a scroll-to-latest-result
 * action. Setting the fragment, calling invalidateAll, or a change in one of five observed
 * LiveData values sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits, reads only the values whose bits are set, and registers observers on
 * them. It pushes the results into the card, list, text views, state view, button and toolbar.
 * onFieldChange maps each observer slot back to its bit, and the ClickListener fields feed onClick
 * with ids 1 to 3. The fragment must be set through setVariable before any data is read, since
 * executeBindings and two of the three click paths start from mFragment.
 */
package app.databinding

import app.binding2.TextViewBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingConfig
import app.callback.ClickListener
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.kennyc.view.MultiStateView
import filter.TournamentSelectedListener
import app.match.FixturesViewModel
import pitch.picker.SingleChoiceBottomSheet
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment
import se.velrivik.pitch.utils.setElevationDp
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setNavigationIconTint
import se.velrivik.pitch.utils.setRecyclerItems
import app.state.ViewState
import app.state.showViewState

/**
 * The pico array comes from mapBindings with 11 slots: tagged views fill their indices and the app
 * bar fills slot 10 through sViewsWithIds. Slots 7, 6 and 1 are handed to the parent as card,
 * recyclerView and toolbar.
 */
class FixturesResultsBinding2 private constructor(
    view: View,
    binding: DataBindingComponent?,
    pico: Array<Any?>
) : FixturesResultsBinding(
    binding,
    view,
    pico[7] as MaterialCardView,
    pico[6] as RecyclerView,
    pico[1] as Toolbar
), ClickListener.ClickHandler {

    /**
     * mapBindings walks the view tree and returns the slot array that the private constructor
     * casts into typed fields.
     */
    constructor(view: View, binding: DataBindingComponent?) :
        this(view, binding, mapBindings(binding, view, 11, null, sViewsWithIds))

    // field dirtyFlags
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Slots 2 to 4 receive flags derived from loading and showLoadMoreButton through setGoneState,
     * as computed in executeBindings.
     */
    @JvmField
    val firstTextView = pico[2] as TextView
    @JvmField
    val secondTextView = pico[3] as TextView
    @JvmField
    val thirdTextView = pico[4] as TextView
    /**
     * Receives the current ViewState through showViewState whenever stateLiveData or the fragment
     * changes.
     */
    @JvmField
    val stateView = pico[5] as MultiStateView
    /**
     * Shows the selected tournament name, or the R.string.all text when the selection is null.
     */
    @JvmField
    val mboundView8 = pico[8] as AppCompatTextView
    /**
     * Visible only while showLoadMoreButton is false; its click runs onClick case 3.
     */
    @JvmField
    val mboundView9 = pico[9] as ExtendedFloatingActionButton

    /**
     * The number passed to ClickListener is the sourceId that onClick switches on: 3 here for the
     * floating button, 1 for the toolbar navigation, 2 for the card.
     */
    @JvmField
    val mCallback14: ClickListener = ClickListener(this, 3)
    @JvmField
    val mCallback12: ClickListener = ClickListener(this, 1)
    @JvmField
    val mCallback13: ClickListener = ClickListener(this, 2)

    /**
     * Tags are cleared once mapBindings has used them to find the views. The binding then stores
     * itself on the root under R.id.dataBinding, and invalidateAll queues the first full bind.
     */
    init {
        // the app bar is only looked up by id, it has no bindings
        pico[10] as AppBarLayout
        card.tag = null
        recyclerView.tag = null
        (pico[0] as LinearLayout).tag = null
        firstTextView.tag = null
        secondTextView.tag = null
        thirdTextView.tag = null
        stateView.tag = null
        mboundView8.tag = null
        mboundView9.tag = null
        toolbar.tag = null
        view.setTag(R.id.dataBinding, this)
        // invalidateAll replaces the initial -1 with 0x40 alone. Every mask tested in
        // executeBindings includes 0x40, so the first pass sets up listeners and reads every
        // value.
        invalidateAll()
    }

    /**
     * Input bits are 0x1 loading, 0x2 fixtures, 0x4 showLoadMoreButton, 0x8 selectedTournament,
     * 0x10 stateLiveData, 0x20 fragment and 0x40 full rebind. Bits 0x80 to 0x1000 are only set
     * locally to record which branch a boolean took. Each mask combines one input with 0x60, so a
     * new fragment or a full rebind refreshes everything.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = mFragment
        var androidxGetValueFragmentListAdapter: BindingConfig? = null
        var viewModel: FixturesViewModel? = null
        var notViewModelLoading = false
        var safeUnboxNotViewModelLoading = false
        var viewModelFilteredFixtures: List<*>? = null
        var viewModelShowLoadMoreButton: LiveData<Boolean>? = null
        var viewModelShowLoadMoreButtonGetValue: Boolean? = null
        var viewModelShowLoadMoreButtonViewGONEViewVISIBLE = 0
        var notViewModelShowLoadMoreButton = false
        var safeUnboxNotViewModelShowLoadMoreButton = false
        var viewModelSelectedTournamentGetValue: String? = null
        var isNullViewModelSelectedTournament = false
        var androidxGetValueViewModelStateLiveData: ViewState? = null

        if ((dirtyFlags and 0x7fL) != 0L) {

            // The adapter depends only on the fragment, so it is re-read just for a new fragment
            // or a full rebind.
            if ((dirtyFlags and 0x60L) != 0L && fragment != null) {
                // read fragment.listAdapter.getValue()
                androidxGetValueFragmentListAdapter = fragment.listAdapter.value as BindingConfig?
            }

            // read fragment.resultsViewModel
            viewModel = fragment?.resultsViewModel
            // Mask 0x65 also covers showLoadMoreButton because the second text view combines both
            // flags.
            if ((dirtyFlags and 0x65L) != 0L) {
                var viewModelLoading: LiveData<Boolean>? = null
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading
                }
                // Slot 0 ties this LiveData to onFieldChange case 0, so its later changes set bit
                // 0x1.
                updateLiveDataRegistration(0, viewModelLoading)

                // read !safeUnbox(viewModel.loading.getValue())
                notViewModelLoading = !ViewDataBinding.safeUnbox(viewModelLoading?.value)
                // Example: loading true gives notViewModelLoading false and sets 0x80. That makes
                // the later 0x80 block fetch showLoadMoreButton for the combined flag.
                if ((dirtyFlags and 0x65L) != 0L) {
                    if (notViewModelLoading) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                if ((dirtyFlags and 0x61L) != 0L) {
                    safeUnboxNotViewModelLoading = ViewDataBinding.safeUnbox(notViewModelLoading)
                }
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                var viewModelFilteredFixtures1: LiveData<out List<*>>? = null
                if (viewModel != null) {
                    // read viewModel.filteredFixtures
                    viewModelFilteredFixtures1 = viewModel.fixtures
                }
                // Slot 1 routes later fixture changes to onFixturesChanged and bit 0x2.
                updateLiveDataRegistration(1, viewModelFilteredFixtures1)

                if (viewModelFilteredFixtures1 != null) {
                    // read viewModel.filteredFixtures.getValue()
                    viewModelFilteredFixtures = viewModelFilteredFixtures1.value
                }
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.showLoadMoreButton
                    viewModelShowLoadMoreButton = viewModel.showLoadMoreButton
                }
                // Slot 2 routes later changes to onShowLoadMoreButtonChanged and bit 0x4.
                updateLiveDataRegistration(2, viewModelShowLoadMoreButton)

                if (viewModelShowLoadMoreButton != null) {
                    // read viewModel.showLoadMoreButton.getValue()
                    viewModelShowLoadMoreButtonGetValue = viewModelShowLoadMoreButton.value
                }
                // read safeUnbox(viewModel.showLoadMoreButton.getValue())
                val javaLangBooleanViewModelShowLoadMoreButton = ViewDataBinding.safeUnbox(viewModelShowLoadMoreButtonGetValue)
                if ((dirtyFlags and 0x64L) != 0L) {
                    if (javaLangBooleanViewModelShowLoadMoreButton) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                // read safeUnbox(viewModel.showLoadMoreButton.getValue()) ? View.GONE : View.VISIBLE
                viewModelShowLoadMoreButtonViewGONEViewVISIBLE = if (javaLangBooleanViewModelShowLoadMoreButton) View.GONE else View.VISIBLE
                // read !safeUnbox(viewModel.showLoadMoreButton.getValue())
                notViewModelShowLoadMoreButton = !javaLangBooleanViewModelShowLoadMoreButton
                safeUnboxNotViewModelShowLoadMoreButton = ViewDataBinding.safeUnbox(notViewModelShowLoadMoreButton)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                var viewModelSelectedTournament: LiveData<String?>? = null
                if (viewModel != null) {
                    // read viewModel.selectedTournament
                    viewModelSelectedTournament = viewModel.selectedTournament
                }
                // Slot 3 routes later changes to onSelectedTournamentChanged and bit 0x8.
                updateLiveDataRegistration(3, viewModelSelectedTournament)

                if (viewModelSelectedTournament != null) {
                    // read viewModel.selectedTournament.getValue()
                    viewModelSelectedTournamentGetValue = viewModelSelectedTournament.value
                }

                // read viewModel.selectedTournament.getValue() == null
                isNullViewModelSelectedTournament = viewModelSelectedTournamentGetValue == null
                if ((dirtyFlags and 0x68L) != 0L) {
                    if (isNullViewModelSelectedTournament) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                var viewModelStateLiveData: LiveData<ViewState>? = null
                if (viewModel != null) {
                    // read viewModel.stateLiveData
                    viewModelStateLiveData = viewModel.stateLiveData
                }
                // Slot 4 routes later changes to onStateLiveDataChanged and bit 0x10.
                updateLiveDataRegistration(4, viewModelStateLiveData)

                if (viewModelStateLiveData != null) {
                    // read viewModel.stateLiveData.getValue()
                    androidxGetValueViewModelStateLiveData = viewModelStateLiveData.value
                }
            }
        }
        // Reached when loading was true in this pass. If only bit 0x1 was dirty, the 0x64 block
        // did not run, so showLoadMoreButton is fetched here for the combined flag below. Example:
        // loading true and showLoadMoreButton false give false || true, so secondTextView receives
        // true.
        if ((dirtyFlags and 0x80L) != 0L) {

            // read viewModel.showLoadMoreButton.getValue()
            if (viewModel != null) {
                viewModelShowLoadMoreButton = viewModel.showLoadMoreButton
            }
            // Registering slot 2 here keeps load-more changes observed even when the 0x64 block
            // was skipped.
            updateLiveDataRegistration(2, viewModelShowLoadMoreButton)

            val showLoadMoreButtonGetValue = ViewDataBinding.safeUnbox(
                if (viewModelShowLoadMoreButton != null) viewModelShowLoadMoreButton.value else viewModelShowLoadMoreButtonGetValue
            )
            if ((dirtyFlags and 0x64L) != 0L) {
                if (showLoadMoreButtonGetValue) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
            notViewModelShowLoadMoreButton = !showLoadMoreButtonGetValue
        }
        // Example: a null selection becomes the R.string.all text, while "Cup" stays "Cup". When
        // mask 0x68 is clean the value is unused, since mboundView8 is only updated under the same
        // mask.
        if ((dirtyFlags and 0x68L) != 0L) {
            // a missing tournament is shown as "all"
            if (isNullViewModelSelectedTournament) {
                viewModelSelectedTournamentGetValue = mboundView8.resources.getString(R.string.all)
            }
        } else {
            viewModelSelectedTournamentGetValue = null
        }
        // True when loading is false or showLoadMoreButton is false; outside mask 0x65 the value
        // is unused.
        val notViewModelLoadingNotViewModelShowLoadMoreButton =
            if ((dirtyFlags and 0x65L) != 0L) notViewModelLoading || notViewModelShowLoadMoreButton else false

        // Listeners, elevation, fixed size off and the toolbar tint don't depend on data, so they
        // are applied only on a full rebind (0x40).
        if ((dirtyFlags and 0x40L) != 0L) {
            card.setOnClickListener(mCallback13)
            card.setElevationDp()
            recyclerView.setHasFixedSize(false)
            mboundView9.setOnClickListener(mCallback14)
            mboundView9.setElevationDp()
            toolbar.setNavigationClickListener(mCallback12)
            toolbar.setNavigationIconTint(getColorFromResource(toolbar, R.color.navigation_button_tint))
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            recyclerView.setListItems(viewModelFilteredFixtures)
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            recyclerView.setRecyclerItems(androidxGetValueFragmentListAdapter, null)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            firstTextView.setGoneState(safeUnboxNotViewModelLoading)
        }
        if ((dirtyFlags and 0x65L) != 0L) {
            secondTextView.setGoneState(notViewModelLoadingNotViewModelShowLoadMoreButton)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            thirdTextView.setGoneState(safeUnboxNotViewModelShowLoadMoreButton)
            // GONE when showLoadMoreButton is true, VISIBLE otherwise, the opposite of the flag
            // given to thirdTextView.
            mboundView9.setVisibility(viewModelShowLoadMoreButtonViewGONEViewVISIBLE)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            stateView.showViewState(androidxGetValueViewModelStateLiveData)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            TextViewBindings.setTextIfChanged(mboundView8, viewModelSelectedTournamentGetValue)
        }
    }

    /**
     * Any set bit, including the full-rebind bit, means a pass is still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other bits; 0x40 matches every mask, so nothing
            // is skipped.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        var variableSet = true
        // Only variable id 61, the fragment, is accepted. Any other id returns false so the caller
        // knows it was not set here.
        if (61 == variableId) {
            mFragment = variable as FixturesResultsFragment?
            synchronized (this) {
                // Bit 0x20 makes the next pass re-read the adapter, the view model and all five
                // LiveData.
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(
        localFieldId: Int,
        viewModel: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 loading, 1
        // fixtures, 2 showLoadMoreButton, 3 selectedTournament, 4 stateLiveData. fieldId 0 means
        // the whole value changed; other field ids return false. Returning true tells
        // ViewDataBinding a rebind is needed.
        when (localFieldId) {
            0 -> {
                viewModel as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                viewModel as LiveData<*>?
                return onFixturesChanged(fieldId)
            }
            2 -> {
                viewModel as MutableLiveData<*>?
                return onShowLoadMoreButtonChanged(fieldId)
            }
            3 -> {
                viewModel as LiveData<*>?
                return onSelectedTournamentChanged(fieldId)
            }
            4 -> {
                viewModel as LiveData<*>?
                return onStateLiveDataChanged(fieldId)
            }
        }
        return false
    }

    /**
     * This and the three helpers below share one pattern: fieldId 0 ORs one input bit under the
     * lock and returns true. Fixtures use 0x2, showLoadMoreButton 0x4, stateLiveData 0x10 and
     * selectedTournament 0x8.
     */
    fun onFixturesChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onShowLoadMoreButtonChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onStateLiveDataChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onSelectedTournamentChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * sourceId comes from the ClickListener fields: 1 toolbar navigation, 2 card, 3 floating
     * button. callbackArg_0 is the clicked view.
     */
    override fun onClick(
        sourceId: Int,
        callbackArg_0: View?
    ) {
        when (sourceId) {
            // Goes one step back in the navigation graph that contains the clicked view.
            1 -> {
                // read Navigation.findNavController(callbackArg_0)
                Navigation.findNavController(callbackArg_0!!)
                Navigation.findNavController(callbackArg_0)
                // read Navigation.findNavController(callbackArg_0).navigateUp()
                Navigation.findNavController(callbackArg_0).navigateUp()
            }
            2 -> {
                val fragment = mFragment
                if (fragment != null) {
                    // tournament picker; a null entry stands for all tournaments
                    val tournaments = fragment.resultsViewModel.tournamentNames + listOf(null)
                    val dialog = BottomSheetDialog(fragment.requireContext(), R.style.AppTheme_BottomSheet_Dialog)
                    val picker = SingleChoiceBottomSheet<String>(fragment.requireContext())
                    val selectedIndex = tournaments.indexOf(fragment.resultsViewModel.selectedTournament.value)
                    // Row labels replace null with the R.string.all text, while
                    // TournamentSelectedListener receives the unmapped list that still holds null.
                    picker.setData(tournaments.map { it ?: fragment.getString(R.string.all) })
                    picker.setSelectedItemPosition(if (selectedIndex >= 0) selectedIndex else 0)
                    picker.setItemSelectedListener(TournamentSelectedListener(tournaments, fragment, dialog))
                    dialog.setContentView(picker)
                    dialog.show()
                }
            }
            3 -> {
                val fragmentFixturesViewModelFixturesSubject = mFragment
                if (fragmentFixturesViewModelFixturesSubject != null) {
                    // A null fixturesSubject value is treated as an empty list, which gives index
                    // -1 and no scroll.
                    val fixtures = fragmentFixturesViewModelFixturesSubject
                        .resultsViewModel
                        .fixturesSubject
                        .value
                        ?: emptyList()
                    // last match that has already been played
                    val fixtureIndex = fixtures.indexOfLast {
                        it is Match && it.matchStatus == MatchStatus.AFTER
                    }
                    // Example: items [x, m1 AFTER, m2 AFTER, m3 not played] give fixtureIndex 2
                    // and a scroll to position 1. An index of 0, or -1 when no played match
                    // exists, scrolls nowhere.
                    if (fixtureIndex > 0) {
                        (fragmentFixturesViewModelFixturesSubject.binding as FixturesResultsBinding)
                            .recyclerView
                            .scrollToPosition(fixtureIndex - 1)
                    }
                }
            }
        }
    }

    /**
     * sViewsWithIds lets mapBindings place the untagged app bar into slot 10 by its id.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 10)
        }
    }
}
