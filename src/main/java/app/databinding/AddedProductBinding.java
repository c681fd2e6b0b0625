/*
 * Binds a product card to three variables: a loading Boolean, a LiveData model and a click
 * listener. The card's visibility follows the loading flag, and the model drives the product image
 * and the total text. Each setter sets a bit in mDirtyFlags (1 model, 2 loading, 4 listener) and
 * requests a rebind; invalidateAll sets bit 8. executeBindings takes a snapshot of the flags and
 * clears them under the lock, then updates only the views whose bits are set. The model LiveData
 * is registered as local field 0, so a change to its value comes back through onFieldChange and
 * sets the model bit again. Taps on the card go through clickHandler to onClick, which forwards
 * them to the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.callback.GeneratedClickListener;
import app.shop.AddedProduct;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AddedProductBinding extends ProfileHeaderBinding implements GeneratedClickListener.ClickCallback {

    /**
     * VIEW_IDS puts two views that are found by id, not by binding tag, at binding array slots 3
     * and 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 8. Bits 0x10 to 0x80 are
     * only ever set in executeBindings' local copy and are never stored here.
     */
    public long mDirtyFlags = -1L;

    public final CardView cardView;

    /**
     * One listener with id 1 is reused for every tap, and its callback is this class's onClick.
     */
    public final GeneratedClickListener clickHandler;

    static {
        VIEW_IDS.put(R.id.text_added, 3);
        VIEW_IDS.put(R.id.view_cart, 4);
    }

    /**
     * mapBindings is told to expect 5 views, and slots 3 and 4 are filled through VIEW_IDS.
     */
    public AddedProductBinding(View _root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Use ViewDataBinding's helper to extract direct children views infos
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, VIEW_IDS));
    }

    private AddedProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        AppCompatTextView totalView = (AppCompatTextView) bindings[2];
        // Slots 3 and 4 hold the two views located through VIEW_IDS; they are cast here but not
        // kept in fields.
        AppCompatTextView addedTextView = (AppCompatTextView) bindings[3];
        AppCompatTextView viewCartView = (AppCompatTextView) bindings[4];
        // The tags are cleared so the binding markers used to find these views do not stay on
        // them, and the root then carries this binding under R.id.dataBinding.
        this.productImage.setTag(null);
        // Initialisation
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.totalText.setTag(null);
        // Assign tag using constant
        _root.setTag(R.id.dataBinding, this);
        // Listeners
        this.clickHandler = new GeneratedClickListener(this, 1); // Listener ID
        // The flags become 8, which falls inside masks 0xa, 9 and 8. The first executeBindings
        // therefore passes every check, including the click-listener and animated-visibility
        // branch that no setter reaches.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Any other variable id returns false, telling the caller that the variable does not
        // belong to this layout.
        if (78 == variableId) {
            setLoading((Boolean) object);
        } else if (203 == variableId) {
            setModel((androidx.lifecycle.MutableLiveData) object);
        } else if (129 == variableId) {
            setClickListener((View.OnClickListener) object);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Get the fields values
        Boolean localLoading = loading;
        LiveData localModel = model;

        // Mask 0xa is loading (2) or invalidate (8). safeUnbox turns a null Boolean into false, so
        // an unset loading value is passed to setVisible as false.
        boolean loadingUnbox = (dirtyFlags & 0xaL) != 0L ? ViewDataBinding.safeUnbox(localLoading) : false;
        String imageUrl = null;
        // Mask 9 is model (1) or invalidate (8). Example: after setModel alone, dirtyFlags is 1,
        // so 1 & 9 = 1 and the model value is read; after setLoading alone it is 2, 2 & 9 = 0, and
        // the model branch is skipped.
        long modelDirty = dirtyFlags & 9L;
        AddedProduct localModelGetValue;
        int localModelGetValueNullable1;
        if (modelDirty != 0L) {
            if (localModel != null) {
                localModelGetValue = (AddedProduct) localModel.getValue();
            } else {
                localModelGetValue = null;
            }
            if (localModelGetValue != null) {
                localModelGetValueNullable1 = 1;
            } else {
                localModelGetValueNullable1 = 0;
            }
            if (modelDirty != 0L) {
                if (localModelGetValueNullable1 != 0) {
                    // The added bits record whether the model value is present (0x20, 0x80) or
                    // absent (0x10, 0x40). They live only in this local copy and steer the
                    // branches below.
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
            }
        } else {
            localModelGetValue = null;
            localModelGetValueNullable1 = 0;
        }
        String total;
        if ((dirtyFlags & 0x20L) != 0L) {
            // a present model value cannot be bound here
            if (localModelGetValue != null) {
                throw null;
            }
            total = totalText.getResources().getString(R.string.shop_item_details_added_product_total, Float.valueOf(0.0F));
        } else {
            total = null;
        }
        if ((0x80L & dirtyFlags) != 0L && localModelGetValue != null) {
            throw null;
        }
        long valueDirty = dirtyFlags & 9L;
        String imageSource;
        // When the model changed and its value is null or the LiveData is unset, the total text
        // and the image source both become empty strings before they are pushed to the views.
        if (valueDirty != 0L) {
            if (localModelGetValueNullable1 == 0) {
                total = "";
            }
            imageSource = localModelGetValueNullable1 == 0 ? "" : imageUrl;
        } else {
            total = null;
            imageSource = null;
        }
        if (valueDirty != 0L) {
            ViewExtensionsKt.loadImageWithOptions(this.productImage, imageSource, null, null, null, null, null, null);
            TextViewBindings.setTextIfChanged(this.totalText, total);
        }
        if ((0xaL & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.cardView, loadingUnbox);
        }
        // Bit 8 comes only from invalidateAll, so the click listener is attached and the animated
        // visibility call runs on a full rebind, not on later setter changes.
        if ((dirtyFlags & 8L) != 0L) {
            this.cardView.setOnClickListener(this.clickHandler);
            ViewExtensionsKt.setVisibilityAnimated(this.cardView, false, true);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is observed; that is the model LiveData registered in setModel.
        // fieldId 0 means the whole value changed, which marks the model bit so the next
        // executeBindings reads getValue() again.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData changedModel = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // reference. With no listener set, a tap does nothing, and sourceId is ignored because
        // only one handler exists.
        View.OnClickListener localClickListener = clickListener;
        boolean clickListenerJavaLangObjectNull = (localClickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            localClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public final void setLoading(Boolean value) {
        this.loading = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(129);
        requestRebind();
    }

    @Override
    public final void setModel(androidx.lifecycle.MutableLiveData<AddedProduct> value) {
        // Registering before storing moves the observer under local field 0 from the previous
        // LiveData to the new one; passing null drops the observation.
        updateLiveDataRegistration(0, value);
        this.model = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }
}
