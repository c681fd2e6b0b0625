/*
 * Binds three values to a price row: a title string, a value string and a highlighted flag that
 * drives the container's gone state. Each setter stores its value, sets its own dirty bit,
 * notifies its property id and requests a rebind. executeBindings snapshots and clears the bits,
 * then updates only the views whose own bit or the full-invalidation bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PriceRowBinding extends AbstractTextBinding {

    public final LinearLayoutCompat container;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;

    public long dirtyFlags;

    public PriceRowBinding(View view, DataBindingComponent dataBindingComponent) {
        super(view, dataBindingComponent);

        Object[] objects = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
        dirtyFlags = -1L;

        container = (LinearLayoutCompat) objects[0];
        container.setTag(null);
        titleView = (AppCompatTextView) objects[1];
        titleView.setTag(null);
        valueView = (AppCompatTextView) objects[2];
        valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Stays false unless the highlight or invalidation bit is set, and it is only read under
        // that same mask.
        boolean isNotHighlighted = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String primaryText = this.primaryText;
        Boolean highlighted = this.highlighted;
        String secondaryText = this.secondaryText;

        // 0xa is highlight (0x2) plus full invalidation (0x8); a null highlighted unboxes to
        // false, so isNotHighlighted becomes true.
        if ((dirtyFlags & 0xaL) != 0) {
            isNotHighlighted = safeUnbox(Boolean.valueOf(!safeUnbox(highlighted)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtensionsKt.setGoneState(container, isNotHighlighted);
        }
        // 0x9 is primary text (0x1) plus full invalidation; a null text is passed to
        // setTextIfChanged as is.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindings.setTextIfChanged(titleView, primaryText);
        }
        // 0xc is secondary text (0x4) plus full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindings.setTextIfChanged(valueView, secondaryText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone makes every mask above match, so the next pass rewrites all three views.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 95, 225 and 261 go to the matching setter; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (95 == variableId) {
            setPrimaryText((java.lang.String) variable);
        } else if (225 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        } else if (261 == variableId) {
            setSecondaryText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryText(String text) {
        this.primaryText = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        requestRebind();
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(225);
        requestRebind();
    }

    @Override
    public void setSecondaryText(String text) {
        this.secondaryText = text;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        requestRebind();
    }
}
