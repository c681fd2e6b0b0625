/*
 * Loads the URL of an ImageDescription into a single image view that is the layout root.
 * setVariable with id 87 stores the item in the base's container field and marks bit 0x1, and
 * invalidateAll marks the all bit 0x2. executeBindings reads the URL and loads it when either bit
 * is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ImageDescriptionBinding extends FrameLayoutBinding2 {
    public final AppCompatImageView mboundView0;

    public long mDirtyFlags;

    public ImageDescriptionBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        super(root, 0, bindingComponent);
        mDirtyFlags = -1L;
        // One slot: the root itself is the image view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 87 is rejected with false.
        if (87 == variableId) {
            this.container = (ImageDescription) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ImageDescription item = (ImageDescription) this.container;
        String type = null;
        // A null item leaves the URL null, and that null is still passed to the loader, so
        // clearing the item rebinds the view with no URL.
        if (((dirtyFlags & 0x3L) != 0) && (item != null)) {
            type = item.getUrl();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Every option after the URL is passed as null.
            ViewExtensionsKt.loadImageWithOptions(this.mboundView0, type, null, null, null, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): all
    flag mapping end*/
}
