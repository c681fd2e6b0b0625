/*
 * Binds a product card: an optional count, a float shown through the price string, and a click
 * listener. Setters store their value, set one dirty bit each and request a rebind;
 * executeBindings formats the count and price, sets the count view's gone state, and attaches a
 * fixed ClickCallback to the card. That callback forwards clicks to whichever listener is stored
 * at click time, so changing the listener needs no view update.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import callback.ClickCallback;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProductCardBinding extends AbstractPriceBinding implements ClickCallback.Listener {

    public final CardView card;
    public final AppCompatTextView priceView;
    public final AppCompatTextView countView;
    public final ClickCallback clickListener4;

    public long dirtyFlags;

    /**
     * Lists views that have an id but no binding expression; the cart icon takes slot 3 of the
     * mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_cart, 3);
    }

    public ProductCardBinding(View view, DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view);

        // Four views are mapped: card, price text and count text at 0 to 2, and the cart icon at
        // 3.
        Object[] objects = mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds);
        AppCompatImageView cartView = (AppCompatImageView) objects[3];
        dirtyFlags = -1;

        card = (CardView) objects[0];
        card.setTag(null);
        priceView = (AppCompatTextView) objects[1];
        priceView.setTag(null);
        countView = (AppCompatTextView) objects[2];
        countView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 is passed back to onClick, which ignores it because the card is the only clickable
        // view.
        clickListener4 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer count = this.count;
        Float scale = this.scale;

        java.lang.String countUI = null;
        boolean countGone = false;
        java.lang.String priceUI = null;

        // 0x9 is count (0x1) plus full invalidation. A null count unboxes to 0, leaving countUI
        // null and countGone true; a count of 3 gives the text "3" and countGone false.
        if ((dirtyFlags & 0x9L) != 0) {
            int countN = ViewDataBinding.safeUnbox(count);

            if (count != null) {
                countUI = count.toString();
            }

            countGone = countN <= 0;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            Resources resources = priceView.getResources();
            // 0xc is scale (0x4) plus full invalidation; the Float is passed as the only format
            // argument of the price string resource.
            priceUI = resources.getString(R.string.price, scale);
        }
        // The callback object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            card.setOnClickListener(clickListener4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindings.setTextIfChanged(priceView, priceUI);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtensionsKt.setGoneState(countView, countGone);
            TextViewBindings.setTextIfChanged(countView, countUI);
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
            // Only bit 3 is set; the listener bit 0x2 has no mask of its own in executeBindings.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public void onClick(int i, View view) {
        // With no listener stored, a click does nothing.
        View.OnClickListener listenerClick = clickListener;
        boolean click = (listenerClick != null);
        if (click) {
            listenerClick.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (92 == variableId) {
            setCount((java.lang.Integer) variable);
        } else if (129 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (252 == variableId) {
            setScale((java.lang.Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        requestRebind();
    }

    @Override
    public void setScale(Float scale) {
        this.scale = scale;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(252);
        requestRebind();
    }
}
