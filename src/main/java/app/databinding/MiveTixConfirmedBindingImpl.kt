/*
 * Binds a confirmation dialog fragment to its layout: a banner image fed from the fragment's
 * confirmedViewModel, a close icon and a confirm button. setVariable, onFieldChange and
 * invalidateAll set bits in mDirtyFlags, and executeBindings takes and clears those bits under the
 * object's lock before it touches any view. Each banner pass registers the banner LiveData again,
 * so later changes return through onFieldChange as bit 1 and cause another pass. Clicks reach
 * onClick through two ClickCallback instances.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.ClickCallback
import com.ajansnaber.goztepe.R.id as ViewIds
import com.google.android.material.button.MaterialButton
import mivetix.PredictionConfirmedToLeaderboardsAction
import se.velrivik.pitch.ui.fragment.miveTix.MiveTixConfirmedDialogFragment
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setVisibilityAnimated
import starting11.BannerViewModel

class MiveTixConfirmedBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MiveTixConfirmedBinding(
    bindingComponent, view, bindings[1] as AppCompatImageView, bindings[2] as ImageView, bindings[3] as MaterialButton
), ClickCallback.Listener {
    /**
     * Bit 1 marks a change in the banner URL LiveData, bit 2 a new fragment and bit 4 a full
     * rebind. The starting value of -1 sets every bit until the constructor's invalidateAll
     * replaces it with 4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mCallback2: ClickCallback

    @JvmField
    val mCallback1: ClickCallback

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.tv_yourScore, 4)
            sViewsWithIds.put(ViewIds.tv_yourPosition, 5)
        }
    }

    /**
     * mapBindings fills a six-slot array: slot 0 is the root, slots 1 to 3 go to the superclass,
     * and slots 4 and 5 hold the views listed in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds)
    )

    init {
        val viewStyle: AppCompatTextView = bindings[5] as AppCompatTextView
        val viewStyle1: AppCompatTextView = bindings[4] as AppCompatTextView
        iconView.setTag(null)
        imageView.setTag(null)
        confirmButton.setTag(null)
        (bindings[0] as LinearLayoutCompat).setTag(null)
        view.setTag(ViewIds.dataBinding, this)
        // These numbers are the source ids that onClick switches on: 1 for iconView and 2 for
        // confirmButton.
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        // The flags are read and zeroed in one synchronized step, so a change flagged while views
        // update goes into a fresh set and triggers another pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val fragment2 = fragment
        var bannerUrl: String? = null
        // Mask 7 covers bits 1, 2 and 4. For example, flags 2 give 2 and 7 = 2, so the image
        // reloads but the listener step below is skipped.
        val bannerFlags = dirtyFlags and 7L
        val bannerMissing: Boolean
        if (bannerFlags != 0L) {
            val bannerViewModel: BannerViewModel? =
                if (fragment2 != null) fragment2.confirmedViewModel else null
            val bannerUrlData: LiveData<*>? =
                if (bannerViewModel != null) bannerViewModel.miveTixBannerUrl else null
            // Registering under local field id 0 routes this LiveData's changes to onFieldChange.
            // The value is null when there is no fragment or view model.
            updateLiveDataRegistration(0, bannerUrlData)
            if (bannerUrlData != null) {
                bannerUrl = bannerUrlData.value as String?
            }
            // A null URL, whether from a missing LiveData or an empty one, makes bannerMissing
            // true.
            bannerMissing = bannerUrl == null
        } else {
            bannerUrl = null
            bannerMissing = false
        }
        // Only bit 4 attaches the listeners. The callbacks read fragment when a click happens, so
        // a new fragment does not need new listeners.
        if ((dirtyFlags and 4L) != 0L) {
            iconView.setOnClickListener(mCallback1)
            confirmButton.setOnClickListener(mCallback2)
        }
        if (bannerFlags != 0L) {
            imageView.loadImageWithOptions(bannerUrl, null, null, null, null, null, null)
            imageView.setVisibilityAnimated(bannerMissing, false)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigning 4 replaces any pending bits. That is enough because bit 4 alone passes
            // both masks in executeBindings.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only local field 0, the banner LiveData, is watched here. fieldId 0 means the whole
        // value changed; it sets bit 1 and returns true, so the library requests a rebind.
        if (localFieldId != 0) {
            return false
        }
        value as MutableLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Source 1 dismisses the dialog, and source 2 navigates with an action that carries the
     * SCORE_PREDICTOR tab. With a null fragment neither click does anything, and other source ids
     * are ignored.
     */
    override fun onClick(sourceId: Int, view: View) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val fragment0: MiveTixConfirmedDialogFragment? = fragment
                if (fragment0 != null) {
                    val tab = SeasonLeaderboardsFragment.LeaderboardsTab.SCORE_PREDICTOR
                    val action = PredictionConfirmedToLeaderboardsAction(tab)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment0).navigate(action)
                }
            }
        } else {
            val dialogFragment: DialogFragment? = fragment
            if (dialogFragment != null) {
                dialogFragment.dismiss()
            }
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        // Only variable id 61 is accepted. It stores the fragment and sets bit 2, so the banner is
        // reread from the new fragment's view model; every other id returns false.
        if (61 == variableId) {
            fragment = variable as MiveTixConfirmedDialogFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }
}
