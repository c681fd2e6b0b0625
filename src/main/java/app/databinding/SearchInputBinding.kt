package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.ajansnaber.goztepe.BR
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import app.binding2.TextViewBindings
import app.onboarding5.BaseInputFragment
import callback.ClickCallback
import app.callback.ActionClickListener
import se.velrivik.pitch.utils.*

class SearchInputBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    _bindings: Array<Any?>
) : TextFieldBinding(component, root, _bindings[2] as AppCompatEditText),
    ActionClickListener.Listener,
    ClickCallback.Listener {

    // 4 slots: 0 root LinearLayout, 1 clearIcon, 2 editText, 3 actionButton.
    constructor(root: View, component: DataBindingComponent?) : this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null))

    // Writes the edited text back into the form's input text
    val inverseBindingListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val binding: TextFieldBinding = this@SearchInputBinding
            val text = TextViewBindings.getTextString(binding.textFields)
            val form = binding.formModel
            // Does nothing when there is no form or it has no inputText.
            if (form != null) {
                val inputText = form.inputText
                if (inputText != null) {
                    inputText.setValue(text)
                }
            }
        }
    }
    // Bits: 0x1 value of the form's liveData, 0x2 inputText, 0x4 formModel and 0x8 full rebind.
    var mDirtyFlags: Long = -1
    val clearIcon: AppCompatImageView
    val actionButton: MaterialButton
    val textWatcher: ActionClickListener
    val clickListener1: ClickCallback
    val clickListener3: ClickCallback

    init {
        this.textFields.setTag(null)
        (_bindings[0] as LinearLayout).setTag(null)
        clearIcon = _bindings[1] as AppCompatImageView
        clearIcon.setTag(null)
        actionButton = _bindings[3] as MaterialButton
        actionButton.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // handleClick switches on the click ids 1 and 3. Id 2 goes to onTextChanged.
        textWatcher = ActionClickListener(this, 2)
        clickListener1 = ClickCallback(this, 1)
        clickListener3 = ClickCallback(this, 3)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        var viewModelEditingDone: Boolean

        synchronized( this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val form: BaseInputFragment?
        form = formModel
        var _safeUnboxBoolean: Boolean
        var notRequired: Boolean
        var hintInt: Int
        var _viewModelInputTextValue: String?
        if (dirtyFlags and 0xfL != 0.toLong()) {
            if (dirtyFlags and 0xdL != 0.toLong()) {
                val viewModel: LiveData<*>?
                if (form != null) {
                    // The value of form.liveData is itself a LiveData. It is observed as field 0,
                    // and its Boolean is the editing-done flag, with null read as false.
                    viewModel = form.liveData.value as LiveData<*>?
                } else {
                    viewModel = null
                }
                updateLiveDataRegistration(0, viewModel)
                viewModelEditingDone = ViewDataBinding.safeUnbox(if (viewModel != null) viewModel.value as Boolean? else null)
                // The action button's gone state is the negation. For example, editing not done
                // gives true.
                _safeUnboxBoolean = ViewDataBinding.safeUnbox(!viewModelEditingDone)
            } else {
                viewModelEditingDone = false
                _safeUnboxBoolean = false
            }
            if (dirtyFlags and 0xcL != 0.toLong()) {
                val _viewModelEditingDone: Boolean
                if (form != null) {
                    // isRequired and position are read, not observed. They update only when
                    // formModel is set again or on a full rebind.
                    _viewModelEditingDone = form.isRequired
                    hintInt = form.position
                } else {
                    _viewModelEditingDone = false
                    hintInt = 0
                }
                notRequired = !_viewModelEditingDone
            } else {
                notRequired = false
                hintInt = 0
            }
            if (dirtyFlags and 0xeL != 0.toLong()) {
                val inputTextValue: LiveData<*>?
                inputTextValue = if (form != null) form.inputText else null
                updateLiveDataRegistration(1, inputTextValue)
                _viewModelInputTextValue = if (inputTextValue != null) inputTextValue.value as String? else null
            } else {
                _viewModelInputTextValue = null
            }
        } else {
            _safeUnboxBoolean = false
            notRequired = false
            hintInt = 0
            _viewModelInputTextValue = null
            viewModelEditingDone = false
        }
        if (dirtyFlags and 0xcL != 0.toLong()) {
            this.textFields.setHint(hintInt)
            this.clearIcon.setGoneState(notRequired)
        }
        if (dirtyFlags and 0xeL != 0.toLong()) {
            // On the first pass the text is set before the text watcher is attached below. That
            // way the initial value is not written back into inputText.
            TextViewBindings.setTextIfChanged(this.textFields, _viewModelInputTextValue)
        }
        // Listeners are attached only on a full rebind.
        if (dirtyFlags and 0x8L != 0.toLong()) {
            this.textFields.setEditorActionListener(textWatcher)
            TextViewBindings.setTextWatcher(this.textFields, inverseBindingListener)
            this.clearIcon.setOnClickListener(clickListener1)
            this.actionButton.setOnClickListener(clickListener3)
        }
        if (dirtyFlags and 0xdL != 0.toLong()) {
            val view: View = this.textFields
            // The tag is written only when the editing-done flag differs from the stored one.
            if (view.getTag(R.id.tag_allow_actions) != viewModelEditingDone) {
                view.setTag(R.id.tag_allow_actions, viewModelEditingDone)
            }
            this.actionButton.setGoneState(_safeUnboxBoolean)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized( this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized( this) {
            mDirtyFlags = 0x8
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != BR._all) {
                    return false
                }
                synchronized( this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
            1 -> return onChangeViewModelInputText(fieldId)
        }
        return false
    }

    fun onChangeViewModelInputText(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized( this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 61 is the binding id of the form model variable
        if (61 == variableId) {
            formModel = variable as BaseInputFragment?
            synchronized( this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // This is reached through textWatcher, which is attached as the editor action listener. The id
    // is not checked.
    override fun onEditorAction(callbackId: Int, s: CharSequence?) {
        val form: BaseInputFragment?
        form = formModel
        form?.onEditingDone()
    }

    // Id 1 (clear icon) submits the input. Id 3 (action button) ends editing.
    override fun onClick(callbackId: Int, view: View) {
        val form: BaseInputFragment?
        when (callbackId) {
            1 -> {
                form = formModel
                if (form != null) {
                    form.onInputSubmitted()
                }
                return
            }
            3 -> {
                form = formModel
                if (form != null) {
                    form.onEditingDone()
                }
                return
            }
        }
    }
}
