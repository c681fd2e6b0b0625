/*
 * Binds a dialog layout of four clickable text rows. The constructor maps the rows, the first pass
 * attaches a ClickListener to each, and every click is routed through onClick to the confirm,
 * cancel or dismiss listener, or to dismissing the stored dialog. The setters only store their
 * value and mark a dirty bit, because onClick reads the fields at click time. executeBindings acts
 * only on the full-invalidation bit, and no observable fields are registered.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import app.callback.ClickListener;

public final class ShopOptionsDialogBinding extends DialogBinding implements ClickListener.ClickHandler {
    public final TextView firstOptionView;
    public final ClickListener mFirstClickListener;
    public final ClickListener mFourthClickListener;
    /**
     * Bits are 1 for the dismiss listener, 2 confirm, 4 dialog, 8 cancel and 16 full invalidation;
     * only bit 16 causes view work.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mSecondClickListener;
    public final ClickListener mThirdClickListener;
    public final TextView secondOptionView;
    public final TextView thirdOptionView;
    public final TextView fourthOptionView;

    public ShopOptionsDialogBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // Five slots with no includes or id-only views: slot 0 is the LinearLayout root and slots
        // 1 to 4 are the option rows.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstOptionView = (TextView) bindings[1];
        this.firstOptionView.setTag(null);
        this.secondOptionView = (TextView) bindings[2];
        this.secondOptionView.setTag(null);
        this.thirdOptionView = (TextView) bindings[3];
        this.thirdOptionView.setTag(null);
        this.fourthOptionView = (TextView) bindings[4];
        this.fourthOptionView.setTag(null);
        // Tagging the root lets later lookups on this view return this binding.
        root.setTag(R.id.dataBinding, this);
        // Each listener's source id selects its branch in onClick; what matters is which id is
        // attached to which row, not the creation order.
        this.mThirdClickListener = new ClickListener(this, 3);
        this.mSecondClickListener = new ClickListener(this, 2);
        this.mFourthClickListener = new ClickListener(this, 4);
        this.mFirstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached once after invalidateAll; the setters' bits are ignored here, so
        // a later setter call leaves the views as they are.
        if ((16 & j) != 0) {
            this.firstOptionView.setOnClickListener(this.mFirstClickListener);
            this.secondOptionView.setOnClickListener(this.mSecondClickListener);
            this.thirdOptionView.setOnClickListener(this.mThirdClickListener);
            this.fourthOptionView.setOnClickListener(this.mFourthClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, so a setter call alone reports pending work even though the next
            // pass changes nothing.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with bit 16, so the next pass attaches the click listeners.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                View.OnClickListener onClickListener = this.mConfirmListener;
                boolean bondOne = onClickListener != null;
                if (bondOne) {
                    onClickListener.onClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                View.OnClickListener onClickListener2 = this.mCancelListener;
                boolean bondTwo = onClickListener2 != null;
                if (bondTwo) {
                    onClickListener2.onClick(callbackArg_0);
                    return;
                }
                return;
            case 3:
                View.OnClickListener onClickListener3 = this.mDismissListener;
                boolean bondThree = onClickListener3 != null;
                if (bondThree) {
                    onClickListener3.onClick(callbackArg_0);
                    return;
                }
                return;
            case 4:
                Dialog dialog = this.mDialog;
                boolean bondFour = dialog != null;
                if (bondFour) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 176:
                setDismissListener((View.OnClickListener) variable);
                return true;
            case 142:
                setConfirmListener((View.OnClickListener) variable);
                return true;
            case 45:
                setDialog((Dialog) variable);
                return true;
            case 138:
                setCancelListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    @Override // app.databinding.DialogBinding
    public final void setDialog(Dialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override // app.databinding.DialogBinding
    public final void setConfirmListener(View.OnClickListener listener) {
        this.mConfirmListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override // app.databinding.DialogBinding
    public final void setCancelListener(View.OnClickListener listener) {
        this.mCancelListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(138);
        requestRebind();
    }

    @Override // app.databinding.DialogBinding
    public final void setDismissListener(View.OnClickListener listener) {
        this.mDismissListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(176);
        requestRebind();
    }
}
