/*
 * Binds the dream team bottom sheet layout to a Starting11BottomSheet held in fourthView. The
 * close icon dismisses the sheet, and the left button dismisses it and then calls
 * updateStarting11Completed on the sheet's formationViewModel. The field view receives the sheet's
 * lineupViewModel. Setters and invalidateAll record dirty bits under the object lock and call
 * requestRebind, and executeBindings later takes the bits and applies only the parts they cover.
 * Bit 1 means the sheet variable changed and bit 2 means a full rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.ClickCallback
import app.starting11.Starting11BottomSheet
import app.match.MatchDetailViewModel2
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import starting11.BannerViewModel
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView

class DreamTeamDialogBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FlexibleBinding(bindingComponent, root, bindings[3] as MaterialButton, bindings[2] as Starting11FieldView, bindings[4] as TextView),
    ClickCallback.Listener {

    var mDirtyFlags: Long

    val closeIcon: AppCompatImageView

    val mCallback2: ClickCallback
    val mCallback1: ClickCallback

    init {
        // Replaced by invalidateAll at the end of init, so the first pass sees only bit 2.
        this.mDirtyFlags = -1L

        (this.leftView as MaterialButton).setTag(null)

        (this.rightView as Starting11FieldView).setTag(null)

        (bindings[0] as LinearLayout).setTag(null)

        this.closeIcon = bindings[1] as AppCompatImageView
        this.closeIcon.setTag(null)

        root.setTag(R.id.dataBinding, this)

        // These ids come back as sourceId in onClick: 2 for the left button and 1 for the close
        // icon.
        this.mCallback2 = ClickCallback(this, 2)
        this.mCallback1 = ClickCallback(this, 1)

        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, null as ViewDataBinding.IncludedLayouts?, sViewsWithIds))


    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the bits in one locked step, so a setter running meanwhile leaves its
        // bit for the next pass.
        synchronized(this) { dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L }
        var vMLineup: BannerViewModel? = null
        val bottomSheet = fourthView as Starting11BottomSheet?
        if (0x3L and dirtyFlags != 0L && bottomSheet != null) {
            vMLineup = bottomSheet.lineupViewModel
        }

        // Only a full rebind sets bit 2. After setVariable alone the flags are 1, so 0x2 and 1 is
        // 0 and the listeners are not re-wired, while 0x3 and 1 still reaches the view model step.
        if (0x2L and dirtyFlags != 0L) {
            (this.leftView as MaterialButton).setOnClickListener(this.mCallback2)
            this.closeIcon.setOnClickListener(this.mCallback1)
        }
        if (0x3L and dirtyFlags != 0L) {
            // With no sheet bound, the field view keeps whatever view model it already had.
            if (vMLineup != null) {
                (rightView as Starting11FieldView).setViewModel(vMLineup)
            }
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onClick(sourceId: Int, listener: View?) {
        val bottomSheet = fourthView as Starting11BottomSheet?
        if (sourceId == 1) {
            if (bottomSheet != null) {
                bottomSheet.dismiss()
            }
            return
        }
        // Dismisses, then reports completion through the same sheet; with no sheet bound the click
        // does nothing.
        if (sourceId == 2) {
            val bottomSheet2 = fourthView as Starting11BottomSheet?
            if (bottomSheet2 != null) {
                bottomSheet2.dismiss()
                bottomSheet2.formationViewModel.updateStarting11Completed()
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var ret = true
        if (61 == variableId) {
            ret = true
            this.fourthView = (variable as Starting11BottomSheet?)
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 1L }
            notifyPropertyChanged(61)
            requestRebind()
        } else { ret = false }
        return ret
    }

    companion object {

        val sViewsWithIds: SparseIntArray = SparseIntArray().also {
            it.put(R.id.tv_dream_team_complete, 4)
        }

    }
}
