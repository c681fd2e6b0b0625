/*
 * Binds a text label, a selected flag and a ShopItemState to an action row: the label goes into
 * the inherited text view with links, the selected flag drives the content layout's gone state,
 * and button taps are forwarded to the state's onClick. Setters record dirty bits under the object
 * lock and request a rebind. executeBindings then snapshots and clears those bits and touches only
 * the views whose bits were set.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import callback.OnClickCallback;
import app.chat.listeners.ShopItemState;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ActionButtonBinding2 extends TextStateBinding implements OnClickCallback.ClickHandler {
    public final Button actionButton;
    public final FrameLayout container;
    public final OnClickCallback clickHandler;
    public final LinearLayout contentLayout;
    /**
     * Bit 1 is the label, 2 the selected flag, 4 the display state and 8 a full rebind; the
     * constructor's invalidateAll replaces this starting value with 8.
     */
    public long dirtyFlags = -1L;
    public ActionButtonBinding2(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }
    private ActionButtonBinding2(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[2]);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        this.contentLayout = (LinearLayout) objArr[1];
        this.contentLayout.setTag(null);
        this.actionButton = (Button) objArr[3];
        this.actionButton.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 comes back as the first onClick argument, which onClick ignores.
        this.clickHandler = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (14 == i) {
            setLabel((String) obj);
        } else if (80 == i) {
            // The selected flag has no setter here, unlike the label and the state, so this branch
            // does the store, dirty bit and notification itself.
            this.mSelected = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(80);
            requestRebind();
        } else if (178 != i) {
            return false;
        } else {
            setDisplayState((ShopItemState) obj);
        }
        return true;
    }

    @Override
    public final void setLabel(String str) {
        this.mLabel = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setDisplayState(ShopItemState clickListener) {
        // Only bit 4 is set for this, and no view update tests it, because onClick reads the field
        // when the button is tapped.
        this.stateDescription = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        ShopItemState clickListener = this.stateDescription;
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing the flags inside the lock means a setter running during this pass re-marks
            // its bit for the next rebind rather than losing it.
            this.dirtyFlags = 0L;
        }
        String str2 = this.mLabel;
        Boolean bool = this.mSelected;
        // Mask 10 is bits 2 and 8, a new selected flag or a full rebind; safeUnbox turns a null
        // Boolean into false, so a null flag passes false to setGoneState.
        if ((j & 10L) != 0L) {
            z = ViewDataBinding.safeUnbox(bool);
        } else {
            z = false;
        }
        if ((j & 10L) != 0L) {
            ViewExtensionsKt.setGoneState(this.contentLayout, z);
        }
        if ((j & 8L) != 0L) {
            this.actionButton.setOnClickListener(this.clickHandler);
        }
        // Mask 9 is bits 1 and 8, so the label is rewritten on its own change or on a full rebind.
        if ((j & 9L) != 0L) {
            ViewExtensionsKt.setTextWithLinks((AppCompatTextView) this.textView, str2, false);
        }
    }
}
