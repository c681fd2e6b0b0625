/*
 * Shows one String variable in a TextView that is also the layout root. setVariable stores the
 * text and sets bit 1, and invalidateAll sets bit 2. executeBindings writes the text whenever
 * either bit (mask 3) is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;

public final class SingleTextBinding2 extends ShortTextBinding {
    public final TextView textView;
    public long dirtyFlags = -1L;

    public SingleTextBinding2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private SingleTextBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        // The single mapped slot is the root view itself.
        this.textView = (TextView)bindings[0];
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String text0 = null;
        long dirty = 0L;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        text0 = this.text;
        if ((3L & dirty) != 0L) {
            TextViewBindings.setTextIfChanged(this.textView, text0);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never mark anything dirty.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 87 is accepted; a null value is stored and written to the TextView the same way
        // as any other.
        if (87 == variableId) {
            this.text = (String)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(87);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
