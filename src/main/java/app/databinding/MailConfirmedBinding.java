/*
 * Binds a mail confirmation layout so that it shows the current user's email and lets one view
 * dismiss the screen. The constructor maps five views, hands four to the shared base and creates a
 * single click callback. executeBindings reads the email from the process-wide current user
 * LiveData and registers it in observable slot 0, so onFieldChange marks the binding dirty
 * whenever that user changes. Clicks land in onClick, which dismisses the fragment stored through
 * setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.callback.OnClickCallback;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.settings.MailConfirmedFragment;

public final class MailConfirmedBinding extends CommonViewsBinding implements OnClickCallback.ClickHandler {

    /**
     * Maps the layout ids of the two views that carry no binding tag to their indexes in the
     * mapped array, 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBigLetter, 3);
        sViewsWithIds.put(R.id.tvTitleVerifyEmail, 4);
    }

    public final OnClickCallback resendListener;

    /**
     * Bit 0x1 means the current user changed, 0x2 that the fragment was set and 0x4 a full
     * invalidation. -1 marks all bits until the first pass.
     */
    public long dirtyFlags = -1L;

    public MailConfirmedBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MailConfirmedBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[4]);
        this.firstView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.resendListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String coreUserEmail = null;

        // Mask 5 covers a user change or a full invalidation; setting the fragment (0x2) alone
        // skips this step because the email does not depend on it. Example: a user update leaves
        // flags at 1, so 1 & 5 reads and writes the email, while 1 & 4 is 0 and the listener is
        // left alone.
        if ((dirtyFlags & 5L) != 0L) {
            LiveData coreUser = CurrentUser.currentUserFlow;
            // Registering on each pass keeps the observer on the current flow object. A null user
            // leaves coreUserEmail null, and that null is passed on to setText.
            updateLiveDataRegistration(0, coreUser);

            User coreUserGetValue = null;
            if (coreUser != null) {
                // read CurrentUser.currentUserFlow.getValue()
                coreUserGetValue = (User) coreUser.getValue();
            }

            if (coreUserGetValue != null) {
                // read CurrentUser.currentUserFlow.getValue().getEmail()
                coreUserEmail = coreUserGetValue.getEmail();
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            this.firstView.setOnClickListener(this.resendListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindings.setText((TextView) this.secondView, coreUserEmail);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the current user flow, is observed. Field id 0 means the value itself
        // changed, which sets bit 0x1 for the next pass.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int __internalId, View callbackArg) {
        // Every click id dismisses the screen. The stored screen is cast to DialogFragment, and
        // nothing happens before one is set.
        DialogFragment fragment = (DialogFragment) tagHolder;
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            tagHolder = (MailConfirmedFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
