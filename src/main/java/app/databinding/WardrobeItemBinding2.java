/*
 * Loads a WardrobeItem's medium image into an AppCompatImageView inside a FrameLayout. setVariable
 * with id 202 stores the item in the base's dataHolder and sets bit 1, and invalidateAll sets bit
 * 2. Either bit makes executeBindings load the image through
 * ViewExtensionsKt.loadImageWithOptions, with every option null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class WardrobeItemBinding2 extends ActionBaseBinding {
    public long dirtyFlags = -1L;
    public final AppCompatImageView image;

    public WardrobeItemBinding2(View view, DataBindingComponent component) {
        // Two slots: 0 is the root FrameLayout, passed to the base as itemValue, and 1 is the
        // image.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private WardrobeItemBinding2(View view, DataBindingComponent component, Object[] bindings) {
        // The 0 means this binding observes no LiveData or observable fields, which is why
        // onFieldChange always returns false.
        super(component, view, 0, (FrameLayout) bindings[0]);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);
        ((FrameLayout) this.itemValue).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WardrobeItem wardrobeItem = (WardrobeItem) this.dataHolder;
        long j2 = j & 3L;
        // Mask 3 covers a new item or an invalidation; a null item passes a null URL to the
        // loader.
        String str = j2 != 0L && wardrobeItem != null ? wardrobeItem.getMediumImageUrl() : null;
        if (j2 != 0L) {
            ViewExtensionsKt.loadImageWithOptions(this.image, str, null, null, null, null, null, null);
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
            // 2 is enough, because the only mask used, 3, contains it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 202 is accepted; other ids return false and leave dataHolder unchanged.
        if (202 != i) {
            return false;
        }
        this.dataHolder = (WardrobeItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        requestRebind();
        return true;
    }
}
