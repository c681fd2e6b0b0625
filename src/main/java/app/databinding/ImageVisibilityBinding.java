/*
 * Binds a single AppCompatImageView whose visibility follows a boolean. setChecked stores the
 * value and sets bit 1, invalidateAll sets bit 4, and executeBindings shows the image when checked
 * and hides it with GONE otherwise.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

public final class ImageVisibilityBinding extends ImageBinding {
    public long mDirtyFlags = -1L;

    public ImageVisibilityBinding(View view, DataBindingComponent component) {
        // The layout has one view at index 0, which is both the root and the image.
        super(component, view, (AppCompatImageView) mapBindings(component, view, 1, null, null)[0]);
        this.imageView.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean checked = this.checked;
        int visibility = View.VISIBLE;
        // 5 = 4 + 1. For example, after setChecked(false) the flags are 1, so visibility becomes
        // GONE and is applied; with true it stays VISIBLE.
        long checkedFlags = dirtyFlags & 5;
        if (checkedFlags != 0) {
            if (checkedFlags != 0) {
                dirtyFlags |= checked ? 16 : 8;
            }
            if (!checked) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            this.imageView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes mask 5, so the first pass applies the current checked value.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 86 feeds setChecked, and id 58 is accepted and unboxed but not stored; a null for
        // either throws NullPointerException on unboxing, and other ids return false.
        if (86 == i) {
            setChecked((Boolean) obj);
        } else if (58 != i) {
            return false;
        } else {
            ((Boolean) obj).booleanValue();
        }
        return true;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }
}
