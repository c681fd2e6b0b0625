/*
 * Binds the phone login bottom sheet to its fragment and to the fragment's PhoneLoginViewModel.
 * executeBindings reads eight LiveData values from the view model and registers an observer on
 * each under local ids 0 to 7, then writes them into texts, visibility and enabled states.
 * onFieldChange maps each observer's change to one bit of dirtyFlags, so the next pass re-reads
 * only that value. Bit 0x100 marks a new fragment and bit 0x200 a full refresh, which also
 * attaches every listener. Clicks, the keyboard action and typed text come back through onClick,
 * onEditorAction and textWatcher, which call into the fragment and the view model.
 */
package app.databinding

import android.content.res.Resources
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding2.TextViewBindings
import app.callback.ClickCallback
import app.callback.ActionClickListener
import app.login.CountrySelectedHandler
import app.login.LoginBottomSheetFragmentArgs
import app.login2.PhoneLoginViewModel
import app.ui.handlers.CountryPickerDialogFragment
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.ui.custom.forzaotptextview.ForzaOtpTextView
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment
import se.velrivik.pitch.utils.setEditorActionListener
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setInvisible
import se.velrivik.pitch.utils.setVisible
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams

class LoginBottomSheetBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : LoginBottomSheetBinding(bindingComponent, root, bindings[1] as AppCompatImageButton, bindings[5] as TextView, bindings[13] as ConstraintLayout, bindings[3] as MaterialButton, bindings[4] as AppCompatEditText, bindings[19] as LinearLayout, bindings[21] as ForzaOtpTextView, bindings[6] as TextView, bindings[8] as TextView, bindings[18] as LinearLayout, bindings[17] as FrameLayout), ClickCallback.Listener, ActionClickListener.Listener {

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds))

    // Pushes the typed phone number back into the view model
    val textWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // The text is read at change time; when the fragment, its view model or phoneNumber is
            // null, the typed value is dropped.
            val textValue: String? = TextViewBindings.getTextString(phoneInput)

            val fragment: LoginBottomSheetFragment? = this@LoginBottomSheetBinding2.fragment
            if (fragment != null) {
                val loginViewModel: PhoneLoginViewModel? = fragment.loginViewModel
                if (loginViewModel != null) {
                    val phoneNumber = loginViewModel.phoneNumber
                    if (phoneNumber != null) {
                        // This write triggers the observer under local id 6, which sets bit 0x40,
                        // so the next pass writes the same value back into phoneInput.
                        phoneNumber.setValue(textValue)
                    }
                }
            }
        }
    }

    /**
     * Bits 0x1 to 0x80 each stand for one LiveData, in order timerText, sendingOtp for the button,
     * sendingOtp for the hint, resendEnabled, verifiedEvents, formattedPhone, phoneNumber and
     * selectedCountry; 0x100 marks a new fragment and 0x200 a full refresh. invalidateAll in init
     * replaces the starting value with 0x200.
     */
    var dirtyFlags: Long = -1L
    val helpButton: MaterialButton
    val hintText: TextView
    val legalText: AppCompatTextView

    val progressBar: ProgressBar
    val switchButton: MaterialButton
    val otpChangeListener: ActionClickListener

    val helpListener: ClickCallback

    val closeListener: ClickCallback
    val switchListener: ClickCallback
    val submitListener: ClickCallback

    val confirmButton: MaterialButton

    val backListener: ClickCallback

    init {
        this.closeButton.setTag(null)
        this.subtitleText.setTag(null)
        this.submitButton.setTag(null)
        this.phoneInput.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        // Views the superclass does not take are pulled from the bindings array at the slots
        // mapBindings filled.
        this.legalText = bindings[10] as AppCompatTextView
        this.legalText.setTag(null)
        this.confirmButton = bindings[11] as MaterialButton
        this.confirmButton.setTag(null)
        this.progressBar = bindings[12] as ProgressBar
        this.progressBar.setTag(null)
        this.hintText = bindings[2] as TextView
        this.hintText.setTag(null)
        this.switchButton = bindings[7] as MaterialButton
        this.switchButton.setTag(null)
        this.helpButton = bindings[9] as MaterialButton
        this.helpButton.setTag(null)
        this.titleText.setTag(null)
        this.helperText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Each id here is the sourceId later passed to onClick or onEditorAction; id 3 is the only
        // ActionClickListener.
        this.backListener = ClickCallback(this, 1)
        this.closeListener = ClickCallback(this, 2)
        this.otpChangeListener = ActionClickListener(this, 3)
        this.switchListener = ClickCallback(this, 4)
        this.helpListener = ClickCallback(this, 5)
        this.submitListener = ClickCallback(this, 6)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock, so changes arriving mid-pass set new
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val fragment: LoginBottomSheetFragment? = this.fragment
        var countryText: String? = null
        var spannedEditedPhone: SpannableString? = null
        var isBackVisible = false
        var sendingOtp = false
        var hintString: String? = null
        var isSwitchGone = false
        var isInputEnabled = false
        var subtitleString: String? = null
        var phoneNumber: String? = null
        var countryFlag: String? = null
        var countryCode: String? = null
        var isFlagNull = false
        var isDialCodeNull = false
        var timerText: String? = null
        var resendEnabled = false
        // Every mask below lies within 0x3ff, so when none of these bits is set, nothing is read
        // or written.
        if (dirtyFlags and 0x3ffL != 0L) {
            // Navigation args and the legal text depend only on the fragment, so this block runs
            // on 0x100 or 0x200 alone.
            if (dirtyFlags and 0x300L != 0L) {
                var navArgs: LoginBottomSheetFragmentArgs? = null
                if (fragment != null) {
                    navArgs = fragment.navArgs
                    spannedEditedPhone = fragment.notReceivedCodeText
                }
                val onboardingParams: OpenLoginParams? = if (navArgs != null) navArgs.params else null
                // The close button shows unless the params mark login as required; missing args or
                // params count as not required, so it shows.
                isBackVisible = !(if (onboardingParams != null) onboardingParams.isRequired else false)
            }
            val loginViewModel: PhoneLoginViewModel? = if (fragment != null) fragment.loginViewModel else null
            // Each block below tests its own bit plus 0x100 and 0x200. Example: a timer update
            // sets bit 1, mask 0x301 matches, so only timerText is re-read and only helperText's
            // text is set later.
            if (dirtyFlags and 0x301L != 0L) {
                val timerTextData: LiveData<*>? = if (loginViewModel != null) loginViewModel.timerText else null
                // The observer for local id 0 is moved onto this LiveData, so a new view model
                // replaces the old subscription; its changes reach onFieldChange as id 0.
                updateLiveDataRegistration(0, timerTextData)
                timerText = if (timerTextData != null) timerTextData.value as String? else null
            }
            if (dirtyFlags and 0x302L != 0L) {
                val sendingOtpData: LiveData<*>? = if (loginViewModel != null) loginViewModel.sendingOtp else null
                updateLiveDataRegistration(1, sendingOtpData)
                // safeUnbox turns null into false, so a missing view model or an unset value reads
                // as not sending.
                sendingOtp = ViewDataBinding.safeUnbox(if (sendingOtpData != null) sendingOtpData.value as Boolean? else null)
            }
            val hintFlags = dirtyFlags and 0x304L
            if (hintFlags != 0L) {
                val sendingOtpHintData: LiveData<*>? = if (loginViewModel != null) loginViewModel.sendingOtp else null
                // The same sendingOtp LiveData is observed a second time under local id 2, so each
                // change sets bit 4 as well as bit 2 and also refreshes the hint.
                updateLiveDataRegistration(2, sendingOtpHintData)
                val isOtpHint = ViewDataBinding.safeUnbox(if (sendingOtpHintData != null) sendingOtpHintData.value as Boolean? else null)
                if (hintFlags != 0L) {
                    // Records in the local copy which hint branch was taken: 2048 when sending
                    // OTP, 1024 otherwise.
                    dirtyFlags = dirtyFlags or if (isOtpHint) 2048L else 1024L
                }
                val resources: Resources
                val hintId: Int
                if (isOtpHint) {
                    resources = this.hintText.resources
                    hintId = R.string.hint_enter_otp
                } else {
                    resources = this.hintText.resources
                    hintId = R.string.hint_enter_phone
                }
                hintString = resources.getString(hintId)
            }
            if (dirtyFlags and 0x308L != 0L) {
                val resendEnabledData: LiveData<*>? = if (loginViewModel != null) loginViewModel.resendEnabled else null
                updateLiveDataRegistration(3, resendEnabledData)
                resendEnabled = ViewDataBinding.safeUnbox(if (resendEnabledData != null) resendEnabledData.value as Boolean? else null)
                // The switch's gone flag is the inverse of resendEnabled; a null value unboxes to
                // false, so the switch is flagged gone.
                isSwitchGone = ViewDataBinding.safeUnbox(!resendEnabled)
            }
            if (dirtyFlags and 0x310L != 0L) {
                val verifiedEvents: LiveData<*>? = if (loginViewModel != null) loginViewModel.verifiedEvents else null
                updateLiveDataRegistration(4, verifiedEvents)
                // A null verifiedEvents unboxes to false, so the input stays enabled until a true
                // value arrives.
                isInputEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(if (verifiedEvents != null) verifiedEvents.value as Boolean? else null))
            }
            if (dirtyFlags and 0x320L != 0L) {
                val formattedPhoneData: LiveData<*>? = if (loginViewModel != null) loginViewModel.formattedPhone else null
                updateLiveDataRegistration(5, formattedPhoneData)
                val formattedPhone: String? = if (formattedPhoneData != null) formattedPhoneData.value as String? else null
                // formattedPhone may be null; it is passed unchanged as the argument of the
                // subtitle string.
                subtitleString = this.subtitleText.resources.getString(R.string.onboarding_login_confirm_otp_subtitle, formattedPhone)
            }
            if (dirtyFlags and 0x340L != 0L) {
                val phoneNumberData: LiveData<*>? = if (loginViewModel != null) loginViewModel.phoneNumber else null
                updateLiveDataRegistration(6, phoneNumberData)
                phoneNumber = if (phoneNumberData != null) phoneNumberData.value as String? else null
            }
            val countryFlags = dirtyFlags and 0x380L
            if (countryFlags != 0L) {
                val selectedCountry: LiveData<*>? = if (loginViewModel != null) loginViewModel.selectedCountry else null
                updateLiveDataRegistration(7, selectedCountry)
                val country: Country? = if (selectedCountry != null) selectedCountry.value as Country? else null
                // A null country leaves both flag and dial code null, which the null checks below
                // record.
                if (country != null) {
                    countryFlag = country.emojiFlag
                    countryCode = country.dialCode
                }
                isFlagNull = countryFlag == null
                isDialCodeNull = countryCode == null
                if (countryFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isFlagNull) 8192L else 4096L
                }
                if (dirtyFlags and 0x380L != 0L) {
                    dirtyFlags = dirtyFlags or if (isDialCodeNull) 32768L else 16384L
                }
            }
        }
        val countryTextFlags = dirtyFlags and 0x380L
        if (countryTextFlags != 0L) {
            // Null parts become empty strings. Example: flag F with dial code +46 gives "F +46",
            // and no country gives a single space.
            countryText = String.format("%s %s", if (isFlagNull) "" else countryFlag, if (isDialCodeNull) "" else countryCode)
        }
        if (dirtyFlags and 0x300L != 0L) {
            this.closeButton.setVisible(isBackVisible)
            // legalText shows the fragment's notReceivedCodeText and is refreshed only when the
            // fragment changes or on a full refresh.
            TextViewBindings.setText(this.legalText, spannedEditedPhone)
        }
        if (dirtyFlags and 0x200L != 0L) {
            // Listeners are attached only on a full refresh. A new fragment alone does not need
            // them again, because each listener looks up this.fragment when the event fires.
            this.closeButton.setOnClickListener(this.backListener)
            // submitButton uses callback id 2, which opens the country picker in handleCallback.
            this.submitButton.setOnClickListener(this.closeListener)
            // Submitting text fires callback 3, which onEditorAction turns into
            // sendOtp(false).
            this.phoneInput.setEditorActionListener(this.otpChangeListener)
            TextViewBindings.setTextWatcher(this.phoneInput, this.textWatcher)
            // LinkMovementMethod lets link spans in the legal text respond to taps.
            this.legalText.setMovementMethod(LinkMovementMethod.getInstance())
            this.confirmButton.setOnClickListener(this.submitListener)
            this.switchButton.setOnClickListener(this.switchListener)
            this.helpButton.setOnClickListener(this.helpListener)
        }
        if (dirtyFlags and 0x320L != 0L) {
            TextViewBindings.setText(this.subtitleText, subtitleString)
        }
        if (countryTextFlags != 0L) {
            TextViewBindings.setText(this.submitButton, countryText)
        }
        if (dirtyFlags and 0x310L != 0L) {
            // The input's enabled state and the progress bar both follow the negated
            // verifiedEvents value, so they change together.
            this.phoneInput.setEnabled(isInputEnabled)
            this.progressBar.setGoneState(isInputEnabled)
        }
        if (dirtyFlags and 0x340L != 0L) {
            TextViewBindings.setText(this.phoneInput, phoneNumber)
        }
        if (dirtyFlags and 0x302L != 0L) {
            this.confirmButton.setGoneState(sendingOtp)
        }
        if (dirtyFlags and 0x304L != 0L) {
            TextViewBindings.setText(this.hintText, hintString)
        }
        if (dirtyFlags and 0x308L != 0L) {
            this.switchButton.setGoneState(isSwitchGone)
            // titleText and helperText swap places with the switch button. They show while
            // resend is disabled, with helperText carrying the timer.
            this.titleText.setGoneState(resendEnabled)
            this.helperText.setInvisible(resendEnabled)
        }
        if (dirtyFlags and 0x301L != 0L) {
            TextViewBindings.setText(this.helperText, timerText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // Returns true while any bit, including the fragment and full-refresh bits, is waiting for
        // executeBindings.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x200 alone is enough, because every mask in executeBindings includes it; the next
            // pass re-reads all values and attaches the listeners again.
            this.dirtyFlags = 512L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the id given to updateLiveDataRegistration. Only fieldId 0, a change of
        // the whole value, sets a bit, and returning true makes the binding schedule a rebind.
        when (localFieldId) {
            0 -> {
                var changed = false
                // Id 0 is handled inline and sets bit 1 for timerText; ids 1 to 7 go to helpers
                // that each set their own bit.
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeLoginViewModelSendingOtp(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onChangeLoginViewModelSendingOtpHint(fieldId)
            }
            3 -> {
                `object` as MutableLiveData<*>?
                return onChangeLoginViewModelResendEnabled(fieldId)
            }
            4 -> {
                `object` as MutableLiveData<*>?
                return onChangeLoginViewModelVerifiedEvents(fieldId)
            }
            5 -> {
                `object` as LiveData<*>?
                return onChangeLoginViewModelFormattedPhone(fieldId)
            }
            6 -> {
                `object` as MutableLiveData<*>?
                return onChangeLoginViewModelPhoneNumber(fieldId)
            }
            7 -> {
                `object` as MutableLiveData<*>?
                return onChangeLoginViewModelSelectedCountry(fieldId)
            }
            else -> return false
        }
    }

    /**
     * sourceId matches the ids given to the ClickCallback fields in init. Id 3 is a text callback
     * and goes to onEditorAction. Every branch does nothing when the fragment is null.
     */
    override fun onClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {
                val fragment: Fragment? = this.fragment
                if (fragment != null) {
                    val activity: ComponentActivity? = fragment.activity
                    if (activity != null) {
                        activity.onBackPressed()
                    }
                }
            }
            2 -> {
                val fragment2: LoginBottomSheetFragment? = this.fragment
                if (fragment2 != null) {
                    val parentFragmentManager = fragment2.parentFragmentManager
                    CountryPickerDialogFragment.show(parentFragmentManager, CountrySelectedHandler(fragment2))
                }
            }
            4 -> {
                val fragment: LoginBottomSheetFragment? = this.fragment
                if (fragment != null) {
                    // The switch button sends with true, while the confirm button and the keyboard
                    // action send with false.
                    fragment.loginViewModel.sendOtp(true)
                }
            }
            5 -> {
                val fragment3: LoginBottomSheetFragment? = this.fragment
                if (fragment3 != null) {
                    fragment3.navigateToRegister()
                }
            }
            6 -> {
                val fragment4: LoginBottomSheetFragment? = this.fragment
                if (fragment4 != null) {
                    fragment4.loginViewModel.sendOtp(false)
                }
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (61 == variableId) {
            this.fragment = variable as LoginBottomSheetFragment?
            synchronized(this) {
                // 0x100 makes every LiveData block re-read from the new fragment's view model and
                // register again, without attaching the listeners again.
                this.dirtyFlags = this.dirtyFlags or 0x100L
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun onEditorAction(sourceId: Int, text: CharSequence?) {
        // sourceId and text are ignored, so this does the same as the confirm button.
        val fragment: LoginBottomSheetFragment? = this.fragment
        if (fragment != null) {
            fragment.loginViewModel.sendOtp(false)
        }
    }

    /**
     * Each helper below sets one bit under the lock and returns true only for fieldId 0:
     * resendEnabled 8, selectedCountry 0x80, formattedPhone 0x20, verifiedEvents 0x10, sendingOtp
     * 2, the hint 4 and phoneNumber 0x40.
     */
    fun onChangeLoginViewModelResendEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onChangeLoginViewModelSelectedCountry(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    fun onChangeLoginViewModelFormattedPhone(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onChangeLoginViewModelVerifiedEvents(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeLoginViewModelSendingOtp(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    fun onChangeLoginViewModelSendingOtpHint(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeLoginViewModelPhoneNumber(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.constraint_layout, 13)
            sViewsWithIds.put(R.id.top_card, 14)
            sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar_title, 15)
            sViewsWithIds.put(com.facebook.stetho.R.id.title, 16)
            sViewsWithIds.put(R.id.view_switcher, 17)
            sViewsWithIds.put(R.id.til_phone, 18)
            sViewsWithIds.put(R.id.otp, 19)
            sViewsWithIds.put(R.id.resend_code_container, 20)
            sViewsWithIds.put(R.id.otpTextView, 21)
        }
    }
}
