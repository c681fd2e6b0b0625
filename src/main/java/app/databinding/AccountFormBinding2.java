/*
 * Binds a password entry form to a PasswordInputFragment and the PasswordResetViewModel it
 * exposes. The form has two password fields, a title, a submit button and three other clickable
 * views. setVariable stores the fragment, and LiveData changes reported through onFieldChange each
 * set one bit in dirtyFlags. executeBindings then takes and clears those bits, rereads only the
 * affected LiveData and pushes the values into the views. User edits flow back through
 * FirstFieldSync and SecondFieldSync into the view model, while clicks and the keyboard action
 * arrive in onClick and onEditorAction, keyed by the id each listener was built with.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding2.TextViewBindings;
import app.binding2.ViewBindingAdapters;
import app.callback.ActionClickListener;
import callbacks.ClickListener;
import app.onboarding5.PasswordInputFragment;
import app.login2.OnboardingViewModel;
import app.login2.PasswordResetViewModel;
import se.velrivik.pitch.utils.LiveDataKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AccountFormBinding2 extends InputFormBinding implements ClickListener.ClickHandler, ActionClickListener.Listener {
    /**
     * Inverse listener that executeBindings attaches to confirmPasswordInput; it copies typed text
     * into the view model's confirmPassword.
     */
    public final AccountFormBinding2.FirstFieldSync firstFieldSync = new AccountFormBinding2.FirstFieldSync();
    /**
     * Inverse listener that executeBindings attaches to passwordInput; it copies typed text into
     * the view model's password.
     */
    public final AccountFormBinding2.SecondFieldSync secondFieldSync = new AccountFormBinding2.SecondFieldSync();
    public final MaterialTextView titleView;
    /**
     * Each click wrapper carries the id passed in the constructor, and that id selects the branch
     * taken in onClick.
     */
    public final ClickListener submitClickListener;
    public final ActionClickListener editorActionListener;
    public final ClickListener refreshClickListener;
    public final ClickListener visibilityClickListener;
    public final ClickListener toggleClickListener;
    /**
     * Bits of pending work: 1 passwordError, 2 confirmPassword, 4 submitEnabled, 8 password, 16
     * the viewModel variable, 32 full rebind. It starts at -1, but the constructor's invalidateAll
     * replaces that with 32.
     */
    public long dirtyFlags = -1L;

    public AccountFormBinding2(View view, DataBindingComponent bindingComponent) {
        // Eight slots are mapped from the layout; the private constructor casts each slot to its
        // view type and hands most of them to the base class.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private AccountFormBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton)bindings[6], (MaterialButton)bindings[5], (AppCompatEditText)bindings[4], (AppCompatTextView)bindings[7], (MaterialButton)bindings[3], (AppCompatEditText)bindings[2]);
        // Clears each mapped view's tag once the slot array has been filled.
        this.submitButton.setTag(null);
        this.visibilityButton.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.refreshText.setTag(null);
        this.toggleButton.setTag(null);
        this.passwordInput.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.titleView = (MaterialTextView)bindings[1];
        this.titleView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        // Ids 1, 3, 4 and 5 are routed to onClick; the action listener's id 2 is routed to
        // onEditorAction.
        this.submitClickListener = new ClickListener(this, 4);
        this.editorActionListener = new ActionClickListener(this, 2);
        this.refreshClickListener = new ClickListener(this, 5);
        this.visibilityClickListener = new ClickListener(this, 3);
        this.toggleClickListener = new ClickListener(this, 1);
        // Sets bit 32 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        LiveData passwordList0 = null;
        LiveData confirmList1 = null;
        LiveData enableList2 = null;
        LiveData passwordTextList3 = null;
        int rawCount0 = 0;
        boolean resetCount0 = false;
        long dirty = 0L;
        // Takes and zeroes the flags under the lock, so a change arriving mid-update sets bits for
        // the next pass and is not wiped.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean accountFormUiModel6 = false;
        PasswordInputFragment passwordInputFragment7 = this.viewModel;
        PasswordResetViewModel passwordiewModel3 = null;
        String account11 = null;
        String passwordText12 = null;
        // 63 covers bits 1 to 32, so any pending change enters here. Each sub-mask below combines
        // one LiveData bit with 16 and 32; for example 49 = 32 | 16 | 1. A new fragment or a full
        // rebind therefore rereads every source.
        if ((63L & dirty) != 0L) {
            if (passwordInputFragment7 != null) {
                // With no fragment, the view model stays null and every LiveData below is
                // registered as null, which leaves the default values.
                passwordiewModel3 = passwordInputFragment7.getPasswordViewModel();
            }

            if ((49L & dirty) != 0L) {
                if (passwordiewModel3 != null) {
                    passwordList0 = passwordiewModel3.passwordError;
                }

                // Registering slot 0 makes later passwordError changes arrive in onFieldChange
                // with localFieldId 0, which sets bit 1.
                this.updateLiveDataRegistration(0, passwordList0);
                Integer rawResId4 = passwordList0 != null ? (Integer)passwordList0.getValue() : null;
                // A null error value gives resetCount0 = true, and safeUnbox turns the missing
                // resource id into 0.
                resetCount0 = rawResId4 == null;
                rawCount0 = ViewDataBinding.safeUnbox(rawResId4);
            }

            if ((50L & dirty) != 0L) {
                if (passwordiewModel3 != null) {
                    confirmList1 = passwordiewModel3.confirmPassword;
                }

                // Slot 1 reports through onChangeFormSubtitle, which sets bit 2.
                this.updateLiveDataRegistration(1, confirmList1);
                if (confirmList1 != null) {
                    account11 = (String)confirmList1.getValue();
                }
            }

            if ((52L & dirty) != 0L) {
                if (passwordiewModel3 != null) {
                    enableList2 = passwordiewModel3.submitEnabled;
                }

                // Slot 2 reports through onChangeFormLoading, which sets bit 4. A null value
                // unboxes to false, so the submit button stays disabled until submitEnabled holds
                // true.
                this.updateLiveDataRegistration(2, enableList2);
                Boolean enable9 = enableList2 != null ? (Boolean)enableList2.getValue() : null;
                accountFormUiModel6 = ViewDataBinding.safeUnbox(enable9);
            }

            if ((56L & dirty) != 0L) {
                if (passwordiewModel3 != null) {
                    passwordTextList3 = passwordiewModel3.password;
                }

                // Slot 3 reports through onChangePasswordTextPasswordInputPasswordResetViewModel,
                // which sets bit 8.
                this.updateLiveDataRegistration(3, passwordTextList3);
                if (passwordTextList3 != null) {
                    passwordText12 = (String)passwordTextList3.getValue();
                }
            }
        }

        // Mask 52 = 32 | 16 | 4. The same flag enables the button and is passed along with its
        // click listener.
        if ((dirty & 52L) != 0L) {
            this.submitButton.setEnabled(accountFormUiModel6);
            ViewBindingAdapters.setClickListener(this.submitButton, this.submitClickListener, accountFormUiModel6);
        }

        // Only a full rebind (bit 32) attaches the listeners and text watchers, so they are set
        // once rather than on every value change.
        if ((dirty & 32L) != 0L) {
            this.visibilityButton.setOnClickListener(this.visibilityClickListener);
            ViewExtensionsKt.setEditorActionListener(this.confirmPasswordInput, this.editorActionListener);
            TextViewBindings.setTextWatcher(this.confirmPasswordInput, this.firstFieldSync);
            this.refreshText.setOnClickListener(this.refreshClickListener);
            this.toggleButton.setOnClickListener(this.toggleClickListener);
            TextViewBindings.setTextWatcher(this.passwordInput, this.secondFieldSync);
        }

        if ((dirty & 50L) != 0L) {
            // This is the model-to-view half of the confirm field's two-way link; firstFieldSync
            // is the view-to-model half.
            TextViewBindings.setTextIfChanged(this.confirmPasswordInput, account11);
        }

        if ((dirty & 56L) != 0L) {
            TextViewBindings.setTextIfChanged(this.passwordInput, passwordText12);
        }

        // Example: passwordError holding a resource id passes false to setGoneState and shows that
        // string; holding null passes true and resource 0.
        if ((dirty & 49L) != 0L) {
            ViewExtensionsKt.setGoneState(this.titleView, resetCount0);
            ViewExtensionsKt.setTextRes(this.titleView, rawCount0);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing: bit 32 alone is enough, because every mask in
            // executeBindings includes it.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    // Called when an observed field changes; marks the bindings that depend on it as dirty.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        // Slot 0 is passwordError; only fieldId 0 marks bit 1, and any other fieldId is ignored.
        case 0:
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            return false;
        case 1:
            return this.onChangeFormSubtitle(fieldId);
        case 2:
            return this.onChangeFormLoading(fieldId);
        case 3:
            return this.onChangePasswordTextPasswordInputPasswordResetViewModel(fieldId);
        default:
            return false;
        }
    }

    @Override
    public final void onClick(int variant, View view) {
        boolean j2 = false;
        PasswordInputFragment i3 = null;
        switch(variant) {
        // Id 1 (toggleButton) flips isLoading; a null current value is left untouched. postValue
        // queues the new value for the main thread instead of setting it immediately.
        case 1:
            i3 = this.viewModel;
            j2 = i3 != null;
            if (j2) {
                MutableLiveData<Boolean> event0 = i3.getPasswordViewModel().isLoading;
                Boolean current0 = event0.getValue();
                if (current0 != null) {
                    event0.postValue(Boolean.valueOf(!current0.booleanValue()));
                }
            }
            break;
        // Id 2 belongs to the editor action listener, which onEditorAction handles.
        case 2:
        default:
            break;
        // Id 3 (visibilityButton) flips isSubmitting under the same null rule as id 1.
        case 3:
            i3 = this.viewModel;
            j2 = i3 != null;
            if (j2) {
                MutableLiveData<Boolean> event0x = i3.getPasswordViewModel().isSubmitting;
                Boolean current1 = event0x.getValue();
                if (current1 != null) {
                    event0x.postValue(Boolean.valueOf(!current1.booleanValue()));
                }
            }
            break;
        // Id 4 (submitButton) asks the fragment to submit.
        case 4:
            i3 = this.viewModel;
            j2 = i3 != null;
            if (j2) {
                i3.submitAnswer();
            }
            break;
        // Id 5 (refreshText) fires refreshEvent on getViewModel(), a different object from the
        // getPasswordViewModel() used by the other branches.
        case 5:
            i3 = this.viewModel;
            j2 = i3 != null;
            if (j2) {
                LiveDataKt.notify(i3.getViewModel().refreshEvent);
            }
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is accepted. It sets bit 16, so every LiveData is reread from the
        // new fragment and re-registered.
        if (61 == variableId) {
            this.viewModel = (PasswordInputFragment)variable;
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(61);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void onEditorAction(int variant, CharSequence text) {
        boolean j2 = false;
        PasswordInputFragment i3 = null;
        i3 = this.viewModel;
        j2 = i3 != null;
        if (j2) {
            i3.submitAnswer();
        }

    }

    /**
     * Reached for slot 3 (password); fieldId 0 sets bit 8 so the password field is refreshed.
     */
    public final boolean onChangePasswordTextPasswordInputPasswordResetViewModel(int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        default:
            return false;
        }
    }

    /**
     * Reached for slot 1 (confirmPassword); fieldId 0 sets bit 2 so the confirm field is
     * refreshed.
     */
    public final boolean onChangeFormSubtitle(int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        default:
            return false;
        }
    }

    /**
     * Reached for slot 2 (submitEnabled); fieldId 0 sets bit 4 so the button state is refreshed.
     */
    public final boolean onChangeFormLoading(int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        default:
            return false;
        }
    }

    /**
     * Copies passwordInput's text into password and stops silently if the fragment, view model or
     * LiveData is null. LiveData.setValue must run on the main thread.
     */
    private class SecondFieldSync implements InverseBindingListener {
        private SecondFieldSync() {
        }

        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindings.getTextString(AccountFormBinding2.this.passwordInput);
            boolean j2 = false;
            PasswordInputFragment i3 = AccountFormBinding2.this.viewModel;
            boolean j21 = i3 != null;
            if (j21) {
                PasswordResetViewModel i31 = i3.getPasswordViewModel();
                j2 = i31 != null;
                if (j2) {
                    MutableLiveData<String> event0 = i31.password;
                    j2 = event0 != null;
                    if (j2) {
                        event0.setValue(callbackArg_0);
                    }
                }
            }

        }
    }

    /**
     * Copies confirmPasswordInput's text into confirmPassword under the same null checks and
     * main-thread rule as SecondFieldSync.
     */
    private class FirstFieldSync implements InverseBindingListener {
        private FirstFieldSync() {
        }

        @Override
        public final void onChange() {
            String callbackArg_0 = TextViewBindings.getTextString(AccountFormBinding2.this.confirmPasswordInput);
            boolean j2 = false;
            PasswordInputFragment i3 = AccountFormBinding2.this.viewModel;
            boolean j21 = i3 != null;
            if (j21) {
                PasswordResetViewModel i31 = i3.getPasswordViewModel();
                j2 = i31 != null;
                if (j2) {
                    MutableLiveData<String> event0 = i31.confirmPassword;
                    j2 = event0 != null;
                    if (j2) {
                        event0.setValue(callbackArg_0);
                    }
                }
            }

        }
    }
}
