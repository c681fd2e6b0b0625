/*
 * Loads an image, named by a String held in dataHolder, into the layout's single
 * AppCompatImageView. Variable 254 stores the string and sets dirty bit 1, and invalidateAll sets
 * bit 2. executeBindings clears the bits and reloads the image when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ImageBinding3 extends ActionBaseBinding {
    public long dirtyFlags = -1L;

    public ImageBinding3(View root, DataBindingComponent bindingComponent) {
        // The layout maps to one slot, the image view, which the superclass keeps as itemValue.
        super(bindingComponent, root, 0, (AppCompatImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        ((AppCompatImageView) this.itemValue).setTag(null);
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
            // Bit 2 is the full refresh bit; it also covers the first bind after construction.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (254 == variableId) {
            this.dataHolder = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(254);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String dataHolder;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        dataHolder = (String) this.dataHolder;
        if ((3 & dirtyFlags) != 0) {
            // A null dataHolder is passed through unchanged, and the six option arguments after it
            // are all passed as null.
            ViewExtensionsKt.loadImageWithOptions((AppCompatImageView) this.itemValue, dataHolder, null, null, null, null, null, null);
        }
    }
}
