/*
 * Binds one ItemListLabel to a text view inside a clickable ConstraintLayout and forwards clicks
 * to a ViewBinder. setVariable stores the label (id 87) or the handler (id 177), sets a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the lock and
 * touches only the views whose bits are set. The label and handler sit in the inherited
 * mTypeLiveData and mTagNameLiveData fields, and onClick reads both at click time.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import callbacks.ClickListener;
import app.chat.listeners.ViewBinder;
import app.itemlist.ItemListLabel;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ClickableTextBinding extends LiveDataBinding implements ClickListener.ClickHandler {
    /**
     * Dirty bits: 1 means the label changed, 2 the click handler changed, 4 a full refresh; the
     * constructor's invalidateAll replaces the starting -1 with 4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;

    public ClickableTextBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills two slots: 0 is the root layout and 1 is the text view handed to the
        // superclass as mType.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once from the layout root
    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((AppCompatTextView) this.mType).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is given to the listener; onClick ignores the id because the root is the
        // only click source.
        this.clickListener = new ClickListener(this, 1);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (87 == variableId) {
            this.mTypeLiveData = (ItemListLabel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (177 != variableId) {
            return false;
        } else {
            setClickHandler((ViewBinder) variable);
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemListLabel itemListLabel = (ItemListLabel) this.mTypeLiveData;
        // Mask 5 is bits 1 and 4, so the text is rewritten when the label changes or everything is
        // invalidated; a null label yields resource id 0.
        long labelDirty = 5 & dirtyFlags;
        int typeLiveDataTitleResId = labelDirty != 0 && itemListLabel != null ? itemListLabel.titleResId : 0;
        // The listener is installed only on a full refresh, since the same listener object serves
        // the binding for its whole life.
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (labelDirty != 0) {
            ViewExtensionsKt.setTextRes((AppCompatTextView) this.mType, typeLiveDataTitleResId);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Handler bit 2 starts no view work here because the handler and label are read on each
        // click; with no handler the click is dropped.
        ItemListLabel itemListLabel = (ItemListLabel) this.mTypeLiveData;
        ViewBinder viewBinder = (ViewBinder) this.mTagNameLiveData;
        if ((viewBinder != null ? 1 : 0) != 0) {
            viewBinder.bind(callbackArg_0, itemListLabel);
        }
    }

    public final void setClickHandler(ViewBinder<ItemListLabel> clickHandler) {
        this.mTagNameLiveData = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(177);
        requestRebind();
    }
}
