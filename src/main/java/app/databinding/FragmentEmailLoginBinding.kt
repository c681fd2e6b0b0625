/*
 * Binds an email login form to its fragment and the fragment's login view model, pushing view
 * model values into the views and sending text edits, clicks and keyboard actions back. Each
 * watched value owns one bit in mDirtyFlags: 0x1 email, 0x2 error message, 0x4 login-enabled, 0x8
 * password, 0x10 the fragment variable and 0x20 a full rebind. onFieldChange, setVariable and
 * invalidateAll only set bits and ask for a rebind. executeBindings later takes and clears the
 * bits under the lock and refreshes just the views tied to the set bits.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.binding2.TextViewBindings
import app.binding2.ViewBindingAdapters
import app.callback.ActionClickListener
import app.callback.ClickListener
import app.onboarding5.EmailForgotPasswordFragment
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailLoginFragment
import se.velrivik.pitch.utils.wrapClassName
import se.velrivik.pitch.utils.setEditorActionListener
import se.velrivik.pitch.utils.setGoneState

class FragmentEmailLoginBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : EmailLoginFormBinding(
    bindingComponent,
    root,
    bindings[8] as MaterialButton,
    bindings[1] as ImageView,
    bindings[4] as EditText,
    bindings[3] as MaterialTextView,
    bindings[2] as TextView,
    bindings[12] as FrameLayout,
    bindings[5] as AppCompatEditText,
    bindings[7] as TextView,
    bindings[6] as MaterialButton
), ClickListener.ClickHandler, ActionClickListener.Listener {

    /**
     * mapBindings fills 13 view slots. Slots 9 to 12 are found through sViewsWithIds, and slot 12
     * is the password holder that the superclass receives.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

    // writes the email field back into the view model
    val emailTextListener: InverseBindingListener = object : InverseBindingListener {
        // Runs when the email text changes. If the fragment or its view model is null, the edit is
        // dropped.
        override fun onChange() {
            val email = TextViewBindings.getTextString(emailInput)
            fragment?.loginViewModel?.email?.value = email
        }
    }

    // writes the password field back into the view model
    val passwordTextListener: InverseBindingListener = object : InverseBindingListener {
        // Same write-back as the email listener, for the password field and the password LiveData.
        override fun onChange() {
            val password = TextViewBindings.getTextString(passwordInput)
            fragment?.loginViewModel?.password?.value = password
        }
    }

    // dirty flag
    var mDirtyFlags = -1L

    // click listeners
    val callback5: ClickListener = ClickListener(this, 5)
    val callback1: ClickListener = ClickListener(this, 1)
    val callback3: ClickListener = ClickListener(this, 3)
    val callback4: ClickListener = ClickListener(this, 4)

    // editor action listener
    val callback2: ActionClickListener = ActionClickListener(this, 2)

    /**
     * Clears view tags and marks every binding dirty, so the first executeBindings attaches
     * listeners and fills in all text.
     */
    init {
        loginButton.setTag(null)
        iconImage.setTag(null)
        emailInput.setTag(null)
        errorText.setTag(null)
        titleText.setTag(null)
        passwordInput.setTag(null)
        forgotPasswordText.setTag(null)
        signUpButton.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        // Tags the root with this binding so the binding can later be found from the view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while bindings run sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = this.fragment
        var loginEnabled = false
        var password: String? = null
        var hideError: Boolean
        val title: String?
        val email: String?
        val error: String?
        if ((dirtyFlags and 0x3fL) != 0L) {
            // The error view starts hidden and is shown only when an error string exists. For
            // example, a non-null error message sets hideError to false, so the text becomes
            // visible.
            hideError = true
            title = if ((dirtyFlags and 0x30L) != 0L) {
                val providerName = fragment?.providerName?.value
                titleText.resources.getString(R.string.onboarding_email_login_title, providerName)
            } else {
                null
            }
            val viewModel = fragment?.loginViewModel
            if ((dirtyFlags and 0x31L) != 0L) {
                val emailData = viewModel?.email
                // Slot 0 observes the email LiveData. Its changes come back through onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, emailData)
                email = emailData?.value
            } else {
                email = null
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val errorData = viewModel?.errorMessage
                updateLiveDataRegistration(1, errorData)
                error = errorData?.value
                if (error != null) {
                    hideError = false
                }
            } else {
                error = null
                hideError = false
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val enabledData = viewModel?.canLogin
                updateLiveDataRegistration(2, enabledData)
                // safeUnbox turns a null or missing canLogin value into false, so the button stays
                // disabled until the view model reports true.
                loginEnabled = safeUnbox(enabledData?.value)
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                val passwordData = viewModel?.password
                updateLiveDataRegistration(3, passwordData)
                password = passwordData?.value
            }
        } else {
            password = null
            title = null
            email = null
            error = null
            hideError = false
        }
        // The enabled state goes both to the view and to the click adapter, keeping the login
        // click gated by the same value.
        if ((dirtyFlags and 0x34L) != 0L) {
            loginButton.isEnabled = loginEnabled
            ViewBindingAdapters.setOnClick(loginButton, callback5, loginEnabled)
        }
        // Only a full rebind (0x20) attaches listeners. A fragment change (0x10) alone refreshes
        // values without attaching them again.
        if ((dirtyFlags and 0x20L) != 0L) {
            iconImage.setOnClickListener(callback1)
            TextViewBindings.setTextWatcher(emailInput, emailTextListener)
            passwordInput.setEditorActionListener(callback2)
            TextViewBindings.setTextWatcher(passwordInput, passwordTextListener)
            forgotPasswordText.setOnClickListener(callback4)
            signUpButton.setOnClickListener(callback3)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextViewBindings.setText(emailInput, email)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            // The visibility and the text are set together under the same mask. hideError only
            // matters when 0x2, 0x10 or 0x20 is set.
            errorText.setGoneState(hideError)
            TextViewBindings.setText(errorText, error)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            TextViewBindings.setText(titleText, title)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            TextViewBindings.setText(passwordInput, password)
        }
    }

    /**
     * Reports true whenever any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x20, which still passes every mask in executeBindings because each mask
            // contains it.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 email, 1 error, 2 canLogin,
     * 3 password. Only fieldId 0 marks the value dirty, and any other id returns false without a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeError(fieldId)
            2 -> return onChangeLoginEnabled(fieldId)
            3 -> return onChangePassword(fieldId)
            else -> return false
        }
    }

    fun onChangeError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onChangeLoginEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onChangePassword(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // variable id of the fragment
            61 -> {
                // Any id other than 61 returns false, telling the caller this layout has no such
                // variable.
                fragment = variable as EmailLoginFragment?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                notifyPropertyChanged(61)
                requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * The ids match the listeners built above: 1 the icon, 3 the sign-up button, 4 the
     * forgot-password text and 5 the login button. Every branch does nothing while the fragment is
     * null.
     */
    override fun onClick(id: Int, view: View?) {
        when (id) {
            1 -> fragment?.dismiss()
            3 -> fragment?.run {
                val loginModel = loginViewModel
                val loading = loginModel.loading
                loading.value?.let {
                    loading.postValue(!it)
                }
            }
            4 -> fragment?.run {
                wrapClassName().logger.log("Start Forgot Password Flow")
                // The forgot-password dialog opens only when an email value is present. A null
                // email ignores the click.
                loginViewModel.email.value?.let {
                    EmailForgotPasswordFragment(it, onContinueOnboarding)
                            .show(childFragmentManager, "EmailForgotPasswordFragment")
                }
            }
            5 -> fragment?.run {
                loginViewModel.login()
            }
        }
    }

    /**
     * Both the action id and the text are ignored, so any editor action on the password field
     * starts a login.
     */
    override fun onEditorAction(id: Int, text: CharSequence?) {
        fragment?.run {
            loginViewModel.login()
        }
    }

    companion object {
        /**
         * Maps layout ids that carry no binding expressions to slots 9 to 12 of the bindings array
         * used by mapBindings.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.email_login_layout, 9)
            put(R.id.email_login_club_logo, 10)
            put(R.id.email_login_barrier, 11)
            put(R.id.email_login_password_holder, 12)
        }
    }
}
