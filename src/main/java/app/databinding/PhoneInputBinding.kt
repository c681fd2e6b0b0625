/*
 * Binds a phone-number and one-time-code entry screen to a PhoneAnswerInputFragment held in
 * mViewModel. A new view model (through setVariable) or a LiveData update (through onFieldChange)
 * ORs a bit into dirtyFlags and asks for a rebind. executeBindings takes a snapshot of those bits
 * under the lock and clears them, re-reads only the values whose bits are set, and writes the
 * results into the views. Two inverse listeners copy typed text back into the phone view model.
 * Click and editor-action callbacks carry an integer source id, and onClick or onEditorAction
 * switches on that id to call back into the current view model.
 */
package app.databinding

import se.velrivik.pitch.utils.AppConfig

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsEvents
import app.binding2.TextViewBindings
import app.callback.ClickCallback
import app.callback.ActionClickListener
import app.onboarding5.CountrySelectedHandler
import app.onboarding5.PhoneAnswerInputFragment
import app.ui.handlers.CountryPickerDialogFragment
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.model.entities.response.onboarding.Step
import app.config.AppSettings
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.setEditorActionListener
import se.velrivik.pitch.utils.setEnabledState
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setHtmlText

/**
 * Receives the 12-slot array filled by mapBindings and passes fixed slots to the superclass view
 * fields. Slots 4 and 7 are taken in init, and slot 9 (til_phone in VIEWS) is not read here.
 */
class PhoneInputBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : AccountFormBinding(
    bindingComponent,
    view,
    os[8] as MaterialButton?,
    os[0] as LinearLayout?,
    os[2] as AppCompatTextView?,
    os[1] as TextView?,
    os[10] as LinearLayout?,
    os[11] as AppCompatTextView?,
    os[6] as AppCompatEditText?,
    os[3] as AppCompatEditText?,
    os[5] as LinearLayout?
), ClickCallback.Listener, ActionClickListener.Listener {

    /**
     * mapBindings walks the inflated view tree and fills the 12 slots, both from tagged views and
     * from the id-to-slot table in VIEWS.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 12, null, VIEWS)
    )

    /**
     * Two-way binding that copies emailValue's text into phoneViewModel.phoneNumber. If viewModel,
     * phoneViewModel or the LiveData is null, the edit is dropped without error.
     */
    val phoneTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val p = TextViewBindings.getTextString(emailValue)
            val viewModel = mViewModel
            if (viewModel != null) {
                val phoneViewModel = viewModel.phoneViewModel
                if (phoneViewModel != null) {
                    val data = phoneViewModel.phoneNumber
                    if (data != null) {
                        // Slot 0 is registered on this same LiveData, so the write comes back
                        // through onFieldChange as bit 0x1, and the next rebind passes the value
                        // to emailValue through setTextIfChanged.
                        data.value = p
                    }
                }
            }
        }
    }
    /**
     * Two-way binding that copies passwordValue's text into phoneViewModel.countryCode, with the
     * same silent drop on any null link.
     */
    val codeTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val p = TextViewBindings.getTextString(passwordValue)
            val viewModel = mViewModel
            if (viewModel != null) {
                val phoneViewModel = viewModel.phoneViewModel
                if (phoneViewModel != null) {
                    val data = phoneViewModel.countryCode
                    if (data != null) {
                        data.value = p
                    }
                }
            }
        }
    }

    // Bits 0x1-0x40 mark observed LiveData fields, 0x80 the view model, 0x100 a full rebind.
    var dirtyFlags: Long = -1

    val helpText: AppCompatTextView
    val resendText: AppCompatTextView
    /**
     * Each callback carries a source id from 1 to 6, which onClick or onEditorAction switches on;
     * ids 2 and 4 are editor-action listeners, and 1, 3, 5 and 6 are click listeners.
     */
    val countryPickerListener: ClickCallback
    val resendClickListener: ClickCallback
    val countryClickListener: ClickCallback
    val codeActionListener: ActionClickListener
    val nextClickListener: ActionClickListener
    val backClickListener: ClickCallback

    /**
     * Clears the tags that mapBindings used to find views and tags the root with this binding. It
     * then builds all callbacks before invalidateAll, because the first full bind attaches them to
     * the views.
     */
    init {
        action.tag = null
        actionsHeader.tag = null
        infoText.tag = null
        alreadyHaveAnAccount.tag = null
        emailValue.tag = null
        passwordValue.tag = null
        helpText = os[4] as AppCompatTextView
        helpText.tag = null
        resendText = os[7] as AppCompatTextView
        resendText.tag = null
        socialButtons.tag = null
        view.setTag(R.id.dataBinding, this)
        countryPickerListener =
            ClickCallback(this, 1)
        nextClickListener =
            ActionClickListener(this, 4)
        resendClickListener =
            ClickCallback(this, 5)
        codeActionListener =
            ActionClickListener(this, 2)
        backClickListener =
            ClickCallback(this, 6)
        countryClickListener =
            ClickCallback(this, 3)
        invalidateAll()
    }

    /**
     * Replaces the bits rather than ORing them. Every input mask tested in executeBindings
     * contains 0x100, so the next pass recomputes every value and reattaches all listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Reports pending work while any bit is set; executeBindings clears every bit at its start.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings, and
     * each slot maps to one bit; for example, slot 4 (countryCode) sets 0x10. Only fieldId 0, a
     * change of the whole value, marks a bit, and any other id returns false, so no rebind is
     * scheduled.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        changed = true
                    }
                }
                changed
            }
            // By executeBindings, slot 1 holds resendEnabled, slots 2 and 6 both hold isLoading,
            // slot 3 holds canSubmit and slot 5 holds selectedCountry, whatever the handler names
            // say.
            1 -> onChangeSubmitting(fieldId)
            2 -> onChangeIsValid(fieldId)
            3 -> onChangeFlag(fieldId)
            4 -> onChangeMessage(fieldId)
            5 -> onChangeCountry(fieldId)
            6 -> onChangeIsLoading(fieldId)
            else -> false
        }
    }

    /**
     * Each handler of this kind ORs one bit under the lock and returns true so a rebind is
     * scheduled; the bits run from 0x2 to 0x40 in slot order.
     */
    fun onChangeSubmitting(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeIsValid(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeFlag(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeMessage(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeCountry(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeIsLoading(
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 61 is accepted. It stores the view model and sets 0x80, which every
     * LiveData mask in executeBindings contains, so every observed field is re-read and
     * re-registered against the new model. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (61 == variableId) {
            // A non-null value of any other type makes this cast throw ClassCastException.
            mViewModel = variable as PhoneAnswerInputFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Taking the snapshot and clearing it inside one lock means a change that arrives during this
     * pass sets bits for the next pass and is not lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        var step: Step? = null
        var isOtpStep = false
        var isPhoneStep = false
        var phoneLayoutVisibility = View.VISIBLE
        var canSubmit = false
        var phoneNumber: String? = null
        var resendHidden = false
        var notLoading = false
        var countryCode: String? = null
        var countryFlag: String? = null
        var countryDial: String? = null
        var countryFlagEmpty = false
        var countryNumberEmpty = false
        var isLoading = false
        // 0x1FF covers the nine input bits. Higher bits are added only to the local copy and
        // decide which derived values below are computed.
        if (dirtyFlags and 0x1FFL != 0L) {
            // currentStep is read directly rather than observed, so the step-dependent views
            // refresh only when the view model is set or on a full rebind.
            if (dirtyFlags and 0x180L != 0L) {
                if (viewModel != null) {
                    step = viewModel.currentStep
                }
                isOtpStep = step == Step.INPUT_OTP_NUMBER
                isPhoneStep = step == Step.INPUT_PHONE_NUMBER
                if (dirtyFlags and 0x180L != 0L) {
                    dirtyFlags = if (isOtpStep) {
                        dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags or 0x2000L
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so socialButtons shows only on the OTP
                // step.
                phoneLayoutVisibility = if (isOtpStep) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x188L != 0L) {
                val data = viewModel?.canSubmit
                // Re-registering slot 3 against the current LiveData (or clearing it when null) is
                // what sends later canSubmit changes to bit 0x8. With a null view model, safeUnbox
                // gives false, so the action is disabled.
                updateLiveDataRegistration(3, data)
                canSubmit = ViewDataBinding.safeUnbox(data?.value as Boolean?)
            }
            if (dirtyFlags and 0x1F7L != 0L) {
                val phoneViewModel = viewModel?.phoneViewModel
                if (dirtyFlags and 0x181L != 0L) {
                    val data = phoneViewModel?.phoneNumber
                    updateLiveDataRegistration(0, data)
                    phoneNumber = data?.value as String?
                }
                if (dirtyFlags and 0x182L != 0L) {
                    val data = phoneViewModel?.resendEnabled
                    updateLiveDataRegistration(1, data)
                    // Inverts resendEnabled. A null value unboxes to false, so resendHidden
                    // becomes true.
                    resendHidden = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(data?.value as Boolean?))
                }
                if (dirtyFlags and 0x184L != 0L) {
                    val data = phoneViewModel?.isLoading
                    updateLiveDataRegistration(2, data)
                    notLoading = !ViewDataBinding.safeUnbox(data?.value as Boolean?)
                    if (dirtyFlags and 0x184L != 0L) {
                        // When not loading, bits 0x400 and 0x1000 force the step to be read below
                        // even if the step block above did not run. For example, if only 0x4 is
                        // set and loading turns false, isOtpStep and isPhoneStep are still
                        // computed, and the enabled states at the end of the method use them.
                        dirtyFlags = if (notLoading) {
                            dirtyFlags or 0x400L or 0x1000L
                        } else {
                            dirtyFlags or 0x200L or 0x800L
                        }
                    }
                }
                if (dirtyFlags and 0x190L != 0L) {
                    val data = phoneViewModel?.countryCode
                    updateLiveDataRegistration(4, data)
                    countryCode = data?.value as String?
                }
                if (dirtyFlags and 0x1A0L != 0L) {
                    val data = phoneViewModel?.selectedCountry
                    updateLiveDataRegistration(5, data)
                    // A null country leaves both the flag and the dial code null, so both empty
                    // markers become true.
                    val country = data?.value as Country?
                    if (country != null) {
                        countryFlag = country.emojiFlag
                        countryDial = country.dialCode
                    }
                    countryFlagEmpty = countryFlag == null
                    countryNumberEmpty = countryDial == null
                    if (dirtyFlags and 0x1A0L != 0L) {
                        dirtyFlags = dirtyFlags or (if (countryFlagEmpty) 0x10000L else 0x8000L)
                    }
                    if (dirtyFlags and 0x1A0L != 0L) {
                        dirtyFlags = dirtyFlags or (if (countryNumberEmpty) 0x40000L else 0x20000L)
                    }
                }
                // Slot 6 registers the same isLoading LiveData as slot 2, so a change can mark
                // both 0x4 and 0x40. This copy feeds only the action's gone state.
                if (dirtyFlags and 0x1C0L != 0L) {
                    val data = phoneViewModel?.isLoading
                    updateLiveDataRegistration(6, data)
                    isLoading = ViewDataBinding.safeUnbox(data?.value as Boolean?)
                }
            }
        }
        var title: String? = null
        // Runs only on a full rebind. If legalLinks returns null, both format arguments stay null;
        // otherwise the terms URL is passed before the privacy URL.
        if (dirtyFlags and 0x100L != 0L) {
            val links = AppConfig.legalLinks()
            var privacyUrl: String? = null
            var termsUrl: String? = null
            if (links != null) {
                privacyUrl = links.privacyUrl()
                termsUrl = links.termsUrl()
            }
            title = alreadyHaveAnAccount.resources.getString(
                R.string.by_inputing_phone_you_agree_to_terms,
                termsUrl, privacyUrl
            )
        }
        // Reached through the bits set at the notLoading branch. The step is read again here
        // because the earlier read happens only under 0x180.
        if (dirtyFlags and 0x1400L != 0L) {
            if (viewModel != null) {
                step = viewModel.currentStep
            }
            if (dirtyFlags and 0x400L != 0L) {
                isOtpStep = step == Step.INPUT_OTP_NUMBER
                if (dirtyFlags and 0x180L != 0L) {
                    dirtyFlags = dirtyFlags or (if (isOtpStep) 0x4000L else 0x2000L)
                }
            }
            if (dirtyFlags and 0x1000L != 0L) {
                isPhoneStep = step == Step.INPUT_PHONE_NUMBER
            }
        }
        var countryText: String? = null
        if (dirtyFlags and 0x1A0L != 0L) {
            // With no country, both placeholders are empty and the text is a single space. A dial
            // code "+1" with no flag gives " +1".
            countryText = String.format(
                "%s %s",
                if (countryFlagEmpty) "" else countryFlag,
                if (countryNumberEmpty) "" else countryDial
            )
        }
        var phoneEnabled = false
        var codeEnabled = false
        if (dirtyFlags and 0x184L != 0L) {
            // While loading, both values stay false. Otherwise phoneEnabled follows the phone step
            // and codeEnabled follows the OTP step.
            phoneEnabled = if (notLoading) isPhoneStep else false
            codeEnabled = if (!notLoading) false else isOtpStep
        }
        if (dirtyFlags and 0x188L != 0L) {
            action.setEnabledState(canSubmit)
        }
        if (dirtyFlags and 0x1C0L != 0L) {
            action.setGoneState(isLoading)
        }
        // Listeners are attached only on a full rebind. They read mViewModel when they fire, so
        // they keep working after setVariable swaps the view model.
        if (dirtyFlags and 0x100L != 0L) {
            action.setOnClickListener(backClickListener)
            infoText.setOnClickListener(countryPickerListener)
            alreadyHaveAnAccount.setHtmlText(title, null)
            emailValue.setEditorActionListener(nextClickListener)
            // Connects the inverse listener so that edits in emailValue flow back to phoneNumber;
            // the next line does the same for passwordValue and countryCode.
            TextViewBindings.setTextWatcher(emailValue, phoneTextWatcher)
            passwordValue.setEditorActionListener(codeActionListener)
            TextViewBindings.setTextWatcher(passwordValue, codeTextWatcher)
            helpText.setOnClickListener(countryClickListener)
            resendText.setOnClickListener(resendClickListener)
        }
        if (dirtyFlags and 0x1A0L != 0L) {
            TextViewBindings.setTextIfChanged(infoText, countryText)
        }
        if (dirtyFlags and 0x184L != 0L) {
            emailValue.isEnabled = codeEnabled
            passwordValue.isEnabled = phoneEnabled
        }
        if (dirtyFlags and 0x181L != 0L) {
            // phoneNumber and countryCode are the same LiveData that the inverse listeners write,
            // so typed text round-trips back into its own field.
            TextViewBindings.setTextIfChanged(emailValue, phoneNumber)
        }
        if (dirtyFlags and 0x190L != 0L) {
            TextViewBindings.setTextIfChanged(passwordValue, countryCode)
        }
        if (dirtyFlags and 0x180L != 0L) {
            // Both visibilities depend only on the step, so they share the 0x180 mask.
            helpText.setGoneState(isPhoneStep)
            socialButtons.visibility = phoneLayoutVisibility
        }
        if (dirtyFlags and 0x182L != 0L) {
            resendText.setGoneState(resendHidden)
        }
    }

    // callback impls
    override fun onEditorAction(sourceId: Int, text: CharSequence?) {
        // Ids 2 and 4 both call submit, so the editor action on either field submits. A null view
        // model or any other id does nothing.
        val viewModel: PhoneAnswerInputFragment?
        when (sourceId) {
            2 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.submit()
                }
            }
            4 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.submit()
                }
            }
            else -> {
            }
        }
    }

    /**
     * The country picker (id 1) opens only on the phone step, and resend (id 5) works only on the
     * OTP step. Id 3 records a help event and notifies helpRequested. Id 6, the listener attached
     * to action, calls submit.
     */
    override fun onClick(sourceId: Int, parent: View) {
        val viewModel: PhoneAnswerInputFragment?
        when (sourceId) {
            1 -> {
                viewModel = this.mViewModel
                if (viewModel != null && viewModel.currentStep == Step.INPUT_PHONE_NUMBER) {
                    CountryPickerDialogFragment.Launcher.show(
                        viewModel.parentFragmentManager,
                        CountrySelectedHandler(viewModel)
                    )
                }
            }
            3 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    AnalyticsEvents.helpEvent.track(androidx.activity.u.h)
                    viewModel.answersViewModel.helpRequested.notify()
                }
            }
            5 -> {
                viewModel = this.mViewModel
                if (viewModel != null && viewModel.currentStep == Step.INPUT_OTP_NUMBER) {
                    // The resend timer is started before resendRequested is notified.
                    viewModel.phoneViewModel.startResendTimer()
                    viewModel.answersViewModel.resendRequested.notify()
                }
            }
            6 -> {
                viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.submit()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Maps view ids that carry no binding tag to slots 9 to 11 for mapBindings; slots 10 and 11 go
     * to the superclass fields.
     */
    companion object {
        @JvmField
        val VIEWS: SparseIntArray
        init {
            val viewUp = SparseIntArray()
            VIEWS = viewUp
            VIEWS.put(R.id.til_phone, 9)
            VIEWS.put(R.id.error, 10)
            VIEWS.put(R.id.errorMessage, 11)
        }
    }
}
