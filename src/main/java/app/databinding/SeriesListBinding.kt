/*
 * Binds a series list screen to a SeriesListFragment and its SeriesListViewModel. A
 * pull-to-refresh spinner follows the view model's refreshing flag, a multi-state view follows its
 * view state, and a list view gets the fragment's item binding and the view model's paged items.
 * Three LiveData slots plus the fragment and full-rebind bits feed dirtyFlags, so each block in
 * executeBindings runs only when one of its inputs changed. One refresh listener is reused across
 * passes, and the back button tracks an event and navigates up.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ItemBinding
import app.dialog.bottomsheet.applyItemBinding
import app.dialog.bottomsheet.applyItems
import app.state.ViewState
import app.state.showViewState
import app.callback.ClickListener
import com.ajansnaber.goztepe.R
import com.kennyc.view.MultiStateView
import androidx.paging.PagedList
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.ui.fragment.series.SeriesListFragment
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import seriesmodel.SeriesListViewModel
import tracking.TrackingEvents

/**
 * The 3 given to the base is the number of observable slots, matching slots 0 to 2. os[5] is the
 * toolbar, located by id through sViewsWithIds.
 */
@Suppress("unchecked_cast", "RedundantNullableReturnType", "NestedLambdaShadowedImplicitParameter")
public class SeriesListBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ActionBaseBinding(component, view, 3, os[5] as ConstraintLayout), ClickListener.Listener {
  /**
   * Bits: 0x1 refreshing, 0x2 items, 0x4 view state, 0x8 fragment and 0x10 full rebind. The value
   * starts at -1 until init's invalidateAll leaves only 0x10.
   */
  public var dirtyFlags: Long = -1

  /**
   * Kept between passes, so the pull-to-refresh view keeps one listener object whose view model is
   * swapped.
   */
  public var refreshListener: RefreshListener? = null

  public val backButton: ImageView

  public val pullToRefresh: PullToRefresh

  public val stateView: MultiStateView

  public val elementsList: ElementsListView

  public val clickHandler: ClickListener

  public constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

  init {
    (os[0] as ConstraintLayout).setTag(null)
    this.backButton = os[1] as ImageView
    this.backButton.setTag(null)
    this.pullToRefresh = os[2] as PullToRefresh
    this.pullToRefresh.setTag(null)
    this.stateView = os[3] as MultiStateView
    this.stateView.setTag(null)
    this.elementsList = os[4] as ElementsListView
    this.elementsList.setTag(null)
    view.setTag(R.id.dataBinding, this)
    this.clickHandler = ClickListener(this, 1)
    invalidateAll()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L
    }
    requestRebind()
  }

  /**
   * Slot 0 is the refreshing LiveData and sets its bit directly, while slots 1 and 2 go through
   * the helpers below. Only fieldId 0 counts as a change.
   */
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> {
        `object` as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
          }
          return true
        }
        return false
      }
      1 -> {
        `object` as LiveData<*>?
        return onChangeLoadingState(fieldId)
      }
      2 -> {
        `object` as androidx.lifecycle.MutableLiveData<*>?
        return onChangeRefreshState(fieldId)
      }
    }
    return false
  }

  /**
   * Handles slot 1, the items LiveData, whatever its name says; it sets 0x2.
   */
  public fun onChangeLoadingState(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  /**
   * Handles slot 2, the view-state LiveData; it sets 0x4.
   */
  public fun onChangeRefreshState(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  /**
   * Id 61 stores the fragment and sets 0x8. That bit is in every mask except the back-button one,
   * so a new fragment recomputes everything but the click listener.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    when(variableId) {
      61 -> {
        this.fragment = variable as SeriesListFragment?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(61)
        requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var dataViewModel: PagedList<*>? = null
    var fragmentBigSeriesBindingGetValue: ItemBinding<*>? = null
    var refreshStateSwipe_refresh_getValue: Boolean = false
    var listener: RefreshListener? = null
    var viewState: ViewState? = null
    // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the next
    // pass.
    val dirtyFlags = synchronized(this) {
        val flags = this.dirtyFlags
        this.dirtyFlags = 0L
        flags
    }
    val fragment = this.fragment as SeriesListFragment?
    if ((dirtyFlags and 0x1fL) != 0L) {
      // The view model is read from the fragment's LiveData on each pass but never registered, so
      // a new value there shows only on a pass triggered by another bit.
      val baseProgressDialogViewModel: SeriesListViewModel? = fragment?.viewModel?.value
      // Example: a refreshing change sets 0x1, which matches 0x19 but not 0x18, 0x1a or 0x1c, so
      // only the spinner is recomputed. safeUnbox turns a null flag into false.
      if ((dirtyFlags and 0x19L) != 0L) {
        val viewModelBob = baseProgressDialogViewModel?.refreshing
        updateLiveDataRegistration(0, viewModelBob)
        refreshStateSwipe_refresh_getValue = ViewDataBinding.safeUnbox(viewModelBob?.value)
      }
      if ((dirtyFlags and 0x18L) != 0L) {
        // With no view model the listener stays null, and pull-to-refresh keeps whatever listener
        // it already had.
        if (baseProgressDialogViewModel != null) {
            // Reuse the listener and point it at the current view model
            listener = this.refreshListener
            if (listener == null) {
                listener = RefreshListener()
                this.refreshListener = listener
            }
            listener.viewModel = baseProgressDialogViewModel
        }
      }
      if ((dirtyFlags and 0x1aL) != 0L) {
        val items = baseProgressDialogViewModel?.items
        updateLiveDataRegistration(1, items)
        dataViewModel = items?.value
      }
      if ((dirtyFlags and 0x1cL) != 0L) {
        val state = baseProgressDialogViewModel?.viewState
        updateLiveDataRegistration(2, state)
        viewState = state?.value
      }
      if ((dirtyFlags and 0x18L) != 0L) {
        if (fragment != null) {
          // The item binding is read only on a fragment or full rebind, and it is not observed.
          fragmentBigSeriesBindingGetValue = fragment.bigSeriesBinding.value
        }
      }
    }
    if ((dirtyFlags and 0x10L) != 0L) {
      // The handler never changes, so it is attached only on the full rebind.
      this.backButton.setOnClickListener(clickHandler)
    }
    if ((dirtyFlags and 0x18L) != 0L) {
      listener?.let { this.pullToRefresh.setRefreshListener(it) }
      this.elementsList.applyItemBinding(fragmentBigSeriesBindingGetValue)
    }
    if ((dirtyFlags and 0x19L) != 0L) {
      this.pullToRefresh.setRefreshingState(refreshStateSwipe_refresh_getValue)
    }
    if ((dirtyFlags and 0x1cL) != 0L) {
      this.stateView.showViewState(viewState)
    }
    if ((dirtyFlags and 0x1aL) != 0L) {
      this.elementsList.applyItems(dataViewModel)
    }
  }

  /**
   * There is only one handler, with index 1, so the index is not checked. Without a fragment the
   * tap does nothing.
   */
  public override fun onClick(_internalCallbackViewIndex: Int, _internalCallbackListener: View?) {
    val fragment = this.fragment as SeriesListFragment?
    if (fragment != null) {
      val event = TrackingEvents.seriesListBack
      val context = androidx.activity.u.h
      event.track(context)
      androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
  }

  /**
   * executeBindings assigns viewModel before it hands this listener to pull-to-refresh, so the
   * lateinit is set whenever onRefresh can be reached through the binding.
   */
  public class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
    public lateinit var `viewModel`: SeriesListViewModel

    /**
     * Each pull invalidates the loader of the view model assigned by the latest bind pass.
     */
    public override fun onRefresh() {
      val loader = this.viewModel.loader()
      loader.invalidate(false)
    }
  }

  /**
   * The toolbar has no binding tag, so it is located by id and stored at index 5 of the 6-slot
   * array from mapBindings.
   */
  public companion object {
    public val sViewsWithIds: SparseIntArray

    init {
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.toolbar, 5)
    }
  }
}
