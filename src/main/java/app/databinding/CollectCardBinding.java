/*
 * Binds one collect item card. executeBindings reads the CollectId held in thirdView, writes the
 * product model into leftView and loads the first media image into productImage. The card
 * (rightView) passes clicks on to the ItemClickListener held in fourthView. setVariable and
 * setClickHandler store a value, set a bit in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * onClick reads the current fields when the card is tapped, so a new handler takes effect without
 * reattaching the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.response.collectid.CollectId;
import se.velrivik.pitch.model.entities.response.collectid.CollectIdArtifacts;
import se.velrivik.pitch.model.entities.response.collectid.CollectIdMedia;
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CollectCardBinding extends FlexibleBinding implements ClickCallback.ClickHandler {

    /**
     * Bit 1 marks a new CollectId, bit 2 a new click handler and bit 4 a full invalidate. Bits 8
     * and 16 are only ever set on the local copy inside executeBindings. The initial all-ones
     * value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView productImage;
    public final ClickCallback callback;

    public CollectCardBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings collects four views by slot: 0 is the root layout, 1 the card, 2 the image
        // and 3 the model text, matching the casts in the private constructor.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private CollectCardBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[3], (MaterialCardView) bindings[1]);
        ((AppCompatTextView) this.leftView).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        AppCompatImageView image = (AppCompatImageView) bindings[2];
        this.productImage = image;
        image.setTag(null);
        ((MaterialCardView) this.rightView).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is what onClick receives for card clicks.
        this.callback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the same lock the setters use, so bits set during this
        // pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CollectId collectId = (CollectId) this.thirdView;
        boolean hasSmall = false;
        // Mask 5 covers bit 1 (new CollectId) and bit 4 (invalidate). No mask in this method tests
        // bit 2, so a handler change alone updates no view.
        long collectIdDirty = dirtyFlags & 5L;
        String model;
        CollectIdArtifacts artifacts;
        String small;
        if (collectIdDirty != 0L) {
            CollectIdProduct product;
            if (collectId != null) {
                product = collectId.getProduct();
            } else {
                product = null;
            }
            List<CollectIdMedia> media;
            if (product != null) {
                model = product.getModel();
                media = product.getMedia();
            } else {
                media = null;
                model = null;
            }
            CollectIdMedia firstMedia;
            if (media != null) {
                // getFromList returns null for an out-of-range index, so an empty media list is
                // treated the same as a missing one.
                firstMedia = ViewDataBinding.getFromList(media, 0);
            } else {
                firstMedia = null;
            }
            if (firstMedia != null) {
                artifacts = firstMedia.getArtifacts();
            } else {
                artifacts = null;
            }
            if (artifacts != null) {
                small = artifacts.getSmall();
            } else {
                small = null;
            }
            if (small != null) {
                hasSmall = true;
            }
            if (collectIdDirty != 0L) {
                if (hasSmall) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            artifacts = null;
            model = null;
            small = null;
        }

        // The thumbnail is only used when no small image is available
        String thumb = (8L & dirtyFlags) != 0L && artifacts != null ? artifacts.getThumb() : null;
        long imageDirty = 5L & dirtyFlags;
        // Uses small when it is non-null and thumb otherwise. For example, small "a.jpg" is used
        // whatever thumb holds. With no product, media or artifacts both are null, and a null URL
        // is passed along with the placeholder drawable.
        String imageUrl = imageDirty != 0L ? hasSmall ? small : thumb : null;

        if (imageDirty != 0L) {
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.leftView, model);
            AppCompatImageView image = this.productImage;
            ViewExtensionsKt.loadImageWithOptions(image, imageUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.img_wardrobe_placeholder), null, null, null, null, null);
        }

        // Only bit 4 attaches the listener, so it is set at construction and on each
        // invalidateAll, not on data changes.
        if ((dirtyFlags & 4L) != 0L) {
            ((MaterialCardView) this.rightView).setOnClickListener(this.callback);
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
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The item and listener are read when the card is tapped. With no listener the click does
        // nothing, and the item passed on is null if none was set.
        CollectId collectId = (CollectId) this.thirdView;
        ItemClickListener listener = (ItemClickListener) this.fourthView;
        boolean hasListener;
        if (listener != null) {
            hasListener = true;
        } else {
            hasListener = false;
        }

        if (hasListener) {
            listener.onItemClick(collectId);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable 87 takes the CollectId and 150 the click listener; any other id returns false
        // to report it was not handled.
        if (87 == variableId) {
            this.thirdView = (CollectId) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(87);
            this.requestRebind();
        } else {
            if (150 != variableId) {
                return false;
            }
            this.setClickHandler((ItemClickListener) variable);
        }
        return true;
    }

    public final void setClickHandler(ItemClickListener<CollectId> listener) {
        this.fourthView = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(150);
        this.requestRebind();
    }
}
