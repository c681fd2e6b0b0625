/*
 * Binds a Player to a list-item layout and keeps the views in step with it through a dirty-bit
 * field, `mDirtyFlags`, which is always read and written under `synchronized(this)`. Bit 0x1 is
 * set by `setPlayer`, and bit 0x2 is set by `invalidateAll`, which init calls once. Each of these
 * also requests a rebind. `executeBindings` takes a snapshot of the bits and clears them. It then
 * refills the flag, avatar, number, name and position views whenever either bit is set. The action
 * button is touched only on bit 0x2.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding2.TextViewBindings
import com.dd.ShadowLayout
import com.google.android.material.button.MaterialButton
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerPosition
import se.velrivik.pitch.model.entities.response.Region
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.ShimmerImageView
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setGoneState

/**
 * Slots 3 to 7 of the mapped bindings array become the superclass views, and init takes slots 0, 1
 * and 2 for the root, avatar and number.
 */
class PlayerItemBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PlayerBinding(
    bindingComponent,
    view,
    bindings[4] as AppCompatImageView,
    bindings[3] as ShadowLayout,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[7] as MaterialButton
) {

    /**
     * `mapBindings` walks the view tree into a 9-slot array, with no included layouts, and uses
     * `sViewsWithIds` for views found by id rather than by tag.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds)
    )

    /**
     * Starts with every bit set, but init's `invalidateAll` replaces it with 0x2 before any
     * binding pass runs.
     */
    var mDirtyFlags: Long = -1L
    val avatar: ShimmerImageView
    val number: TextView

    init {
        bindings[8] as ShadowLayout?
        this.flagImage.setTag(null)
        this.flagContainer.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.avatar = bindings[1] as ShimmerImageView
        this.avatar.setTag(null)
        this.number = bindings[2] as TextView
        this.number.setTag(null)
        this.fullName.setTag(null)
        this.positionLabel.setTag(null)
        this.actionButton.setTag(null)
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this)
        // Runs last, so every field is assigned before a rebind is requested.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigning 0x2 drops any pending 0x1 bit, but 0x2 still falls inside mask 3, so the player
     * block runs as well as the button block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observables are registered by this binding, so no change notification ever marks it
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a `setPlayer` that runs during this
            // pass sets its bit again and is picked up by the next pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val player = this.player

        var enabled = false
        if ((dirtyFlags and 2) != 0L) {
            val teamTabFeatures = AppFlavor.instance.teamTabFeatures
            // If `teamTabFeatures` is null, the button counts as not enabled, so `enabled` becomes
            // true.
            enabled = !(if (teamTabFeatures != null) teamTabFeatures.playerButtonEnabled else false)
        }

        val playerDirty = dirtyFlags and 3
        var playerRegionFlagThumbNailUrl: String? = null
        var playerFullName: String? = null
        var playerRegionFlagIsVisible = false
        var playerNumberVisibility = View.VISIBLE
        var playerRegionDetails: CharSequence? = null
        var playerPhotoThumbnailUrl: String? = null
        var playerNumber: String? = null
        if (playerDirty != 0L) {
            var playerShowNumber = false
            var playerLineupShirtNumber = 0
            var playerRegion: Region? = null
            var playerPosition: PlayerPosition? = null

            // With a null player, the defaults leave the texts and URLs null and set
            // `playerShowNumber` to false, so the number is hidden and its text becomes "0".
            if (player != null) {
                playerRegion = player.region
                playerShowNumber = player.showNumber
                playerPosition = player.position
                playerLineupShirtNumber = player.lineupShirtNumber
                playerPhotoThumbnailUrl = player.photoThumbnailUrl
                playerFullName = player.fullName
            }
            if (playerDirty != 0L) {
                if (playerShowNumber) {
                    dirtyFlags = dirtyFlags or 8
                } else {
                    dirtyFlags = dirtyFlags or 4
                }
            }
            if (playerRegion != null) {
                playerRegionFlagThumbNailUrl = playerRegion.flagThumbnailUrl
            } else {
                playerRegionFlagThumbNailUrl = null
            }
            playerNumberVisibility = if (playerShowNumber) View.VISIBLE else View.GONE
            // A lineup shirt number of 7, for example, is shown as "7".
            playerNumber = playerLineupShirtNumber.toString()
            if (playerPosition != null) {
                // The position label is resolved against the root view's context.
                playerRegionDetails = playerPosition.getLabel(this.root.context)
            }
            // True exactly when the region or its flag URL is missing, and this value is what
            // `setGoneState` receives.
            playerRegionFlagIsVisible = playerRegionFlagThumbNailUrl == null
        }
        // Every view is written from the locals, so a null player clears what the views held
        // before.
        if ((3L and dirtyFlags) != 0L) {
            this.flagImage.loadImageWithOptions(playerRegionFlagThumbNailUrl, null, null, null, null, null, null)
            this.flagContainer.setGoneState(playerRegionFlagIsVisible)
            this.avatar.setImageUrl(playerPhotoThumbnailUrl)
            TextViewBindings.setTextIfChanged(this.number, playerNumber)
            this.number.visibility = playerNumberVisibility
            TextViewBindings.setTextIfChanged(this.fullName, playerFullName)
            TextViewBindings.setTextIfChanged(this.positionLabel, playerRegionDetails)
        }
        // Only a full invalidation reaches this line; `setPlayer` alone leaves the button
        // untouched.
        if ((dirtyFlags and 2) != 0L) {
            this.actionButton.setGoneState(enabled)
        }
    }

    /**
     * Only variable id 189 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (189 == variableId) {
            setPlayer(variable as Player?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The order is: store the player, mark bit 0x1 under the lock, notify property observers, then
     * schedule the rebind.
     */
    override fun setPlayer(player: Player?) {
        this.player = player
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(189)
        requestRebind()
    }

    companion object {
        /**
         * Maps the view with id `avatar` to slot 8 of the bindings array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.avatar, 8)
        }
    }
}
