/*
 * Binds a video details screen to its fragment. It sets up the player view from the fragment's
 * playlist URL and makes the back button move the player into a full-screen dialog. Setting the
 * fragment variable or invalidating the binding sets bits in dirtyFlags. executeBindings reads and
 * clears those bits under a lock before touching any view. Bit 1 means the fragment changed and
 * bit 2 means a full refresh; the player is set up again on either bit, while the click listener
 * is attached only on a full refresh.
 */
package app.databinding

import android.view.View
import androidx.activity.u
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import analytics.events.WidescreenEvent
import app.callback.ClickCallback
import app.collectid.CollectIdVideoDetailsArgs
import app.ui.dialog.VideoPlayerDialog
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.ui.PlayerView
import se.velrivik.pitch.ui.fragment.collectid.CollectIdVideoDetailsFragment
import se.velrivik.pitch.utils.isSecureFlagSet
import se.velrivik.pitch.utils.setSecureFlagForDialog
import se.velrivik.pitch.utils.setupPlayer

class CollectIdVideoDetailsBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : VideoDetailsBinding2(bindingComponent, root, bindings[2] as AppCompatImageButton, bindings[1] as PlayerView), ClickCallback.Listener {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * Bit 1 marks a new fragment and bit 2 a full refresh; init ends by calling invalidateAll,
     * which replaces the starting value with 2.
     */
    var dirtyFlags: Long = -1L
    val fullscreenListener: ClickCallback

    init {
        this.backButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.playerView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Id 1 comes back as sourceId in onClick; this binding creates only this one callback, so
        // onClick does not check the id.
        this.fullscreenListener = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val fragment: CollectIdVideoDetailsFragment? = this.fragment
        val fragmentFlags = dirtyFlags and 3L
        val url: String?
        if (fragmentFlags != 0L) {
            val navArgs: CollectIdVideoDetailsArgs?
            if (fragment != null) {
                navArgs = fragment.viewModel
            } else {
                navArgs = null
            }
            // A missing fragment or view model gives a null URL, which is still passed to
            // setupPlayer. Example: flags 2 with no fragment yet attach the listener and call
            // setupPlayer with null; a later setVariable leaves flags 1, so only setupPlayer runs
            // again, now with the URL.
            url = if (navArgs != null) navArgs.playlistUrl else null
        } else {
            url = null
        }
        if (dirtyFlags and 2L != 0L) {
            this.backButton.setOnClickListener(this.fullscreenListener)
        }
        if (fragmentFlags != 0L) {
            this.playerView.setupPlayer(url, null, fragment, null, null, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing is registered for observation here, so no field change ever marks the binding
        // dirty.
        return false
    }

    // Reopens the player in a full-screen dialog and records the event
    override fun onClick(sourceId: Int, callbackArg0: View?) {
        val fragment: CollectIdVideoDetailsFragment? = this.fragment
        if (fragment != null) {
            val activity: FragmentActivity? = fragment.activity
            if (activity != null) {
                // A dialog kept from an earlier click is dismissed before the new one replaces it
                // in fragment.loadingDialog.
                val oldDialog: VideoPlayerDialog? = fragment.loadingDialog
                if (oldDialog != null) {
                    oldDialog.dismiss()
                }
                val player: PlayerView = (fragment.binding as VideoDetailsBinding2).playerView
                val dialog = VideoPlayerDialog(activity, player)
                dialog.show()
                // The dialog takes over the activity's secure flag, applied after show.
                dialog.setSecureFlagForDialog(activity.isSecureFlagSet())
                fragment.loadingDialog = dialog
                val event = WidescreenEvent()
                val context = u.h
                event.initialize(context)
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        // Only variable id 61 is accepted; any other id returns false and changes nothing.
        if (61 == variableId) {
            this.fragment = variable as CollectIdVideoDetailsFragment?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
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
