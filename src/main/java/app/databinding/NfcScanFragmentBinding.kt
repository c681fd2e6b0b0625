/*
 * Binds the NFC scan screen's layout and routes its two clicks into the hosting NfcScanFragment.
 * The constructor maps the layout's views into a seven-slot array and hands the button and image
 * to the parent binding. Each tap on the button or image goes through a ClickCallback, which calls
 * onClick with id 2 or 1. setVariable stores the fragment that onClick reads. dirtyFlags is
 * shared, under the object's lock, by invalidateAll, setVariable, hasPendingBindings and
 * executeBindings.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import callback.ClickCallback
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import dialogs.CollectIdDialog
import se.velrivik.pitch.ui.fragment.collectid.NfcScanFragment

/**
 * Slot 2 of the mapped array becomes the superclass button and slot 1 its image. The other slots
 * are only cast in init.
 */
class NfcScanFragmentBinding private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : NfcScanBinding(component, root, bindings[2] as MaterialButton, bindings[1] as AppCompatImageView), ClickCallback.Listener {

    /**
     * mapBindings fills seven slots. Views whose ids are in sViewsWithIds go to slots 3 to 6, and
     * the other bound views take slots 0 to 2.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds)
    )

    // Bit 0: the fragment variable changed, bit 1: the click listeners still have to be bound.
    var dirtyFlags: Long = -1L
    /**
     * Passes source id 1 to onClick, which navigates up.
     */
    val cancelClickListener: ClickCallback
    /**
     * Passes source id 2 to onClick, which starts the scan flow.
     */
    val scanClickListener: ClickCallback

    init {
        // The remaining bound views are only checked for their expected types.
        bindings[5] as TextView
        bindings[6] as TextView
        bindings[3] as AppCompatImageView
        bindings[4] as TextView
        actionButton.tag = null
        icon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this)
        cancelClickListener = ClickCallback(this, 1)
        scanClickListener = ClickCallback(this, 2)
        // Sets only bit 1, so the first executeBindings attaches both click listeners.
        invalidateAll()
    }

    public override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a change made during binding is
        // kept for the next pass instead of being lost.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        // Listeners are bound only when bit 1 is set, which invalidateAll() sets, so they are attached once
        // per invalidateAll() call rather than on every rebind.
        if ((flags and 2L) != 0L) {
            actionButton.setOnClickListener(scanClickListener)
            icon.setOnClickListener(cancelClickListener)
        }
    }

    /**
     * Returns true while any bit is set, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Returns false because the binding observes no fields.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * If sourceId is 1, the fragment navigates up. If it is 2, the fragment shows a scan dialog or
     * an error. Any other id does nothing, and so does a click before setVariable has set the
     * fragment.
     */
    override fun onClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val fragment = mnfcScanFragment
                if (fragment != null) {
                    val nfcAdapter = fragment.nfcAdapter
                    var str: String? = null
                    // Without an NFC adapter the error dialog is shown. Its message stays null
                    // when the fragment has no context.
                    if (nfcAdapter == null) {
                        val context = fragment.context
                        if (context != null) {
                            val resources = context.resources
                            if (resources != null) {
                                str = resources.getString(R.string.collect_id_no_nfc_scanner)
                            }
                        }
                        fragment.showErrorDialog(str)
                    } else {
                        val parentFm = fragment.parentFragmentManager
                        val context = fragment.context
                        if (context != null) {
                            val resources = context.resources
                            if (resources != null) {
                                str = resources.getString(R.string.collect_id_ready_to_scan_message)
                            }
                        }
                        val dialogTag = fragment.dialogTag
                        // The ready-to-scan dialog is shown on the parent fragment manager under
                        // the fragment's dialogTag. It has a title, an icon, the message and a
                        // cancel label.
                        val collectIdDialog = CollectIdDialog(
                            R.string.collect_id_ready_to_scan,
                            R.drawable.ic_collect_id_ready_to_scan,
                            str,
                            R.string.cancel, null
                        )
                        collectIdDialog.show(
                            parentFm,
                            dialogTag
                        )
                    }
                }
            }
        } else {
            val fragment2 = mnfcScanFragment
            if (fragment2 != null) {
                NavHostFragment.findNavController(fragment2).navigateUp()
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var ret = true
        // 61 is the binding variable id of the fragment.
        if (61 == variableId) {
            mnfcScanFragment = variable as NfcScanFragment?
            synchronized(this) {
                // Sets bit 0 and keeps any bit that is still pending, such as bit 1 before the
                // first bind.
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            // Any other variable id is refused by returning false.
            ret = false
        }
        return ret
    }

    companion object {
        // Views with ids mapped to their slots in the bound views array.
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ic_nfc_scan_image, 3)
            sViewsWithIds.put(R.id.ic_nfc_scan_title, 4)
            sViewsWithIds.put(R.id.ic_nfc_scan_description, 5)
            sViewsWithIds.put(R.id.ic_nfc_scan_description_supported_text, 6)
        }
    }
}
