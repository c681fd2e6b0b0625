/*
 * Shows a single string in a single TextView. Setting the text variable marks bit 0x1, a full
 * invalidate marks 0x2, and either bit makes executeBindings write the text through
 * setTextIfChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;

import com.ajansnaber.goztepe.R;

public final class SingleTextBinding extends ShortTextBinding {
    /**
     * 0x1 is the text variable and 0x2 a full rebind; guarded by synchronized(this).
     */
    public long mDirtyFlags;
    public final TextView textView;

    public SingleTextBinding(final View view, final DataBindingComponent component) {
        // The layout has one bound view, the root TextView in slot 0, and no included layouts or
        // id-only views.
        this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    // The bound views have to be mapped before the super constructor runs
    private SingleTextBinding(final View view, final DataBindingComponent component, final Object[] v) {
        super(view, component);
        // -1 marks everything dirty until invalidateAll below sets it to 0x2.
        this.mDirtyFlags = -1L;
        (this.textView = (TextView)v[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String text = this.text;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindings.setTextIfChanged(this.textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (87 == n) {
            this.text = (String)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(87);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
