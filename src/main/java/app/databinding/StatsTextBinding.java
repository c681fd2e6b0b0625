/*
 * Shows a number, a title and an HTML subtitle. setValue, setHint and setLabel (variables 71, 248
 * and 245) store their value, mark their own dirty bit and request a rebind. executeBindings
 * clears the bits and updates only the text views whose own bit or the full refresh bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class StatsTextBinding extends ItemSelectionBinding {
    /**
     * Dirty bits: 1 means the hint changed, 2 the value, 4 the label, 8 a full refresh.
     */
    public long dirtyFlags = -1L;
    public final TextView numberView;
    public final TextView titleView;
    public final TextView subtitleView;

    public StatsTextBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: 0 is the LinearLayoutCompat root, and slots 1 to 3 are the number, title and
        // subtitle views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped once from the layout root
    private StatsTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.numberView = (TextView) bindings[1];
        this.numberView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (248 == variableId) {
            setHint((String) variable);
        } else if (71 == variableId) {
            setValue((Integer) variable);
        } else if (245 != variableId) {
            return false;
        } else {
            setLabel((String) variable);
        }
        return true;
    }

    @Override
    public final void setValue(Integer value) {
        this.value = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(245);
        requestRebind();
    }

    @Override
    public final void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(248);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String hint = this.hint;
        Integer value = this.value;
        String label = this.label;
        // Masks 9, 10 and 12 pair each variable's bit with full refresh bit 8. For example, after
        // setValue(12) only bit 2 is set: 10 & 2 is nonzero while 9 & 2 and 12 & 2 are 0, so only
        // numberView is updated.
        long hintDirty = 9 & dirtyFlags;
        long valueDirty = 10 & dirtyFlags;
        // A null value passes null text; otherwise its decimal string is used, so 12 becomes "12".
        String valueText = valueDirty != 0 && value != null ? value.toString() : null;
        long labelDirty = dirtyFlags & 12;
        if (valueDirty != 0) {
            TextViewBindings.setTextIfChanged(this.numberView, valueText);
        }
        if (hintDirty != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, hint);
        }
        if (labelDirty != 0) {
            // The label goes through setHtmlText rather than setTextIfChanged, so the subtitle can
            // carry markup.
            ViewExtensionsKt.setHtmlText(this.subtitleView, label, null);
        }
    }
}
