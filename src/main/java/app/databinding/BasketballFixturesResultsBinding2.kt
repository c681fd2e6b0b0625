/*
 * Binds a fixtures screen layout to a BasketballFixturesResultsFragment by pushing the fragment's
 * LiveData values into views and routing four click sources back to pickers, navigation and an
 * invalidate call. Observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the LiveData whose bits are
 * set, re-registers observers on them and updates the matching views. setVariable supplies the
 * fragment, and every value is reached through it, so nothing but the one-time listener setup has
 * data until it is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingConfig
import app.callback.ClickCallback
import app.match.FixturesViewModel2
import app.state.ViewState
import app.state.showViewState
import app.team.binding.FilterOptionSelected
import app.team.binding.FilterOptionSelectedList
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.kennyc.view.MultiStateView
import pitch.picker.SingleChoiceBottomSheet
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setNavigationIconTint
import se.velrivik.pitch.utils.setRecyclerItems
import androidx.navigation.Navigation

/**
 * The superclass receives five of the mapped views by slot (1, 12, 7, 11, 2), and this class takes
 * the rest in init; it also serves as the ClickCallback listener for the four click sources.
 */
class BasketballFixturesResultsBinding2 private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : BasketballFixturesResultsBinding(component, view, os[1] as AppBarLayout, os[12] as MaterialCardView, os[7] as RecyclerView, os[11] as ExtendedFloatingActionButton, os[2] as Toolbar), ClickCallback.Listener {
  // dirty flags: 0x1 filterVisible, 0x2 appBarInset, 0x4 selectedCalendar, 0x8 fixtureList,
  // 0x10 refreshing, 0x20 stateData, 0x40 selectedCompetition, 0x80 fragment, 0x100 all views
  var mDirtyFlags: Long = -1L
  val emptyStateText: AppCompatTextView
  val retryButtonText: TextView
  val filterSummaryText: TextView
  val errorText: TextView
  val stateView: MultiStateView
  val filterButtonText: AppCompatTextView
  val divider: View
  /**
   * Each callback carries the source id that onClick switches on: 4 for the fab, 2 for
   * filterButtonText, 1 for toolbar navigation and 3 for emptyStateText.
   */
  val filterClickListener: ClickCallback
  val sortClickListener: ClickCallback
  val navigationClickListener: ClickCallback
  val calendarClickListener: ClickCallback
  init {
    // Clearing each tag removes the markers that mapBindings used to find these views.
    this.appBar.setTag(null)
    this.fixturesList.setTag(null)
    val _rootView0: LinearLayout = os[0] as LinearLayout
    _rootView0.setTag(null)
    this.emptyStateText = os[10] as AppCompatTextView
    this.emptyStateText.setTag(null)
    this.retryButtonText = os[3] as TextView
    this.retryButtonText.setTag(null)
    this.filterSummaryText = os[4] as TextView
    this.filterSummaryText.setTag(null)
    this.errorText = os[5] as TextView
    this.errorText.setTag(null)
    this.stateView = os[6] as MultiStateView
    this.stateView.setTag(null)
    this.filterButtonText = os[8] as AppCompatTextView
    this.filterButtonText.setTag(null)
    this.divider = os[9] as View
    this.divider.setTag(null)
    this.fab.setTag(null)
    this.toolbar.setTag(null)
    this.resultsBallon = os[13] as View
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up again
    // from that view.
    view.setTag(R.id.dataBinding, this)
    // listeners
    this.filterClickListener = ClickCallback(this, 4)
    this.sortClickListener = ClickCallback(this, 2)
    this.navigationClickListener = ClickCallback(this, 1)
    this.calendarClickListener = ClickCallback(this, 3)
    // Forces the first executeBindings pass to run every branch, including the one-time listener
    // setup.
    invalidateAll()
  }

  /**
   * Maps 14 views from the inflated root; sViewsWithIds adds the two views that are found by id
   * rather than by tag.
   */
  public constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null,
      sViewsWithIds))

  public override fun invalidateAll() {
    // All access to mDirtyFlags goes through this lock, because observer callbacks set bits while
    // executeBindings() reads them.
    synchronized(this) {
          // 0x100 is part of every mask checked in executeBindings, so this single bit makes the
          // next pass refresh everything.
          mDirtyFlags = 256L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          // Any set bit, including the initial -1, counts as pending work.
          return mDirtyFlags != 0L
    }
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Taking the flags and zeroing them in one locked step means a change that arrives during
      // this pass sets a bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val fragment = this.fragment
    var appBarInsetValue: Int = 0
    var sectionAdapter: BindingConfig? = null
    var vm: FixturesViewModel2? = null
    var filterHidden: Boolean = false
    var retryButtonTextVisible: Boolean = false
    var selectedCalendarValue: String? = null
    var selectedCalendarEmpty: Boolean = false
    var fixtureListValue: List<*>? = null
    var refreshing: LiveData<Boolean>? = null
    var refreshingValue: Boolean? = null
    var notRefreshing: Boolean = false
    var errorTextVisible: Boolean = false
    var stateDataValue: ViewState? = null
    var selectedCompetitionValue: String? = null
    var noCompetitionSelected: Boolean = false
    // 0x1ff covers all nine dirty bits, so this block is skipped only when none of them is set.
    if ((dirtyFlags and 0x1ffL) != 0L) {
      if ((dirtyFlags and 0x182L) != 0L) {
            // read fragment.appBarInset
            val appBarInset = fragment?.appBarInset
            // Registers this binding as an observer under local id 1, so a later change to the
            // inset reaches onFieldChange with that id; a null LiveData clears the registration.
            updateLiveDataRegistration(1, appBarInset)
            // safeUnbox turns a missing or null value into 0, so padding falls back to zero when
            // no fragment is set.
            appBarInsetValue = ViewDataBinding.safeUnbox(appBarInset?.value)
      }
      // sectionAdapter is read without an observer, so it is refreshed only when the fragment is
      // replaced or on a full rebind.
      if ((dirtyFlags and 0x180L) != 0L && fragment != null) {
            sectionAdapter = fragment.sectionAdapter.value
      }
      // 0x1fd is every bit except 0x2, which is the only change that does not need values reached
      // through fragment.vm.
      if ((dirtyFlags and 0x1fdL) != 0L) {
            // read fragment.vm
            vm = fragment?.vm
            if ((dirtyFlags and 0x191L) != 0L) {
                    // read !vm.filterVisible.value
                    val filterVisible = vm?.filterVisible
                    updateLiveDataRegistration(0, filterVisible)
                    // A null or missing filterVisible unboxes to false, which makes filterHidden
                    // true.
                    filterHidden = !ViewDataBinding.safeUnbox(filterVisible?.value)
                    // 0x400: filter hidden, 0x200: refreshing still has to be read
                    if (filterHidden) {
                            dirtyFlags = dirtyFlags or 0x400L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x200L
                    }
                    if ((dirtyFlags and 0x181L) != 0L) {
                            // retryButtonTextVisible always equals filterHidden.
                            retryButtonTextVisible = ViewDataBinding.safeUnbox(filterHidden)
                    }
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                    // read vm.selectedCalendar.value
                    val selectedCalendar = vm?.selectedCalendar
                    updateLiveDataRegistration(2, selectedCalendar)
                    selectedCalendarValue = selectedCalendar?.value
                    // A null calendar gives false here, the same as a non-empty one.
                    selectedCalendarEmpty = selectedCalendarValue?.isEmpty() ?: false
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                    // read vm.fixtureList.value
                    val fixtureList = vm?.filteredMatches
                    updateLiveDataRegistration(3, fixtureList)
                    fixtureListValue = fixtureList?.value
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                    // read !vm.refreshing.value
                    refreshing = vm?.refreshing
                    updateLiveDataRegistration(4, refreshing)
                    refreshingValue = refreshing?.value
                    // A null refreshing value counts as not refreshing.
                    notRefreshing = !ViewDataBinding.safeUnbox(refreshingValue)
                    errorTextVisible = ViewDataBinding.safeUnbox(notRefreshing)
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                    // read vm.stateData.value
                    val stateData = vm?.stateData
                    updateLiveDataRegistration(5, stateData)
                    stateDataValue = stateData?.value
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                    // read vm.selectedCompetition.value == null
                    val selectedCompetition = vm?.selectedCompetition
                    updateLiveDataRegistration(6, selectedCompetition)
                    selectedCompetitionValue = selectedCompetition?.value
                    noCompetitionSelected = selectedCompetitionValue == null
                    // Exactly one of 0x800 or 0x1000 is added, depending on whether a competition
                    // is selected.
                    dirtyFlags = dirtyFlags or (if (noCompetitionSelected) 4096L else 2048L)
            }
      }
    }
    // 0x200 is set only when the filter is visible. Example: filterVisible true gives filterHidden
    // false, so this reads refreshing; if refreshing is false, notRefreshing becomes true.
    if ((dirtyFlags and 0x200L) != 0L) {
        if (vm != null) {
            refreshing = vm.refreshing
        }
        updateLiveDataRegistration(4, refreshing)
        // If no refreshing LiveData was found, the value read earlier in this pass is used, and
        // null unboxes to false.
        notRefreshing = !ViewDataBinding.safeUnbox(if (refreshing != null) refreshing.value else refreshingValue)
    }
    val competitionFlags = dirtyFlags and 0x1c0L
    // With no competition selected, the button shows the R.string.all text; otherwise it shows the
    // competition name. The value is null whenever the 0x1c0 bits are clear.
    val competitionText: String? = if (competitionFlags != 0L) {
        if (noCompetitionSelected) this.filterButtonText.resources.getString(R.string.all) else selectedCompetitionValue
    } else null
    val filterSummaryFlags = dirtyFlags and 0x191L
    // filterHidden is checked first, so a hidden filter makes this true whatever refreshing holds;
    // with a visible filter it follows notRefreshing from the 0x200 step.
    val filterSummaryTextVisible = if (filterSummaryFlags != 0L) filterHidden || notRefreshing else false
    if ((dirtyFlags and 0x182L) != 0L) {
        // The status-bar inset comes from the fragment and is applied as top padding on the app
        // bar.
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.appBar, appBarInsetValue.toFloat())
    }
    // 0x100 is only set by invalidateAll(), so the listeners and the toolbar tint are attached once per full
    // rebind.
    if ((dirtyFlags and 0x100L) != 0L) {
        // The listener wiring below points each view at the ClickCallback whose id onClick
        // handles.
        this.fixturesList.setHasFixedSize(false)
        this.emptyStateText.setOnClickListener(this.calendarClickListener)
        this.filterButtonText.setOnClickListener(this.sortClickListener)
        this.fab.setOnClickListener(this.filterClickListener)
        this.toolbar.setNavigationIconTint(ViewDataBinding.getColorFromResource(this.toolbar, R.color.navigation_button_tint))
        this.toolbar.setNavigationClickListener(this.navigationClickListener)
    }
    if ((dirtyFlags and 0x188L) != 0L) {
        // Runs when the fixture list changes, the fragment changes or a full rebind happens.
        this.fixturesList.setListItems(fixtureListValue)
    }
    if ((dirtyFlags and 0x180L) != 0L) {
        // The adapter is passed on every fragment change or full rebind, separately from the list
        // items above.
        this.fixturesList.setRecyclerItems(sectionAdapter, null)
    }
    if ((dirtyFlags and 0x184L) != 0L) {
        // The same empty-calendar flag drives both emptyStateText and divider, so they change
        // together.
        this.emptyStateText.setGoneState(selectedCalendarEmpty)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyStateText, selectedCalendarValue)
        this.divider.setGoneState(selectedCalendarEmpty)
    }
    if ((dirtyFlags and 0x181L) != 0L) {
        this.retryButtonText.setGoneState(retryButtonTextVisible)
    }
    if (filterSummaryFlags != 0L) {
        this.filterSummaryText.setGoneState(filterSummaryTextVisible)
    }
    if ((dirtyFlags and 0x190L) != 0L) {
        this.errorText.setGoneState(errorTextVisible)
    }
    if ((dirtyFlags and 0x1a0L) != 0L) {
        // The whole stateData value is handed to showViewState, which picks what the
        // MultiStateView displays.
        this.stateView.showViewState(stateDataValue)
    }
    if (competitionFlags != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterButtonText, competitionText)
    }
  }

  /**
   * Accepts only variable id 61, which is the fragment; any other id returns false and changes
   * nothing.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
      var variableSet: Boolean
      if (61 == variableId) {
          this.fragment = variable as BasketballFixturesResultsFragment?
          synchronized(this) {
              // 0x80 is part of every read mask, so a new fragment re-reads all values, but it
              // does not repeat the 0x100 listener setup.
              mDirtyFlags = mDirtyFlags or 0x80L
          }
          // Notifies observers of this binding before scheduling the rebind.
          notifyPropertyChanged(61)
          requestRebind()
          variableSet = true
      } else {
          variableSet = false
      }
      return variableSet
  }

  /**
   * Each onChange method reacts only to fieldId 0. It sets its own dirty bit and returns true so
   * the framework schedules a rebind; any other id returns false.
   */
  public fun onChangeVmSelectedCalendar(fieldId: Int): Boolean {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
    }
    return false
  }

  public fun onChangeVmSelectedCompetition(fieldId: Int): Boolean {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
    }
    return false
  }

  public fun onChangeVmFixtureList(fieldId: Int): Boolean {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
    }
    return false
  }

  public fun onChangeVmRefreshing(fieldId: Int): Boolean {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
    }
    return false
  }

  public fun onChangeVmStateData(fieldId: Int): Boolean {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
    }
    return false
  }

  public fun onChangeFragmentAppBarInset(fieldId: Int): Boolean {
    if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
    }
    return false
  }

  /**
   * Routes an observer callback by the local id given to updateLiveDataRegistration: 0
   * filterVisible, 1 appBarInset, 2 selectedCalendar, 3 fixtureList, 4 refreshing, 5 stateData, 6
   * selectedCompetition; an unknown id returns false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        `object` as androidx.lifecycle.MutableLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
      }
      1 -> {
        `object` as androidx.lifecycle.MutableLiveData<*>?
        return onChangeFragmentAppBarInset(fieldId)}
      2 -> {
        `object` as LiveData<*>?
        return onChangeVmSelectedCalendar(fieldId)}
      3 -> {
        `object` as LiveData<*>?
        return onChangeVmFixtureList(fieldId)}
      4 -> {
        `object` as androidx.lifecycle.MutableLiveData<*>?
        return onChangeVmRefreshing(fieldId)}
      5 -> {
        `object` as LiveData<*>?
        return onChangeVmStateData(fieldId)}
      6 -> {
        `object` as LiveData<*>?
        return onChangeVmSelectedCompetition(fieldId)}
    }
    return false
  }

  /**
   * Dispatches on the source id fixed when each ClickCallback was created in init.
   */
  public override fun onClick(sourceId: Int, callbackArg_0: View?) {
    when(sourceId) {
      4  -> {
            // Does nothing while no fragment is set, or if its vm is null.
            this.fragment?.vm?.invalidate()
 }
      2  -> {
            val fragment = this.fragment
            if (fragment != null) {
                // Appending null adds an extra row that stands for all competitions.
                val currentCompetitionList = fragment.vm.competitions + listOf(null)
                val selectCompetitionBottomSheet = BottomSheetDialog(fragment.requireContext(), R.style.AppTheme_BottomSheet_Dialog)
                val singleChoiceBottomSheet = SingleChoiceBottomSheet<String>(fragment.requireContext())
                // Example: competitions [A, B] with nothing selected gives [A, B, null], and
                // indexOf(null) is 2, so the "all" row is preselected.
                val index = currentCompetitionList.indexOf(fragment.vm.selectedCompetition.value)
                // a null competition is listed as "all"
                singleChoiceBottomSheet.setData(currentCompetitionList.map { competition ->
                    competition ?: fragment.getString(R.string.all) })
                // A selection that is not in the list gives -1, which falls back to the first row.
                singleChoiceBottomSheet.setSelectedItemPosition(if ((index >= 0)) index else 0)
                // The listener receives the list that includes the null row, so positions match
                // what is displayed, and it is given the dialog it belongs to.
                singleChoiceBottomSheet.setItemSelectedListener(FilterOptionSelectedList(fragment,
                    currentCompetitionList, selectCompetitionBottomSheet))

                selectCompetitionBottomSheet.setContentView(singleChoiceBottomSheet)
                selectCompetitionBottomSheet.show()
            }
 }
      1  -> {
        // callbackArg_0 is the clicked navigation view; the !! throws if no view was passed.
        Navigation.findNavController(callbackArg_0!!)
        Navigation.findNavController(callbackArg_0!!)
        Navigation.findNavController(callbackArg_0!!).navigateUp()
}
      3  -> {
            val fragment = this.fragment
            if (fragment != null) {
                // Unlike the competition picker, this list gets no extra row, so the calendars are
                // shown as they are.
                val tournamentCalendars = fragment.vm.tournamentCalendars
                val selectCalendarBottomSheet = BottomSheetDialog(fragment.requireContext(), R.style.AppTheme_BottomSheet_Dialog)
                val singleChoiceBottomSheet = SingleChoiceBottomSheet<String>(fragment.requireContext())
                val selectedCalendar = fragment.vm.selectedCalendar.value
                val index = tournamentCalendars.indexOf(selectedCalendar)
                singleChoiceBottomSheet.setData(tournamentCalendars)
                // A null or unknown selected calendar preselects row 0.
                singleChoiceBottomSheet.setSelectedItemPosition(if ((index >= 0)) index else 0)
                singleChoiceBottomSheet.setItemSelectedListener(FilterOptionSelected(fragment,
                    tournamentCalendars, selectCalendarBottomSheet))

                // The picker view becomes the dialog's only content before the dialog is shown.
                selectCalendarBottomSheet.setContentView(singleChoiceBottomSheet)
                selectCalendarBottomSheet.show()
            }
 }
    }
  }
  public companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
        sViewsWithIds.put(R.id.basket_filter_button, 12)
        sViewsWithIds.put(R.id.results_ballon, 13)
    }

  }
}
