/*
 * Shows a stoppage-time amount as "+N" in one text view. Setting variable 87 sets bit 1 and
 * invalidateAll sets bit 2, and executeBindings redraws the label when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.events.MatchEvent2;

public final class CounterBinding extends TextItemBinding {
    /**
     * Starts with every bit set until the constructor's invalidateAll resets it to 2.
     */
    public long dirtyFlags = -1L;

    public CounterBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        label.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        final MatchEvent2.StoppageTime moreItem = item;
        long itemDirty = j & 3L;
        // Example: an amount of 3 gives "+3". A null item gives "+0", not an empty label.
        String text = itemDirty != 0L
                ? "+" + Integer.toString(moreItem != null ? moreItem.getAmount() : 0)
                : null;
        if (itemDirty != 0L) {
            TextViewBindings.setText(label, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object object) {
        // Only variable id 87 is accepted. Any other id returns false and leaves the state
        // unchanged.
        if (87 == i) {
            item = (MatchEvent2.StoppageTime) object;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
            return true;
        }
        return false;
    }
}
