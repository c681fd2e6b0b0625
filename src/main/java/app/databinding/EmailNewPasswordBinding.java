/*
 * Binds the set-new-password form both ways. Text typed into bannerPrimary and bannerSecondary
 * goes back to the view model's confirmPassword and password through the two inverse-binding
 * callbacks. Changes to those LiveData go into the same fields through setTextIfChanged.
 * passwordError drives the visibility and text resource of tvSubtitle, and submitBlocked drives
 * btnOne's enabled state and click listener. Clicks and the editor action reach onClick or
 * onEditorAction by listener id, and these call into the SetNewPasswordFragment held in viewModel.
 * Listeners and text watchers are attached once, on a full rebind, after the constructor has
 * created them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding2.TextViewBindings;
import app.binding2.ViewBindingAdapters;
import app.callback.ActionClickListener;
import app.callback.ClickListener;
import app.login2.PasswordViewModel;
import se.velrivik.pitch.ui.fragment.onboarding.v2.SetNewPasswordFragment;
import se.velrivik.pitch.utils.CombinedLiveData;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Binds the set-new-password form to a SetNewPasswordFragment and its PasswordViewModel.
 * dirtyFlags bits: 0x1 passwordError, 0x2 submitBlocked, 0x4 confirmPassword, 0x8 password, 0x10
 * the fragment variable, 0x20 full rebind. Every mask in executeBindings() includes 0x20, so a full rebind
 * refreshes every view.
 */
public final class EmailNewPasswordBinding extends OnboardingFormBinding implements ActionClickListener.Listener, ClickListener.ClickHandler {
    /**
     * Maps layout ids to indexes 8 to 12 of the bindings array. No value is bound to these views
     * in executeBindings().
     */
    public static final SparseIntArray viewIds;
    /**
     * Listener ids: 1 back, 2 tooltip, 3 editor action, 4 visibility, 5 submit. onClick switches
     * on these ids.
     */
    public final ClickListener backClickListener;
    public final ClickListener submitClickListener;
    public final ClickListener tooltipClickListener;
    public final ActionClickListener passwordToggleListener;
    public final ClickListener visibilityClickListener;
    
    static {
        viewIds = new SparseIntArray();
        EmailNewPasswordBinding.viewIds.put(com.ajansnaber.goztepe.R.id.email_new_password_layout, 8);
        EmailNewPasswordBinding.viewIds.put(com.ajansnaber.goztepe.R.id.email_new_password_club_logo, 9);
        EmailNewPasswordBinding.viewIds.put(com.ajansnaber.goztepe.R.id.email_login_barrier, 10);
        EmailNewPasswordBinding.viewIds.put(com.ajansnaber.goztepe.R.id.email_new_password_header, 11);
        EmailNewPasswordBinding.viewIds.put(com.ajansnaber.goztepe.R.id.fl_email_new_password, 12);
    }
    
    /**
     * Runs when bannerPrimary's text changes and copies the text into confirmPassword. Every step
     * is null-checked, so with no fragment or view model the typed text is dropped.
     */
    private final class EmailTextCallback implements InverseBindingListener {
        @Override
        public final void onChange() {
            String text = TextViewBindings.getTextString(bannerPrimary);
            SetNewPasswordFragment fragment = viewModel;
            if (fragment != null) {
                PasswordViewModel vm = fragment.getViewModel();
                if (vm != null) {
                    MutableLiveData<String> targetObj = vm.confirmPassword;
                    if (targetObj != null) {
                        // setValue notifies the slot 2 observer, which sets 0x4, so the next pass
                        // hands the same text back to setTextIfChanged for bannerPrimary.
                        targetObj.setValue(text);
                    }
                }
            }
        }
    }
    
    /**
     * Same as EmailTextCallback, but for bannerSecondary and password (slot 3, bit 0x8).
     */
    private final class PasswordTextCallback implements InverseBindingListener {
        @Override
        public final void onChange() {
            String text = TextViewBindings.getTextString(bannerSecondary);
            SetNewPasswordFragment fragment = viewModel;
            if (fragment != null) {
                PasswordViewModel vm = fragment.getViewModel();
                if (vm != null) {
                    MutableLiveData<String> targetObj = vm.password;
                    if (targetObj != null) {
                        targetObj.setValue(text);
                    }
                }
            }
        }
    }
    
    public final EmailTextCallback emailCallback;
    public final PasswordTextCallback passwordCallback;
    // Bit set of bindings that still have to be re-evaluated
    public long dirtyFlags;
    
    public EmailNewPasswordBinding(final View root, final DataBindingComponent bindingComponent) {
        // 13 slots: indexes 0 to 7 come from the layout's bound views, and indexes 8 to 12 come
        // from the viewIds lookup.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, EmailNewPasswordBinding.viewIds));
    }
    
    private EmailNewPasswordBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order. The fields that
        // later code reads (btnOne, btnTwo, ivImage and the rest) are the ones the superclass
        // stores from these arguments.
        super(bindingComponent, root, (MaterialButton)bindings[7], (MaterialButton)bindings[6], (ImageView)bindings[1], (EditText)bindings[5], (MaterialTextView)bindings[2], (EditText)bindings[3], (FrameLayout)bindings[12], (MaterialButton)bindings[4]);
        final Barrier loginBarrier = (Barrier)bindings[10];
        final ImageView clubLogo = (ImageView)bindings[9];
        final TextView header = (TextView)bindings[11];
        final ConstraintLayout formLayout = (ConstraintLayout)bindings[8];
        // Both callbacks exist before any text watcher is attached in executeBindings.
        this.emailCallback = new EmailTextCallback();
        this.passwordCallback = new PasswordTextCallback();
        // All bits are set until invalidateAll() replaces the value with the full-rebind bit.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.btnOne.setTag(null);
        this.btnTwo.setTag(null);
        this.ivImage.setTag(null);
        this.bannerPrimary.setTag(null);
        this.tvSubtitle.setTag(null);
        this.bannerSecondary.setTag(null);
        this.btnSubmit.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        this.passwordToggleListener = new ActionClickListener(this, 3);
        this.backClickListener = new ClickListener(this, 1);
        this.submitClickListener = new ClickListener(this, 5);
        this.visibilityClickListener = new ClickListener(this, 4);
        this.tooltipClickListener = new ClickListener(this, 2);
        // Runs last so every listener and callback field is already set when the 0x20 block of executeBindings()
        // attaches them.
        this.invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        // requestRebind schedules executeBindings and does not run it here.
        this.requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Only fieldId 0 marks confirmPassword dirty (0x4). Any other id returns false and causes no
     * rebind.
     */
    public final boolean onChangeConfirmPassword(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule, for password and bit 0x8.
     */
    public final boolean onChangePassword(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule, for submitBlocked and bit 0x2.
     */
    public final boolean onChangeSubmitBlocked(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // localFieldId is the slot used in executeBindings(): 0 passwordError, 1 submitBlocked, 2
        // confirmPassword, 3 password. Unknown slots return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final CombinedLiveData passwordError = (CombinedLiveData)o;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final CombinedLiveData submitBlocked = (CombinedLiveData)o;
                return this.onChangeSubmitBlocked(fieldId);
            }
            case 2: {
                final MutableLiveData confirmPassword = (MutableLiveData)o;
                return this.onChangeConfirmPassword(fieldId);
            }
            case 3: {
                final MutableLiveData password = (MutableLiveData)o;
                return this.onChangePassword(fieldId);
            }
        }
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (61 == variableId) {
            // viewModel holds the fragment, not a view model. The PasswordViewModel is fetched
            // through getViewModel() on each pass and in each callback.
            this.viewModel = (SetNewPasswordFragment)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
            return true;
        }
        return false;
    }
    
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so changes during this pass set
            // bits for the next one.
            this.dirtyFlags = 0L;
        }
        final SetNewPasswordFragment fragment = this.viewModel;
        boolean submitBlocked = false;
        String password = null;
        boolean errorMissing;
        int errorText;
        String confirmPassword;
        // 0x3F is the union of all bits. With none set, no view is touched in this pass.
        if ((0x3FL & dirtyFlags) != 0x0L) {
            PasswordViewModel vm = null;
            if (fragment != null) {
                // vm stays null when no fragment is set. Each source below then registers null and
                // falls back to null, 0 or false.
                vm = fragment.getViewModel();
            }
            if ((dirtyFlags & 0x31L) != 0x0L) {
                final LiveData passwordError = vm != null ? vm.passwordError : null;
                // Registering null removes the slot 0 observer, so without a view model
                // passwordError no longer triggers rebinds.
                this.updateLiveDataRegistration(0, passwordError);
                Integer errorValue;
                if (passwordError != null) {
                    errorValue = (Integer)passwordError.getValue();
                }
                else {
                    errorValue = null;
                }
                // Example: a null error value gives errorMissing true and errorText 0 from
                // safeUnbox. A resource id value gives errorMissing false and that id as
                // errorText.
                errorMissing = errorValue == null;
                errorText = ViewDataBinding.safeUnbox(errorValue);
            }
            else {
                errorText = 0;
                errorMissing = false;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                final LiveData submitBlockedData = vm != null ? vm.submitBlocked : null;
                this.updateLiveDataRegistration(1, submitBlockedData);
                // safeUnbox maps a missing value to false.
                submitBlocked = ViewDataBinding.safeUnbox(submitBlockedData != null ? (Boolean)submitBlockedData.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                final LiveData confirmPasswordData = vm != null ? vm.confirmPassword : null;
                this.updateLiveDataRegistration(2, confirmPasswordData);
                if (confirmPasswordData != null) {
                    confirmPassword = (String)confirmPasswordData.getValue();
                }
                else {
                    confirmPassword = null;
                }
            }
            else {
                confirmPassword = null;
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                final LiveData passwordData = vm != null ? vm.password : null;
                this.updateLiveDataRegistration(3, passwordData);
                // When this block finds no LiveData, password keeps its initial null.
                if (passwordData != null) {
                    password = (String)passwordData.getValue();
                }
            }
        }
        else {
            password = null;
            confirmPassword = null;
            errorText = 0;
            errorMissing = false;
        }
        if ((0x32L & dirtyFlags) != 0x0L) {
            // setEnabled receives submitBlocked directly, so true enables btnOne and false or
            // missing disables it. The submit listener (id 5) is attached with the same flag.
            this.btnOne.setEnabled(submitBlocked);
            ViewBindingAdapters.setClickListener(this.btnOne, this.submitClickListener, submitBlocked);
        }
        // This block runs only on a full rebind. btnTwo gets id 4, which toggles
        // confirmPasswordVisible, and ivImage gets id 1, which dismisses. bannerPrimary's editor
        // action goes to onEditorAction, and btnSubmit gets id 2, which toggles passwordVisible.
        if ((0x20L & dirtyFlags) != 0x0L) {
            this.btnTwo.setOnClickListener(this.visibilityClickListener);
            this.ivImage.setOnClickListener(this.backClickListener);
            ViewExtensionsKt.setEditorActionListener(this.bannerPrimary, this.passwordToggleListener);
            TextViewBindings.setTextWatcher(this.bannerPrimary, this.emailCallback);
            TextViewBindings.setTextWatcher(this.bannerSecondary, this.passwordCallback);
            this.btnSubmit.setOnClickListener(this.tooltipClickListener);
        }
        if ((0x34L & dirtyFlags) != 0x0L) {
            TextViewBindings.setTextIfChanged(this.bannerPrimary, confirmPassword);
        }
        if ((0x31L & dirtyFlags) != 0x0L) {
            // tvSubtitle is hidden when there is no error value, and setTextRes then receives 0.
            ViewExtensionsKt.setGoneState(this.tvSubtitle, errorMissing);
            ViewExtensionsKt.setTextRes(this.tvSubtitle, errorText);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            TextViewBindings.setTextIfChanged(this.bannerSecondary, password);
        }
    }
    
    @Override
    public final void onClick(final int n, final View view) {
        // Each case reads viewModel again and does nothing when it is null. Unknown ids fall
        // through the switch with no effect.
        switch (n) {
            case 5: {
                final SetNewPasswordFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showVerificationDialog();
                    break;
                }
                break;
            }
            case 4: {
                final SetNewPasswordFragment viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    final MutableLiveData<Boolean> confirmPasswordVisible = viewModel2.getViewModel().confirmPasswordVisible;
                    final Boolean value = confirmPasswordVisible.getValue();
                    // A null visibility value is left as it is, so the toggle works only once the
                    // LiveData holds a Boolean. postValue delivers the flipped value later on the
                    // main thread.
                    if (value != null) {
                        confirmPasswordVisible.postValue(!value);
                    }
                    break;
                }
                break;
            }
            case 2: {
                final SetNewPasswordFragment viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    final MutableLiveData<Boolean> passwordVisible = viewModel3.getViewModel().passwordVisible;
                    final Boolean value = passwordVisible.getValue();
                    // Same toggle as case 4, applied to passwordVisible.
                    if (value != null) {
                        passwordVisible.postValue(!value);
                    }
                    break;
                }
                break;
            }
            case 1: {
                final SetNewPasswordFragment viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.dismiss();
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Called through passwordToggleListener (id 3) on bannerPrimary's editor action. n and text
     * are not used, and the effect is the same as the submit click (id 5).
     */
    @Override
    public final void onEditorAction(final int n, final CharSequence text) {
        final SetNewPasswordFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.showVerificationDialog();
        }
    }
}
