/*
 * Binds a GssPaymentDetails item, a Boolean flag and an item click listener to a twelve-slot form
 * with four edit texts, three TextInputLayouts and a clickable divider. Each setter, and each
 * LiveData change reported through onFieldChange, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings then re-registers the item's LiveData objects and writes only the texts,
 * errors and tint whose bits are set. Three InverseBindingListener watchers copy typed text back
 * into the item's input LiveData. A full rebind (0x800) attaches those watchers, a
 * MaskSlots.CARD_NUMBER mask and the divider click callback.
 */
package app.databinding

import android.content.res.ColorStateList
import android.os.Build
import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.textfield.TextInputLayout
import app.address.GssPaymentDetails
import app.callback.ClickCallback
import app.chat.listeners.ItemClickListener
import app.binding2.TextViewBindings
import app.mask.MaskFormatter
import app.mask.slots.MaskSlots
import app.mask.watchers.MaskWatcher
import se.velrivik.pitch.utils.setGoneState

/**
 * Receives the already mapped view array and hands five of its slots to TextInputFormBinding,
 * which owns inputText, firstLayout, secondLayout, thirdLayout and errorText.
 */
class TextInputFormBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : TextInputFormBinding(
    bindingComponent, root, bindings[9] as AppCompatEditText, bindings[6] as TextInputLayout,
    bindings[2] as TextInputLayout, bindings[4] as TextInputLayout, bindings[1] as TextView
), ClickCallback.Listener {

    /**
     * Maps twelve slots; sViewsWithIds adds views that are found only by their id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds)
    )

    /**
     * Bits 0x1 to 0x80 stand for LiveData slots 0 to 7, 0x100 for the flag, 0x200 for the
     * listener, 0x400 for the item and 0x800 for a full rebind. init replaces the starting -1 with
     * 0x800.
     */
    var mDirtyFlags: Long = -1

    val mboundView0: RelativeLayout

    val titleView: TextView

    /**
     * Two-way field: its watcher writes into holderNameInput, and executeBindings writes
     * holderNameText back into it.
     */
    val secondEditText: AppCompatEditText

    val thirdEditText: AppCompatEditText

    val fourthEditText: AppCompatEditText

    val dividerView: View
    /**
     * Attached to dividerView on full rebinds, and it sends that view's clicks to onClick.
     */
    val mCallback12: ClickCallback

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * Although only 0x800 is set, every 0xCxx mask below contains it, so a full rebind recomputes
     * every value as well as reattaching the watchers and the mask.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x800L }
        requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and slot n sets bit 1
     * shl n. For example, slot 3 (cvvInput) sets 0x8 through onChangeField4. Only fieldId 0 counts
     * as a change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                    return true
                }
                return false
            }
            1 -> return onChangeField1(fieldId)
            2 -> return onChangeField2(fieldId)
            3 -> return onChangeField4(fieldId)
            4 -> return onChangeField3(fieldId)
            5 -> return onChangeField7(fieldId)
            6 -> return onChangeField6(fieldId)
            7 -> return onChangeField5(fieldId)
        }
        return false
    }

    fun onChangeField2(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    fun onChangeField4(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    fun onChangeField1(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    fun onChangeField3(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    fun onChangeField7(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    fun onChangeField6(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            return true
        }
        return false
    }

    fun onChangeField5(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            return true
        }
        return false
    }

    /**
     * Handles ids 78, 22 and 186; any other id returns false with no side effects.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (78 == variableId) {
            setFlag(variable as Boolean?)
        } else if (22 == variableId) {
            setSelectionListener(variable as ItemClickListener<GssPaymentDetails>?)
        } else if (186 == variableId) {
            setSelectedItem(variable as GssPaymentDetails?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * 0x100 lies outside 0xCFF, so a flag change alone skips reading the item and only updates the
     * root's visibility.
     */
    override fun setFlag(flag: Boolean?) {
        this.mFlag = flag
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
        notifyPropertyChanged(78)
        super.requestRebind()
    }

    override fun setSelectionListener(selectionListener: ItemClickListener<GssPaymentDetails>?) {
        this.mSelectionListener = selectionListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * 0x400 is in every 0xCxx mask, so a new item re-registers all eight LiveData slots and
     * refreshes every text and error.
     */
    override fun setSelectedItem(selectedItem: GssPaymentDetails?) {
        this.mSelectedItem = selectedItem
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
        notifyPropertyChanged(186)
        super.requestRebind()
    }

    /**
     * Copies inputText's current text into selectedItem.cvvInput; it does nothing when there is no
     * item or no cvvInput.
     */
    inner class FirstFieldWatcher : InverseBindingListener {
        override fun onChange() {
            // Inverse of: TextViewBindings.getTextString(inputText)
            val textViewBindingsgetTextStringinputTextgetString = TextViewBindings.getTextString(inputText)
            val selectedItem = mSelectedItem
            if (selectedItem != null) {
                val mSelectedItemGetCvvInput = selectedItem.cvvInput
                if (mSelectedItemGetCvvInput != null) {
                    mSelectedItemGetCvvInput.setValue(textViewBindingsgetTextStringinputTextgetString)
                }
            }
        }
    }

    /**
     * Works like FirstFieldWatcher but feeds holderNameInput from secondEditText.
     */
    inner class SecondFieldWatcher : InverseBindingListener {
        override fun onChange() {
            // Inverse of: TextViewBindings.getTextString(secondEditText)
            val textViewBindingsgetTextStringsecondEditTextgetString = TextViewBindings.getTextString(secondEditText)
            val selectedItem = mSelectedItem
            if (selectedItem != null) {
                val mSelectedItemGetHolderNameInput = selectedItem.holderNameInput
                if (mSelectedItemGetHolderNameInput != null) {
                    mSelectedItemGetHolderNameInput.setValue(textViewBindingsgetTextStringsecondEditTextgetString)
                }
            }
        }
    }

    /**
     * Feeds cardNumberInput from thirdEditText, the field that also carries the mask watcher.
     */
    inner class ThirdFieldWatcher : InverseBindingListener {
        override fun onChange() {
            // Inverse of: TextViewBindings.getTextString(thirdEditText)
            val textViewBindingsgetTextStringthirdEditTextgetString = TextViewBindings.getTextString(thirdEditText)
            val selectedItem = mSelectedItem
            if (selectedItem != null) {
                val mSelectedItemGetCardNumberInput = selectedItem.cardNumberInput
                if (mSelectedItemGetCardNumberInput != null) {
                    mSelectedItemGetCardNumberInput.setValue(textViewBindingsgetTextStringthirdEditTextgetString)
                }
            }
        }
    }

    val mFirstFieldWatcher: FirstFieldWatcher

    val mSecondFieldWatcher: SecondFieldWatcher

    val mThirdFieldWatcher: ThirdFieldWatcher

    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val pending = mDirtyFlags
            mDirtyFlags = 0
            pending
        }
        val flag = mFlag
        val selectedItem = mSelectedItem
        // safeUnbox turns a null flag into false; without 0x100 or 0x800 the value goes unused and
        // stays false.
        val flagB0 = if (dirtyFlags and 0x900L != 0L) ViewDataBinding.safeUnbox(flag) else false
        var cardNumberError: String? = null
        var cvvError: String? = null
        var cvvTint = 0
        var formattedName: String? = null
        var expiryError: String? = null
        var cvvText: String? = null
        var holderNameError: String? = null
        var cardNumberText: String? = null
        var expiryText: String? = null
        var holderNameText: String? = null
        // 0xCFF covers the eight LiveData bits plus the item and full-rebind bits, but not 0x100
        // or 0x200. For example, setSelectionListener alone sets 0x200, and nothing is read.
        if (dirtyFlags and 0xCFFL != 0L) {
            if (dirtyFlags and 0xC01L != 0L) {
                val cardNumberLiveData = selectedItem?.cardNumberLiveData
                // Registering under slot 0 ties this LiveData's updates to localFieldId 0; without
                // an item, null is registered for the slot.
                updateLiveDataRegistration(0, cardNumberLiveData)
                if (cardNumberLiveData != null) {
                    cardNumberError = cardNumberLiveData.value
                }
            }
            if (dirtyFlags and 0xC02L != 0L) {
                val cvvLiveData = selectedItem?.cvvLiveData
                updateLiveDataRegistration(1, cvvLiveData)
                if (cvvLiveData != null) {
                    cvvError = cvvLiveData.value
                }
                val noCvvError = cvvError == null
                if (dirtyFlags and 0xC02L != 0L) {
                    dirtyFlags = if (noCvvError) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }
                // With no error the tint uses R.color.divider, and with an error it uses
                // R.color.error; both are resolved against inputText.
                cvvTint = if (noCvvError) ViewDataBinding.getColorFromResource(inputText, R.color.divider) else ViewDataBinding.getColorFromResource(
                    inputText,
                    R.color.error
                )
            }
            // formattedName depends only on the item itself, so it is refreshed only on 0x400 or
            // 0x800.
            if (dirtyFlags and 0xC00L != 0L) {
                if (selectedItem != null) {
                    formattedName = selectedItem.formattedName()
                }
            }
            if (dirtyFlags and 0xC04L != 0L) {
                val expiryLiveData = selectedItem?.expiryLiveData
                updateLiveDataRegistration(2, expiryLiveData)
                if (expiryLiveData != null) {
                    expiryError = expiryLiveData.value
                }
            }
            if (dirtyFlags and 0xC08L != 0L) {
                val cvvInput = selectedItem?.cvvInput
                updateLiveDataRegistration(3, cvvInput)
                if (cvvInput != null) {
                    cvvText = cvvInput.value
                }
            }
            if (dirtyFlags and 0xC10L != 0L) {
                val holderNameLiveData = selectedItem?.holderNameLiveData
                updateLiveDataRegistration(4, holderNameLiveData)
                if (holderNameLiveData != null) {
                    holderNameError = holderNameLiveData.value
                }
            }
            if (dirtyFlags and 0xC20L != 0L) {
                val cardNumberInput = selectedItem?.cardNumberInput
                updateLiveDataRegistration(5, cardNumberInput)
                if (cardNumberInput != null) {
                    cardNumberText = cardNumberInput.value
                }
            }
            if (dirtyFlags and 0xC40L != 0L) {
                val expiryInput = selectedItem?.expiryInput
                updateLiveDataRegistration(6, expiryInput)
                if (expiryInput != null) {
                    expiryText = expiryInput.value
                }
            }
            if (dirtyFlags and 0xC80L != 0L) {
                val holderNameInput = selectedItem?.holderNameInput
                updateLiveDataRegistration(7, holderNameInput)
                if (holderNameInput != null) {
                    holderNameText = holderNameInput.value
                }
            }
        }
        if (dirtyFlags and 0xC02L != 0L) {
            // backgroundTintList needs API level LOLLIPOP or later; below that only the error text
            // in titleView is updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                inputText.backgroundTintList = ColorStateList.valueOf(cvvTint)
            }
            TextViewBindings.setTextIfChanged(titleView, cvvError)
        }
        if (dirtyFlags and 0xC08L != 0L) {
            TextViewBindings.setTextIfChanged(inputText, cvvText)
        }
        // Runs only on full rebinds, so watchers and the mask are attached once per invalidateAll,
        // not on every data change.
        if (dirtyFlags and 0x800L != 0L) {
            TextViewBindings.setTextWatcher(inputText, mFirstFieldWatcher)
            TextViewBindings.setTextWatcher(secondEditText, mSecondFieldWatcher)
            // Attach the card number mask to the third field
            val maskedView: TextView = thirdEditText
            val slots = MaskSlots.CARD_NUMBER
            // An empty filter array removes every InputFilter from the field before the mask
            // watcher is added.
            maskedView.setFilters(arrayOf<InputFilter>())
            val maskFormatter = MaskFormatter(slots)
            val maskWatcher = MaskWatcher(maskFormatter)
            maskWatcher.textView = maskedView
            maskWatcher.hideHead = false
            maskedView.removeTextChangedListener(maskWatcher)
            maskedView.addTextChangedListener(maskWatcher)
            maskWatcher.cachedMask = null
            maskWatcher.refresh()
            TextViewBindings.setTextWatcher(thirdEditText, mThirdFieldWatcher)
            dividerView.setOnClickListener(mCallback12)
        }
        if (dirtyFlags and 0x900L != 0L) {
            // The root's visibility follows the unboxed flag through setGoneState.
            mboundView0.setGoneState(flagB0)
        }
        if (dirtyFlags and 0xC80L != 0L) {
            TextViewBindings.setTextIfChanged(secondEditText, holderNameText)
        }
        if (dirtyFlags and 0xC20L != 0L) {
            TextViewBindings.setTextIfChanged(thirdEditText, cardNumberText)
        }
        if (dirtyFlags and 0xC40L != 0L) {
            TextViewBindings.setTextIfChanged(fourthEditText, expiryText)
        }
        // Each TextInputLayout receives its LiveData's current error value, passed through as is,
        // including null.
        if (dirtyFlags and 0xC04L != 0L) {
            firstLayout.setError(expiryError)
        }
        if (dirtyFlags and 0xC10L != 0L) {
            secondLayout.setError(holderNameError)
        }
        if (dirtyFlags and 0xC01L != 0L) {
            thirdLayout.setError(cardNumberError)
        }
        if (dirtyFlags and 0xC00L != 0L) {
            TextViewBindings.setTextIfChanged(errorText, formattedName)
        }
    }

    /**
     * Clicks come only from the divider's callback. The listener receives selectedItem even when
     * it is null, and nothing happens without a listener.
     */
    override fun onClick(sourceId: Int, view: View?) {
        // localize variables for thread safety
        val selectionListener = mSelectionListener
        val selectedItem = mSelectedItem
        if (selectionListener != null) {
            selectionListener.onItemClick(selectedItem)
        }
    }

    companion object {
        /**
         * Places the view with id guide_line_center at slot 11 of the twelve-slot array that
         * mapBindings fills.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.guide_line_center, 11)
        }
    }

    init {

        // Watchers, view fields and mCallback12 must all be assigned before the final
        // invalidateAll schedules the first executeBindings, which reads them.
        mFirstFieldWatcher = FirstFieldWatcher()
        mSecondFieldWatcher = SecondFieldWatcher()
        mThirdFieldWatcher = ThirdFieldWatcher()

        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.setTag(null)
        titleView = bindings[10] as TextView
        titleView.setTag(null)
        secondEditText = bindings[3] as AppCompatEditText
        secondEditText.setTag(null)
        thirdEditText = bindings[5] as AppCompatEditText
        thirdEditText.setTag(null)
        fourthEditText = bindings[7] as AppCompatEditText
        fourthEditText.setTag(null)
        dividerView = bindings[8] as View
        dividerView.setTag(null)
        inputText.setTag(null)
        firstLayout.setTag(null)
        secondLayout.setTag(null)
        thirdLayout.setTag(null)
        errorText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback12 = ClickCallback(this, 1)
        invalidateAll()
    }
}
