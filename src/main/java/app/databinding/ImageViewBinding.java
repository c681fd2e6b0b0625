/*
 * Binds one string variable to an image view. setVariable stores the text and marks it dirty, and
 * executeBindings later passes it to loadImageWithOptions with every other option null. Dirty bits
 * are a small bitmask guarded by synchronizing on the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ImageViewBinding extends ShortTextBinding {

    public final AppCompatImageView imageView;

    public long dirtyFlags;

    public ImageViewBinding(View view, DataBindingComponent dataBindingComponent) {
        super(view, dataBindingComponent);

        // Only one bound view exists, at index 0, with no include layouts and no id-only views.
        Object[] objects = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        dirtyFlags = -1L;

        imageView = (AppCompatImageView) objects[0];
        imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter racing this pass sets its bit for
            // the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String text = this.text;
        // Mask 0x3 covers bit 0 (text set) and bit 1 (full invalidation), so either one reloads
        // the image.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(imageView, text, null, null, null, null, null, null);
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
            // Setting 2 replaces the whole mask, including the -1 set in the constructor, so the
            // first pass runs through the invalidation bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            text = (java.lang.String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
