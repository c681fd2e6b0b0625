/*
 * Binds the teams screen to its fragment: a trends list, a title and a toolbar. The fragment's
 * view model exposes a match-results LiveData that is observed in slot 0 and marks bit 1 on
 * change. Setting the fragment marks bit 2 and invalidateAll marks bit 4. executeBindings reads
 * the sport and its trends from that state, hides the list when the sport's branch asks for it,
 * and runs one-time view setup only on a full refresh.
 */
package app.databinding

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.match.TeamsViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.team.TeamsFragment
import se.velrivik.pitch.utils.setClickAction
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setSelectedState

class TeamsFragmentBinding2 private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any>
) : TeamsFragmentBinding(component, view, bindings[1] as RecyclerView, bindings[2] as TextView, bindings[0] as Toolbar) {

    /**
     * invalidateAll in init replaces -1 with 4, which meets masks 7, 6 and 4, so the first pass
     * runs every group.
     */
    var dirtyFlags = -1L

    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null))

    init {
        recyclerView.tag = null
        titleView.tag = null
        toolbar.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var sportTrends: TeamsViewModel.SportTrends? = null
        var dialogFragment = this.fragment
        var itemBinding: ItemBinding<*>? = null
        var trendsVisibility = View.VISIBLE

        var sport: TeamsFragment.TeamsPagerAdapter.TeamsBranch? = null
        var list: List<String>? = null
        // Mask 7 covers all three bits, so any change rereads the state and the trends.
        if (dirtyFlags and 7L != 0L) {
            val viewModel = dialogFragment?.viewModel
            val state: LiveData<*>? = viewModel?.matchResultsState
            // Registering slot 0 makes later changes to this state come back through onFieldChange
            // index 0.
            this.updateLiveDataRegistration(0, state)
            if (state != null) {
                sportTrends = state.value as TeamsViewModel.SportTrends?
            }
            if (sportTrends != null) {
                sport = TeamsFragment.TeamsPagerAdapter.TeamsBranch.fromSport(sportTrends.sport)
                list = sportTrends.trends
            }
            // With no state or no sport, hideTrends is false and the list stays visible, while the
            // list items stay null.
            var hideTrends = sport?.hideTrends ?: false
            if (dirtyFlags and 7L != 0L) {
                dirtyFlags = if (hideTrends) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }
            if (hideTrends) {
                trendsVisibility = View.GONE
            }
            // The item binding is taken from the fragment only when the fragment or everything
            // changed; bit 1 alone is outside mask 6.
            if (dirtyFlags and 6L != 0L && dialogFragment != null) {
                itemBinding = dialogFragment.concatAdapterConfig.value
            }
        }
        if (dirtyFlags and 6L != 0L) {
            this.recyclerView.setItemBinding(itemBinding)
        }
        if (dirtyFlags and 7L != 0L) {
            this.recyclerView.visibility = trendsVisibility
            this.recyclerView.setListItems(list)
        }
        if (dirtyFlags and 4L != 0L) {
            // One-time setup that runs only on a full refresh (bit 4).
            this.recyclerView.setHasFixedSize(true)
            this.titleView.setClickAction(0)
            this.toolbar.setSelectedState(true, null, null)
            // The version check limits the nested-scrolling setter to Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.recyclerView.isNestedScrollingEnabled = false
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(index: Int, `object`: Any?, fieldId: Int): Boolean = when (index) {
        // Slot 0 is the match-results state registered in executeBindings; a change with fieldId 0
        // sets bit 1.
        0 -> onChangeMatchResultsStateValue(`object`, fieldId)
        else -> false
    }

    private fun onChangeMatchResultsStateValue(value: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        61 -> {
            // Delegates to setFragment, so a direct call and binding by variable id both mark bit
            // 2 and request a rebind.
            setFragment(variable as TeamsFragment?)
            true
        }
        else -> {
            false
        }
    }

    override fun setFragment(fragment: TeamsFragment?) {
        this.fragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        this.notifyPropertyChanged(61)
        requestRebind()
    }
}
