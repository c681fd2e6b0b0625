/*
 * Shows the icon of a TabItem, stored in liveDataCache, in the single image view of a two-slot
 * layout. setVariable with id 239 stores the item and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings loads the image when either bit (mask 3) is set. No observable fields are
 * registered, so onFieldChange always reports no change.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.utils.ViewExtensionsKt;
import se.velrivik.pitch.utils.TabItem;

public final class TeamLogoBinding extends ImageBaseBinding {
    public long mDirtyFlags;

    public TeamLogoBinding(View root, DataBindingComponent bindingComponent) {
        // Neither included layouts nor id-only views exist here: slot 0 is the root
        // ConstraintLayout and slot 1 the image view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TeamLogoBinding(View root, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, root, (AppCompatImageView) objects[1]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        Drawable fallback;
        synchronized (this) {
            j = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TabItem item = liveDataCache;
        // A null item still reaches loadImage, with a null drawable, whenever bit 1 or 2 is set.
        if ((3 & j) == 0 || item == null) {
            fallback = null;
        } else {
            fallback = item.icon;
        }
        if ((3 & j) != 0) {
            ViewExtensionsKt.loadImage(imageView, fallback, null, null);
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
            // Bit 2 makes the first pass call loadImage even before any item has been set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id other than 239 is rejected with false and leaves the flags unchanged.
        if (239 != variableId) {
            return false;
        }
        liveDataCache = (TabItem) value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(239);
        requestRebind();
        return true;
    }
}
