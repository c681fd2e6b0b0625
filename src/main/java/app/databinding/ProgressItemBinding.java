/*
 * Binds a progress row (title, subtitle, action button and progress bar) to an ExtraItem held in
 * container. When the item is set (bit 1) or on a full rebind (bit 2), all three texts are set to
 * null and each view's gone state is set to true. The item's own content is not read. The button's
 * listener is attached only on a full rebind. onClick only calls getClass on a non-null container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;

import se.velrivik.pitch.utils.ExtraItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProgressItemBinding extends FrameLayoutBinding2 implements ClickListener.ClickHandler {
    public long dirtyFlags = -1L;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton actionButton;
    public final ProgressBar progressBar;
    public final ClickListener clickListener;

    public ProgressItemBinding(View view, DataBindingComponent component) {
        // No observable slots. Five binding slots: the root LinearLayout, then title, subtitle,
        // button and progress bar.
        super(view, 0, component);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean titleState;
        boolean subtitleState;
        boolean actionState;
        boolean progressState;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 is item bit 1 or full-rebind bit 2. When it is set, all four flags become true;
        // otherwise all stay false and are not used.
        long j2 = 3 & j;
        if (j2 != 0) {
            titleState = true;
            subtitleState = true;
            actionState = true;
            progressState = true;
        } else {
            titleState = false;
            subtitleState = false;
            actionState = false;
            progressState = false;
        }
        // Each text is cleared to null and each view gets a gone state of true, whatever item is
        // bound.
        if (j2 != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, null);
            ViewExtensionsKt.setGoneState(this.titleText, titleState);
            TextViewBindings.setTextIfChanged(this.subtitleText, null);
            ViewExtensionsKt.setGoneState(this.subtitleText, subtitleState);
            TextViewBindings.setTextIfChanged(this.actionButton, null);
            ViewExtensionsKt.setGoneState(this.actionButton, actionState);
            ViewExtensionsKt.setGoneState(this.progressBar, progressState);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((j & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind, which also enters the mask-3 branch.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onClick(int i, View view) {
        ExtraItem extraItem = (ExtraItem) this.container;
        if (extraItem != null) {
            extraItem.getClass();
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        // Id 87 is the only variable. Its bit 1 makes the next pass refresh the texts and gone
        // states.
        if (87 == i) {
            this.container = (ExtraItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(87);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
