/*
 * Binds a three-button confirm dialog layout and routes its clicks. The constructor maps the four
 * bound views, tags the root with this binding and creates one click callback per button, each
 * with its own id. invalidateAll then schedules executeBindings, which attaches those callbacks.
 * Clicks come back through onClick, which uses the id to call the positive or negative listener or
 * to dismiss the dialog. setVariable and the two setters only store the dialog and listeners,
 * which onClick reads at click time.
 */
package app.databinding;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.callback.OnClickCallback;

public final class ConfirmDialogBinding2 extends DialogBaseBinding implements OnClickCallback.ClickHandler {
    public final TextView negativeButton;
    public final OnClickCallback negativeListener;
    public final TextView neutralButton;
    public final OnClickCallback neutralListener;
    public final TextView positiveButton;
    public final OnClickCallback positiveListener;
    /**
     * Bit 0x1 marks the negative listener, 0x2 the dialog, 0x4 the positive listener and 0x8 a
     * full invalidation. Starting at -1 marks every bit until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ConfirmDialogBinding2(final View view, final DataBindingComponent dataBindingComponent) {
        // mapBindings collects 4 views: index 0 is the root layout and 1 to 3 are the positive,
        // negative and neutral buttons.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ConfirmDialogBinding2(final View view, final DataBindingComponent dataBindingComponent,
            final Object[] mapBindings) {
        super(view, dataBindingComponent);
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.positiveButton = (TextView) mapBindings[1];
        this.positiveButton.setTag(null);
        this.negativeButton = (TextView) mapBindings[2];
        this.negativeButton.setTag(null);
        this.neutralButton = (TextView) mapBindings[3];
        this.neutralButton.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        // The ids 3, 2 and 1 given here are the cases onClick switches on, so the two must stay in
        // step.
        this.neutralListener = new OnClickCallback(this, 3);
        this.negativeListener = new OnClickCallback(this, 2);
        this.positiveListener = new OnClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter on another thread either lands in
        // this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidation (0x8) attaches the listeners. Setting the dialog or a listener
        // (0x1, 0x2, 0x4) needs no view update, because onClick reads the current fields when a
        // button is pressed.
        if ((0x8L & dirtyFlags) != 0x0L) {
            this.positiveButton.setOnClickListener(this.positiveListener);
            this.negativeButton.setOnClickListener(this.negativeListener);
            this.neutralButton.setOnClickListener(this.neutralListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            default: {
                break;
            }
            // Id 3 is the neutral button and only dismisses the dialog if one is set. Ids 2 and 1
            // forward the click to the negative or positive listener; a null listener makes the
            // click do nothing.
            case 3: {
                final Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                final View.OnClickListener negativeClickListener = this.negativeClickListener;
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(view);
                }
                break;
            }
            case 1: {
                final View.OnClickListener positiveClickListener = this.positiveClickListener;
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable 135 is the negative listener, 45 the dialog and 170 the positive listener. Any
        // other id returns false, so the caller knows it was not consumed.
        if (135 == n) {
            this.negativeClickListener = (View.OnClickListener) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(135);
            this.requestRebind();
        } else if (45 == n) {
            this.setDialog((Dialog) o);
        } else {
            if (170 != n) {
                return false;
            }
            this.setButtonListener((View.OnClickListener) o);
        }
        return true;
    }

    public final void setDialog(final Dialog dialog) {
        super.dialog = dialog;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    public final void setButtonListener(final View.OnClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(170);
        this.requestRebind();
    }
}
