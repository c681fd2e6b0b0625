/*
 * Binds a share layout to a Starting11DreamTeamSheet stored in fourthView. setVariable stores the
 * sheet and marks it dirty. executeBindings passes the sheet's formation view model to the field
 * view and attaches two click callbacks, and onClick sends those callbacks back to the sheet.
 * Dirty state is a bit mask guarded by the binding's own lock, and each pass takes a snapshot of
 * it and clears it. No observable fields are registered, so only setVariable and invalidateAll
 * lead to a rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import starting11.BannerViewModel
import se.velrivik.pitch.model.entities.starting11.Starting11Share
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView
import share.ShareHelper
import app.starting11.Starting11DreamTeamSheet

// Dirty bits: 0x1 the sheet, 0x2 everything.
class Starting11ShareBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FlexibleBinding(
    bindingComponent,
    view,
    bindings[3] as MaterialButton?,
    bindings[2] as Starting11FieldView?,
    bindings[4] as TextView?
), ClickCallback.Listener {
    /**
     * All bits are set at creation; the constructor's invalidateAll then replaces this with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val imageView: AppCompatImageView?
    @JvmField
    val closeListener: ClickCallback
    @JvmField
    val shareListener: ClickCallback

    public override fun executeBindings() {
        // Reading and clearing happen in one locked step, so a bit set by setVariable either lands
        // in this snapshot or stays set for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val sheet = fourthView as Starting11DreamTeamSheet?
        val sheetFlags = 3L and dirtyFlags
        val formationViewModel: BannerViewModel?
        if (sheetFlags != 0L && sheet != null) {
            formationViewModel = sheet.formationViewModel
        } else {
            formationViewModel = null
        }
        // Listeners are attached only on a full rebind, because the callback objects are created
        // once in init.
        if ((dirtyFlags and 0x2L) != 0L) {
            (leftView as View).setOnClickListener(shareListener)
            imageView!!.setOnClickListener(closeListener)
        }
        if (sheetFlags != 0L) {
            val fieldView = rightView as Starting11FieldView
            // A null view model leaves whatever model the field view already has in place instead
            // of clearing it.
            if (formationViewModel != null) {
                fieldView.setViewModel(formationViewModel)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    /**
     * Always returns false, because this binding registers no LiveData or observable fields.
     */
    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    // Source 1 is the close image, source 2 the share button
    override fun onClick(sourceId: Int, view: View) {
        // Sharing needs both the title and the id to be non-null; if either is missing, the click
        // does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val sheet = fourthView as Starting11DreamTeamSheet?
                if (sheet != null && (sheet.starting11Title.value as String?) != null) {
                    val idData = sheet.starting11Id
                    if ((idData.value as Long?) != null) {
                        val context = sheet.requireContext()
                        val id = idData.value as Long?
                        val idValue: Long = id!!
                        val title = sheet.starting11Title.value as String?
                        ShareHelper.shareItem(context, Starting11Share(idValue, title!!))
                    }
                }
            }
        } else {
            // With no sheet set, the close click does nothing.
            val sheet = fourthView as Starting11DreamTeamSheet?
            if (sheet != null) {
                sheet.dismiss()
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable 61 is accepted and stored in fourthView; other ids return false.
        if (61 == variableId) {
            fourthView = variable as Starting11DreamTeamSheet?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Maps five view slots; VIEW_IDS supplies slot 4, the completion text, by its id.
     */
    constructor(
        view: View,
        bindingComponent: DataBindingComponent?
    ) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS))

    /**
     * Slots: 0 root layout, 1 close image, 2 field view, 3 share button, 4 completion text.
     */
    init {
        (leftView as View).setTag(null)
        (rightView as View).setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        imageView = bindings[1] as AppCompatImageView?
        imageView!!.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Callback ids 1 and 2 must match the cases in onClick.
        closeListener = ClickCallback(this, 1)
        shareListener = ClickCallback(this, 2)
        // Schedules the first full bind (0x2), which attaches the click listeners.
        invalidateAll()
    }

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.tv_dream_team_complete, 4)
        }
    }
}
