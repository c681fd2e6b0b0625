/*
 * Binds a series screen's header image, title, pull-to-refresh layout, state view and video list
 * to a SingleSeriesFragment and its view model. setVariable and onFieldChange only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under a lock
 * and updates only the views whose masks match. The bits are 0x1 series data, 0x2 refreshing, 0x4
 * view state, 0x8 fragment and 0x10 a full refresh. A tap on the header image reaches onClick
 * through ClickCallback, which tracks an event and navigates up from the fragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kennyc.view.MultiStateView
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.series.SingleSeries
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.ui.fragment.series.SingleSeriesFragment
import app.binding.BindingConfig
import app.callback.ClickCallback
import seriesmodel.SingleSeriesViewModel
import app.seriesanalytics.SeriesEvents
import app.state.ViewState
import app.state.showViewState
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState
import se.velrivik.pitch.utils.setListItems

class SingleSeriesBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ActionBaseBinding(bindingComponent, root, 3
, bindings[6] as ConstraintLayout) ,
        ClickCallback.ClickHandler {
    /**
     * Kept across passes so the refresh layout gets the same listener object each time; only its
     * viewModel is replaced when the fragment changes.
     */
    var refreshListener: SeriesRefreshListener? = null
    /**
     * Starts with every bit set, but init calls invalidateAll, which replaces it with 0x10 before
     * any binding pass.
     */
    var dirtyFlags: Long = -1
    val imageSeries: ImageView
    val tvSeries: TextView
    val seriesRefreshLayout: PullToRefresh
    val stateView: MultiStateView
    val recyclerViewSeries: RecyclerView
    val clickCallback: ClickCallback
    /**
     * mapBindings fills a 7-slot array from the root; the toolbar lands in slot 6 through VIEW_IDS
     * and is handed to the base class, while slots 0 to 5 are read in init.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS))
    init{
        (bindings[0] as ConstraintLayout).setTag(null)
        this.imageSeries = bindings[1] as ImageView
        this.imageSeries.setTag(null)
        this.tvSeries = bindings[2] as TextView
        this.tvSeries.setTag(null)
        this.seriesRefreshLayout = bindings[3] as PullToRefresh
        this.seriesRefreshLayout.setTag(null)
        this.stateView = bindings[4] as MultiStateView
        this.stateView.setTag(null)
        this.recyclerViewSeries = bindings[5] as RecyclerView
        this.recyclerViewSeries.setTag(null)
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from its view.
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this)
        this.clickCallback = ClickCallback(this, 1)
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    /**
     * Overwrites rather than adds: 0x10 alone is enough, because each update mask below (0x19,
     * 0x1a, 0x18, 0x1c) contains it, e.g. 0x10 and 0x19 gives 0x10, so every view is refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 0x10L
        }
        requestRebind()
    }
    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 series, 1 refreshing, 2
     * state; only fieldId 0 marks a bit, anything else returns false and leaves the flags as they
     * are.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                return onChangeFragmentViewModelRefreshing(fieldId)
            }
            2 -> {
                return onChangeFragmentViewModelState(fieldId)
            }
        }
        return false
    }
    fun onChangeFragmentViewModelRefreshing(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                    return true
            }
        }
        return false
    }
    fun onChangeFragmentViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                    return true
            }
        }
        return false
    }
    /**
     * Only variable id 61, the fragment, is handled; any other id returns false so the caller
     * knows it was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (61 == variableId) {
            this.fragment = variable as SingleSeriesFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(61)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Copying and clearing the flags under the lock means a change arriving mid-pass sets a bit
     * for the next pass instead of being wiped out.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = this.fragment as SingleSeriesFragment?
        var refreshing = false
        var videos: List<Feed>? = null
        var listener: SeriesRefreshListener? = null
        var state: ViewState? = null
        var bindingConfig: BindingConfig? = null
        var name: String? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            val viewModel = if (fragment != null) fragment.viewModel else null

            // Re-registering slot 0 on each pass moves observation to the current view model's
            // series LiveData; a null series leaves name and videos null, which clears the title
            // and list.
            if ((dirtyFlags and 0x19L) != 0L) {
                val seriesData = if (viewModel != null) viewModel.series else null
                updateLiveDataRegistration(0, seriesData)
                val series = if (seriesData != null) seriesData.value as SingleSeries? else null
                if (series != null) {
                    name = series.name
                    videos = series.videos
                }
            }

            if ((dirtyFlags and 0x1aL) != 0L) {
                val refreshingData = if (viewModel != null) viewModel.refreshing else null
                updateLiveDataRegistration(1, refreshingData)
                // safeUnbox turns a missing value into false, so the spinner stops when refreshing
                // is unset.
                refreshing = ViewDataBinding.safeUnbox(if (refreshingData != null) refreshingData.value as Boolean? else null)
            }

            val fragmentDirty = dirtyFlags and 0x18L
            // The listener is built once and reused; without a view model it stays null here.
            if (fragmentDirty != 0L && viewModel != null) {
                listener = refreshListener
                if (listener == null) {
                    listener = SeriesRefreshListener()
                    refreshListener = listener
                }
                listener.viewModel = viewModel
            }

            if ((dirtyFlags and 0x1cL) != 0L) {
                val stateData = if (viewModel != null) viewModel.state else null
                updateLiveDataRegistration(2, stateData)
                state = if (stateData != null) stateData.value as ViewState? else null
            }

            if (fragmentDirty != 0L && fragment != null) {
                bindingConfig = fragment.adapter
            }
        }
        // The click listener is attached only on a full refresh, since the callback object never
        // changes.
        if ((dirtyFlags and 0x10L) != 0L) {
            this.imageSeries.setOnClickListener(this.clickCallback)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(tvSeries, name)
            recyclerViewSeries.setListItems(videos)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            seriesRefreshLayout.setRefreshingState(refreshing)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            // With no view model the refresh layout's current listener is left unchanged, while
            // the adapter is still applied, possibly as null.
            if (listener != null) seriesRefreshLayout.setRefreshListener(listener)
            recyclerViewSeries.setRecyclerItems(bindingConfig, null)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            stateView.showViewState(state)
        }
    }
    /**
     * Forwards a pull gesture to the view model set in executeBindings; that view model is
     * assigned before the listener is attached.
     */
    class SeriesRefreshListener : SwipeRefreshLayout.OnRefreshListener {
        var viewModel: SingleSeriesViewModel? = null
        override fun onRefresh() {
            viewModel!!.refresh()
        }
    }
    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray()
        /**
         * Maps the toolbar's id to slot 6 so mapBindings puts it where the constructor expects it.
         */
        init {
            VIEW_IDS.put(R.id.toolbar, 6)
        }
    }
    // Back button: track the click and leave the screen
    override fun onClick(sourceId: Int, view: View?) {
        val fragment = this.fragment as SingleSeriesFragment?
        if (fragment != null) {
            val event = SeriesEvents.backClick
            // Throws if the shared context is null, so neither the event nor navigation happens in
            // that case.
            val context = androidx.activity.u.h
                ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
            event.track(context)
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
