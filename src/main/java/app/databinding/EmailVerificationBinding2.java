/*
 * Binds the email-verification screen to its fragment: a sent-to hint with the email, an edit
 * button shown only when the fragment has an edit callback, and a resend button driven by the view
 * model's codeResent LiveData. setVariable and the codeResent observer in slot 0 set dirty bits.
 * executeBindings then reads the fragment and view model and updates only the affected views. Four
 * ClickListener instances, each carrying a source id, route taps to onClick, which acts on the
 * current fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import callbacks.ClickListener;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomSpace;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import se.velrivik.pitch.ui.custom.forzaotptextview.ForzaOtpTextView;
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailVerificationFragment;
import se.velrivik.pitch.utils.CommonUtilsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.login2.EmailVerificationViewModel;

/**
 * Implements ClickHandler so that every ClickListener created in the constructor calls back into
 * onClick with its own source id.
 */
public final class EmailVerificationBinding2 extends EmailVerificationBinding implements ClickListener.ClickHandler {

    /**
     * Views that have ids but no bindings, mapped to indices 6 through 10 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.email_verification_layout, 6);
        sViewsWithIds.put(R.id.email_verification_club_logo, 7);
        sViewsWithIds.put(R.id.email_verification_enter_code, 8);
        sViewsWithIds.put(R.id.email_verification_otp, 9);
        sViewsWithIds.put(R.id.email_verification_send_again_hint, 10);
    }

    // 0x1: view model codeResent, 0x2: fragment variable, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public final ClickListener editClickListener;
    public final ClickListener supportClickListener;
    public final ClickListener resendClickListener;
    public final ClickListener closeClickListener;

    public EmailVerificationBinding2(View root, DataBindingComponent bindingComponent) {
        // Eleven views are mapped in total: indices 0 to 5 are bound views and 6 to 10 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private EmailVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes in the views that the parent binding exposes; the OTP input comes from index 9,
        // one of the id-only slots.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ForzaOtpTextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Each bound view's tag is reset to null, and the binding object itself is stored on the
        // root under R.id.dataBinding.
        this.closeButton.setTag(null);
        this.editButton.setTag(null);
        this.resendButton.setTag(null);
        this.codeSentText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.supportButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        editClickListener = new ClickListener(this, 3);
        supportClickListener = new ClickListener(this, 1);
        resendClickListener = new ClickListener(this, 4);
        closeClickListener = new ClickListener(this, 2);
        // Sets full-rebind bit 0x4, so the first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EmailVerificationFragment emailVerificationFragment = mEmailVerificationFragment;
        boolean editHidden = false;
        Boolean defaultCodeResent = null;
        String codeSentHint = null;
        // Resend visibility depends on codeResent, the fragment and a full rebind, so any of the
        // three bits (mask 7) recomputes it.
        long resendDirty = 7L & dirtyFlags;
        boolean resendVisible;
        if (resendDirty != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                Function0<Unit> onEditClick;
                String email;
                if (emailVerificationFragment != null) {
                    onEditClick = emailVerificationFragment.onEditClick;
                    email = emailVerificationFragment.email;
                } else {
                    onEditClick = null;
                    email = null;
                }
                // The edit button is hidden when the fragment has no edit callback, and also when
                // no fragment is set.
                editHidden = onEditClick == null;
                // Formats the hint with the fragment's email; with no fragment, null is passed as
                // the format argument.
                codeSentHint = this.codeSentText.getResources().getString(R.string.hint_enter_email_code_sent_to, email);
            } else {
                codeSentHint = null;
                editHidden = false;
            }
            EmailVerificationViewModel viewModel;
            if (emailVerificationFragment != null) {
                viewModel = emailVerificationFragment.getViewModel();
            } else {
                viewModel = null;
            }
            LiveData codeResent;
            if (viewModel != null) {
                codeResent = viewModel.codeResent;
            } else {
                codeResent = null;
            }
            // Re-registering on each pass that reaches here moves the slot-0 observer to the
            // codeResent LiveData of the current fragment's view model.
            updateLiveDataRegistration(0, codeResent);
            // The resend button is shown unless codeResent holds true, because safeUnbox turns a
            // missing LiveData or a null value into false. Example: a value of true gives false
            // (hidden), while null gives true (shown).
            resendVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(codeResent != null ? (Boolean) codeResent.getValue() : defaultCodeResent));
        } else {
            resendVisible = false;
        }
        // Listeners are attached only on a full rebind because the ClickListener fields never
        // change after construction.
        if ((4L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(closeClickListener);
            this.editButton.setOnClickListener(editClickListener);
            this.resendButton.setOnClickListener(resendClickListener);
            this.supportButton.setOnClickListener(supportClickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ViewExtensionsKt.setGoneState(this.editButton, editHidden);
            TextViewBindings.setTextIfChanged(this.codeSentText, codeSentHint);
        }
        // A change to codeResent alone (0x1) refreshes only this visibility, leaving the hint and
        // edit button untouched.
        if (resendDirty != 0L) {
            ViewExtensionsKt.setVisible(this.resendButton, resendVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData codeResent = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 61, the fragment, is accepted. Setting it marks 0x2, which recomputes the hint,
        // the edit visibility and the codeResent registration.
        if (61 == variableId) {
            mEmailVerificationFragment = (EmailVerificationFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                EmailVerificationFragment emailVerificationFragment = mEmailVerificationFragment;
                if (emailVerificationFragment != null) {
                    // Before the Intercom home space opens, the keyboard is hidden from the
                    // fragment binding's OTP input, when that binding exists.
                    EmailVerificationBinding binding = emailVerificationFragment.getBinding();
                    if (binding != null) {
                        ForzaOtpTextView otpView = binding.otpInput;
                        if (otpView != null) {
                            CommonUtilsKt.hideKeyboard(otpView, true);
                        }
                    }
                    Intercom.Companion.client().present(IntercomSpace.Home);
                }
                break;
            }
            case 3: {
                EmailVerificationFragment emailVerificationFragment = mEmailVerificationFragment;
                if (emailVerificationFragment != null) {
                    // Edit invokes the fragment's callback only if it is set, the same null check
                    // that hides the button.
                    Function0<Unit> onEditClick = emailVerificationFragment.onEditClick;
                    if (onEditClick != null) {
                        onEditClick.invoke();
                    }
                }
                break;
            }
            case 2: {
                EmailVerificationFragment emailVerificationFragment = mEmailVerificationFragment;
                if (emailVerificationFragment != null) {
                    // Close dismisses the fragment.
                    emailVerificationFragment.dismiss();
                }
                break;
            }
            case 4: {
                EmailVerificationFragment emailVerificationFragment = mEmailVerificationFragment;
                if (emailVerificationFragment != null) {
                    // Resend passes the same email and the fragment's feature to the view model.
                    // Once codeResent becomes true, the slot-0 change hides this button.
                    emailVerificationFragment.getViewModel().resendCode(emailVerificationFragment.email, emailVerificationFragment.getFeature(), true);
                }
                break;
            }
        }
    }
}
