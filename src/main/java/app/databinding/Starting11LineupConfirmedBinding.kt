/*
 * Binds the lineup-confirmed dialog to its fragment: a partner logo drawn from the fragment's
 * banner view model, a logo image and an action button. Setting the fragment marks bit 1 and
 * invalidateAll marks bit 2. Both bits meet mask 3, which redraws the partner logo, while bit 2
 * alone also wires the two click listeners. Clicks come back to onClick with their callback's
 * source id: 1 closes the dialog and 2 opens the leaderboards.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.ClickCallback
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.ActionLineupConfirmedToLeaderboards
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.Starting11LineupConfirmedDialogFragment
import se.velrivik.pitch.utils.bindLogo
import starting11.BannerViewModel

class Starting11LineupConfirmedBinding private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any>
) : LineupConfirmedBinding(component, view, bindings[1] as AppCompatImageView, bindings[2] as PartnerLogo, bindings[3] as MaterialButton), ClickCallback.Listener {

    /**
     * invalidateAll in init replaces -1 with 2, so the first pass both wires the clicks and draws
     * the logo.
     */
    var dirtyFlags = -1L

    @Suppress("VARIABLE_IN_SINGLETON_WITHOUT_THREAD_LOCAL")
    companion object {
        @JvmField
        val VIEW_ID_MAP = SparseIntArray().apply {
            put(R.id.tv_yourScore, 4)
            put(R.id.tv_yourPosition, 5)
        }
    }

    val callback2: ClickCallback
    val callback1: ClickCallback

    init {
        val tvUserPosition = bindings[5] as AppCompatTextView
        val tvUserScore = bindings[4] as AppCompatTextView
        logoImage.tag = null
        partnerLogo.tag = null
        actionButton.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        view.setTag(R.id.dataBinding, this)
        // Ids 2 and 1 are what onClick receives to tell the action button from the logo image.
        this.callback2 = ClickCallback(this, 2)
        this.callback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_ID_MAP))

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModel: BannerViewModel? = null
        val dialogFragment = this.fragment

        if (dirtyFlags and 3L != 0L) {
            if (dialogFragment != null) {
                // This value is read, not registered for observation, so a later change to it
                // triggers no rebind here until the fragment is set again or all is invalidated.
                viewModel = dialogFragment.viewModel.value as BannerViewModel
            }
        }
        // Listeners are set only on a full refresh, since the callbacks never change.
        if (dirtyFlags and 2L != 0L) {
            this.logoImage.setOnClickListener(this.callback1)
            this.actionButton.setOnClickListener(this.callback2)
        }

        if (dirtyFlags and 3L != 0L) {
            this.partnerLogo.bindLogo(viewModel)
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
            this.dirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        61 -> {
            // Id 61 is the only variable accepted; any other id returns false.
            this.fragment = variable as Starting11LineupConfirmedDialogFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            this.notifyPropertyChanged(61)
            requestRebind()
            true
        }
        else -> {
            false
        }
    }

    override fun onFieldChange(index: Int, `object`: Any?, fieldId: Int): Boolean = false


    override fun onClick(sourceId: Int, view: View?) {
        // Source 1 (the logo image) dismisses the dialog. Source 2 (the action button) navigates
        // to the leaderboards on the Starting 11 tab. Both do nothing without a fragment.
        if (sourceId == 1) {
            val dialogFragment = this.fragment
            if (dialogFragment != null) {
                dialogFragment.dismiss()
            }
        } else if (sourceId == 2) {
            val dialogFragment = this.fragment
            if (dialogFragment != null) {
                androidx.navigation.fragment.NavHostFragment.findNavController(dialogFragment).navigate(
                    ActionLineupConfirmedToLeaderboards(SeasonLeaderboardsFragment.LeaderboardsTab.STARTING_11)
                )
            }

        }
    }
}
