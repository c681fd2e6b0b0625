/*
 * Loads the thumbnail of one media item into an image view. The constructor looks up the frame and
 * image views from the inflated layout, and setVariable stores the item and marks it changed.
 * executeBindings then reads the item's artifacts thumbnail and hands it to the image loader. A
 * dirty-flag word, guarded by the instance lock, records what changed between passes, and
 * invalidateAll forces a full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.collectid.CollectIdArtifact;
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CollectIdMediaItemBinding extends CollectIdMediaBinding {
    public final FrameLayout frame;
    public final ImageView image;
    public long mDirtyFlags;

    public CollectIdMediaItemBinding(View root, DataBindingComponent component) {
        super(root, component);
        // Expects two bound views: slot 0 is the frame and slot 1 is the image.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 2, null, null);
        // All bits are set until invalidateAll at the end of the constructor narrows the flags to
        // bit 2.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frame = frameLayout;
        // Clears the tag that was used to find this view during mapping.
        frameLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        // Tags the root so this binding can later be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object values) {
        boolean variableSet = true;
        // Variable id 87 is the only one accepted; any other id returns false and stores nothing.
        if (87 == variableId) {
            mediaItem = (CollectIdProductHistoryMediaItem) values;
            synchronized (this) {
                // Bit 1 marks the media item as changed.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String imageUrl = null;
        CollectIdArtifact artifacts = null;
        synchronized (this) {
            // Reading and resetting the flags under the lock keeps any change that arrives during
            // this pass for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CollectIdProductHistoryMediaItem mediaItemLocal = mediaItem;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidateAll), so either one reloads the
        // image.
        if ((dirtyFlags & 3) != 0) {

            if (mediaItemLocal != null) {
                // read mediaItem.getArtifacts()
                artifacts = mediaItemLocal.getArtifacts();
            }

            if (artifacts != null) {
                // read mediaItem.getArtifacts().getThumbnail()
                imageUrl = artifacts.getThumbnail();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // When the item, its artifacts or the thumbnail is null, the loader is still called,
            // with a null URL.
            ViewExtensionsKt.loadImageWithOptions(this.image, imageUrl, null, null, null, null, null, null);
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
            // Bit 2 alone is enough, because executeBindings tests it through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
