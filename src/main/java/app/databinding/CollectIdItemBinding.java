/*
 * Binds one product card. executeBindings() shows the product's model name and loads an image
 * taken from its first media entry: the small artifact when there is one, otherwise the thumb,
 * with a placeholder drawable. Taps on the card go through a ClickListener that calls back into
 * onClick(), which hands the current product to the current callback. Each setter stores its
 * variable, sets a dirty bit and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.chat.listeners.ItemClickListener;
import app.callback.ClickListener;
import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.response.collectid.CollectIdArtifacts;
import se.velrivik.pitch.model.entities.response.collectid.CollectIdMedia;
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CollectIdItemBinding extends CommonViewsBinding implements ClickListener.ClickHandler {
    // The card (the shared base's third view), the bound product and its click listener, under
    // the names this binding reads.
    public final Object third;
    public Object fourth;
    public Object tag;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 item, 2 callback, 4 full rebind; 8 / 16 pick the thumb or the small image
    public long mDirtyFlags = -1L;
    public final AppCompatImageView imageView;
    public final ClickListener mCallback1;

    static {
        // The add button's id maps to slot 4, which is passed to the base as its first view; slots
        // 0 to 3 come from tagged views.
        sViewsWithIds.put(R.id.addCollectId, 4);
    }

    public CollectIdItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private CollectIdItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0, (FloatingActionButton) bindings[4], (AppCompatTextView) bindings[3], (MaterialCardView) bindings[1]);
        this.third = this.thirdView;
        ((AppCompatTextView) this.secondView).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        ((MaterialCardView) this.third).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 is what onClick receives; the listener holds this binding and forwards each tap to
        // it.
        this.mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass binds the text,
        // the image and the card's click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only setVariable and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 87 is the product and 150 the callback; any other id returns false.
        if (87 == variableId) {
            this.fourth = (CollectIdProduct) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            if (150 != variableId) {
                return false;
            }
            setCallback((ItemClickListener) variable);
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CollectIdProduct item = (CollectIdProduct) this.fourth;
        boolean hasSmallImage = false;
        // Bits 1 and 4 mean a new product or a full rebind. A callback change alone (bit 2) leaves
        // the text and image untouched.
        long itemFlags = dirtyFlags & 5L;
        String model;
        CollectIdArtifacts artifacts;
        String smallImage;
        if (itemFlags != 0L) {
            List<CollectIdMedia> media;
            if (item != null) {
                media = item.getMedia();
                model = item.getModel();
            } else {
                model = null;
                media = null;
            }
            CollectIdMedia collectIdMedia;
            if (media != null) {
                // getFromList returns null for an empty list or a missing index, so a product with
                // no media ends with a null image URL.
                collectIdMedia = ViewDataBinding.getFromList(media, 0);
            } else {
                collectIdMedia = null;
            }
            if (collectIdMedia != null) {
                artifacts = collectIdMedia.getArtifacts();
            } else {
                artifacts = null;
            }
            if (artifacts != null) {
                smallImage = artifacts.getSmall();
            } else {
                smallImage = null;
            }
            if (smallImage != null) {
                hasSmallImage = true;
            }
            // Records where the URL comes from: bit 16 for the small image, bit 8 for the thumb.
            // These bits exist only within this pass.
            if (itemFlags != 0L) {
                if (hasSmallImage) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            model = null;
            artifacts = null;
            smallImage = null;
        }
        // The thumb is read only when no small image was found. Example: small is null and
        // artifacts has a thumb, so bit 8 is set and imageUrl is the thumb. With no artifacts at
        // all, both are null and only the placeholder shows.
        String thumb = (8L & dirtyFlags) != 0L && artifacts != null ? artifacts.getThumb() : null;
        long imageFlags = 5L & dirtyFlags;
        String imageUrl = imageFlags != 0L ? hasSmallImage ? smallImage : thumb : null;
        if (imageFlags != 0L) {
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.secondView, model);
            AppCompatImageView view = this.imageView;
            ViewExtensionsKt.loadImageWithOptions(view, imageUrl,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.img_wardrobe_placeholder), null, null, null, null, null);
        }
        // Set only on a full rebind. onClick reads the callback when the click happens, so setting
        // a new callback (bit 2) needs no work in executeBindings().
        if ((dirtyFlags & 4L) != 0L) {
            ((MaterialCardView) this.third).setOnClickListener(this.mCallback1);
        }
    }

    public final void setCallback(ItemClickListener<CollectIdProduct> callback) {
        // No view receives the callback; onClick reads this field at tap time.
        this.tag = callback;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // Both values are read at tap time, so a later setVariable takes effect without a rebind.
        // With no callback a tap does nothing, but a null product is still passed on.
        CollectIdProduct item = (CollectIdProduct) this.fourth;
        ItemClickListener callback = (ItemClickListener) this.tag;
        if (callback != null) {
            callback.onItemClick(item);
        }
    }
}
