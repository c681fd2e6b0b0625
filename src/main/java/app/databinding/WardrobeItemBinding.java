/*
 * Binds a WardrobeItem to a card row with an image, an order-date text and a floating action
 * button, and routes card clicks to an item listener. The item is kept in the inherited fourthView
 * field and the listener in tagHolder; setters set dirty bits and request a rebind.
 * executeBindings loads the small image with a placeholder, formats the order date and sets the
 * button's and date's visibility from the promotion flag, while the card's fixed ClickCallback
 * reads the current item and listener at click time.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Date;

import callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class WardrobeItemBinding extends CommonViewsBinding implements ClickCallback.Listener {

    public final AppCompatImageView image;

    public final ClickCallback clickListener;

    public long dirtyFlags;

    public WardrobeItemBinding(View view, DataBindingComponent dataBindingComponent) {
        // The views are mapped before delegating because the super call must come first and needs
        // three of them from the array.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private WardrobeItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] objects) {
        // Array slots are 0 root layout, 1 card, 2 image, 3 button and 4 date text; the casts
        // below show the super class keeps them as firstView button, thirdView card and secondView
        // text.
        super(dataBindingComponent, view, (FloatingActionButton) objects[3], (MaterialCardView) objects[1],
                (AppCompatTextView) objects[4]);
        dirtyFlags = -1;

        ((FloatingActionButton) firstView).setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        image = (AppCompatImageView) objects[2];
        image.setTag(null);
        ((MaterialCardView) thirdView).setTag(null);
        ((AppCompatTextView) secondView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        boolean visible = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WardrobeItem item = (WardrobeItem) fourthView;
        java.lang.String smallImageUrl = null;
        java.util.Date orderDate = null;

        // 0x5 is item (0x1) plus full invalidation. A null item or a non-promotion item gives
        // visible true; a promotion item gives false.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean promotionItem = false;
            if (item != null) {
                smallImageUrl = item.getSmallImageUrl();
                orderDate = item.getOrderDate();
                promotionItem = item.isPromotionItem();
            }
            visible = !promotionItem;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setGoneState(((FloatingActionButton) firstView), visible);
            ViewExtensionsKt.loadImageWithOptions(image, smallImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(),
                    R.drawable.img_wardrobe_placeholder), null, null, null, null, null);
            // The pattern prints the full month name, a two-digit day and a four-digit year.
            ViewExtensionsKt.setFormattedDate(((AppCompatTextView) secondView), orderDate, null, null, "MMMM dd, yyyy");
            ViewExtensionsKt.setVisibilityAnimated(((AppCompatTextView) secondView), visible, false);
        }
        // The click callback never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            ((MaterialCardView) thirdView).setOnClickListener(clickListener);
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
            // Bit 2 matches both masks, so the first pass binds the item and the click listener.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public void onClick(int i, View view) {
        WardrobeItem item = (WardrobeItem) fourthView;
        // Both values are read when the click happens, so a listener set after binding still gets
        // clicks; with none set the click is ignored.
        ItemClickListener<WardrobeItem> itemListener = (ItemClickListener<WardrobeItem>) tagHolder;
        boolean oneListener = (itemListener != null);
        if (oneListener) {
            itemListener.onItemClick(item);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            fourthView = (WardrobeItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (150 == variableId) {
            setItemListener((ItemClickListener<WardrobeItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemListener(ItemClickListener<WardrobeItem> itemListener) {
        tagHolder = itemListener;
        synchronized (this) {
            // No mask in executeBindings tests bit 1 alone; the listener needs no view update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }
}
