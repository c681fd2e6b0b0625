/*
 * Shows a collectible product-history media item as an image by loading the item's original
 * artifact URL into the logo view, with the club-logo drawable passed for the loader's drawable
 * slots. setVariable(87) stores the item and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings takes and clears these bits under the object lock and reloads the image when
 * either one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.entities.collectid.CollectIdArtifact;
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CollectIdArtifactBinding extends CollectIdMediaBinding {

    public final FrameLayout rootLayout;
    public final ImageView logoImage;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long dirtyFlags = -1L;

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

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    public CollectIdArtifactBinding(View root, DataBindingComponent bindingComponent) {
        // Two binding slots: the root frame at index 0 and the image at index 1, with no include
        // layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CollectIdArtifactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView)bindings[1];
        this.logoImage.setTag(null);
        // Lets the data-binding utilities find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CollectIdProductHistoryMediaItem mediaItem = this.mediaItem;
        CollectIdArtifact artifacts = null;
        java.lang.String artifactsOriginal = null;

        // A null item, or an item without artifacts, leaves the URL null, and that null is still
        // passed to the loader in place of the previous URL. Example: setVariable(87, item) sets
        // 0x1; 0x1 & 0x3 is nonzero, so the image is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
            artifacts = mediaItem != null ? mediaItem.getArtifacts() : null;
            if (artifacts != null) {
                artifactsOriginal = artifacts.getOriginal();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageView imageView = this.logoImage;
            ViewExtensionsKt.loadImageWithOptions(imageView, artifactsOriginal, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_club_logo), AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.ic_club_logo), null, null, null, null);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            this.mediaItem = (CollectIdProductHistoryMediaItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
