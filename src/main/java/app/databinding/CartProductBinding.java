/*
 * Binds one shopping-cart line to a card: name, thumbnail, size, quantity and up to three
 * formatted prices, plus add and remove buttons. Setters and the observed current-user LiveData
 * only set bits in dirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits and updates only the views whose inputs changed. The first-price style depends on both the
 * product and whether the current user is a gold member, so that part reruns when either changes.
 * Clicks go through two ClickListener callbacks into onClick, which passes the current cart
 * product to whichever ItemClickListener is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;
import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.shop.CartProduct;
import se.velrivik.pitch.model.entities.response.shop.ProductSize;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CartProductBinding extends ContentLayoutBinding implements ClickListener.ClickHandler {
    /**
     * View ids that mapBindings must resolve by id rather than by binding tag; size_container
     * lands at index 10 of the 11-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.size_container, 10);
    }
    /**
     * Dirty bits: 0x1 current user changed, 0x2 cartProduct, 0x4 addListener, 0x8 removeListener,
     * 0x10 full rebind. Bits 0x20 to 0x400 are set only on executeBindings' local copy, to record
     * which branch was taken. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces the value.
     */
    public long dirtyFlags = -1L;
    // variables: the cart line and the listeners of its two buttons
    public Object cartProduct;
    public Object addListener;
    public Object removeListener;
    public final TextView mboundView7;
    public final TextView mboundView9;
    // callbacks
    public final ClickListener addHandler;
    public final ClickListener removeHandler;

    public CartProductBinding(View root, DataBindingComponent bindingComponent) {
        // Maps the 11 views of the inflated root into an array, indexed the way the private
        // constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CartProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the shared content-layout base; the setTag(null) calls that
        // follow clear the tags that mapBindings used to locate them.
        super(bindingComponent, root, (MaterialCardView) bindings[0], (AppCompatTextView) bindings[6], (ImageView) bindings[2],
                (AppCompatTextView) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[8], (AppCompatTextView) bindings[4],
                (ImageView) bindings[1], (LinearLayout) bindings[10]);
        ((MaterialCardView) this.primaryView).setTag(null);
        ((AppCompatTextView) this.footerView).setTag(null);
        ((ImageView) this.dividerView).setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        ((AppCompatTextView) this.titleView).setTag(null);
        ((TextView) this.secondaryView).setTag(null);
        ((LinearLayout) this.tertiaryView).setTag(null);
        ((AppCompatTextView) this.subtitleView).setTag(null);
        ((ImageView) this.iconView).setTag(null);
        // Registers this binding on the root, so the data-binding library can look it up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are what onClick receives to tell the add button from the remove
        // button.
        addHandler = new ClickListener(this, 1);
        removeHandler = new ClickListener(this, 2);
        // Schedules the first pass, which binds every view and attaches both click handlers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of the masks 0x12, 0x13 and 0x10 in
                // executeBindings, so this one bit forces a complete rebind.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the CurrentUser.currentUserFlow LiveData, is observed, and only its fieldId 0
        // marks it dirty.
        if (localFieldId != 0) {
            return false;
        }
        LiveData currentUserData = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ids 87, 209 and 207 are the cart product, the add listener and the remove listener; any
        // other id returns false, meaning the variable is not part of this layout.
        if (87 == variableId) {
            this.cartProduct = (CartProduct) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        }
        else if (209 == variableId) {
            setAddListener((ItemClickListener) variable);
        }
        else {
            if (207 != variableId) {
                return false;
            }
            setRemoveListener((ItemClickListener) variable);
        }
            return true;
    }

    public final void setRemoveListener(ItemClickListener<CartProduct> RemoveListener) {
        this.removeListener = RemoveListener;
        synchronized(this) {
            // Listener changes set dirty bits, but no mask in executeBindings tests 0x4 or 0x8,
            // because onClick reads the listener fields at click time.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(207);
        requestRebind();
    }

    public final void setAddListener(ItemClickListener<CartProduct> AddListener) {
        this.addListener = AddListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(209);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartProduct cartProduct = (CartProduct) this.cartProduct;
        boolean priceReduced = true;
        boolean strikeThrough = false;
        boolean outlet;
        boolean showPremiumPrice;
        ProductSize size;
        String quantityText;
        String firstPriceText;
        boolean notOutlet;
        boolean noPremiumPrice;
        String premiumPriceText;
        String salePriceText;
        boolean hasSize;
        String smallImageUrl;
        String name;
        // Product-derived values are recomputed when the product changed or on a full rebind; a
        // null product yields zero prices and quantity, and null strings and size.
        if ((dirtyFlags & 0x12L) != 0) {
            int quantity;
            float firstPrice;
            float salePrice;
            if (cartProduct != null) {
                quantity = cartProduct.getQuantity();
                firstPrice = cartProduct.getFirstPrice();
                outlet = cartProduct.isOutlet();
                showPremiumPrice = cartProduct.getShowPremiumPrice();
                salePrice = cartProduct.getSalePrice();
                smallImageUrl = cartProduct.getSmallImageUrl();
                name = cartProduct.getName();
                size = cartProduct.getSize();
            }
            else {
                firstPrice = 0.0F;
                quantity = 0;
                outlet = false;
                showPremiumPrice = false;
                salePrice = 0.0F;
                smallImageUrl = null;
                name = null;
                size = null;
            }
            this.mboundView9.getResources().getQuantityString(R.plurals.pieces, quantity, Integer.valueOf(quantity));
            quantityText = this.mboundView9.getResources().getQuantityString(R.plurals.pieces, quantity, Integer.valueOf(quantity));
            // All three prices are formatted through R.string.price: the subtitle uses the first
            // price, and the title and footer both use the sale price.
            firstPriceText = ((AppCompatTextView) this.subtitleView).getResources().getString(R.string.price, Float.valueOf(firstPrice));
            notOutlet = !outlet;
            // Taken from the product's own flag before the gold-member check below, so the title's
            // gone state depends only on the product.
            noPremiumPrice = !showPremiumPrice;
            premiumPriceText = ((AppCompatTextView) this.titleView).getResources().getString(R.string.price, Float.valueOf(salePrice));
            salePriceText = ((AppCompatTextView) this.footerView).getResources().getString(R.string.price, Float.valueOf(salePrice));
            // Bit 0x40 or 0x20 records on the local copy whether a size exists; 0x40 gates the
            // size.getValue() read below.
            hasSize = size != null;
            if((dirtyFlags & 0x12L) != 0) {
                if(hasSize) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            salePriceText = null;
            hasSize = false;
            quantityText = null;
            firstPriceText = null;
            notOutlet = false;
            name = null;
            premiumPriceText = null;
            noPremiumPrice = false;
            outlet = false;
            showPremiumPrice = false;
            size = null;
            smallImageUrl = null;
        }

        boolean goldMember;
        // 0x13 is user, product or the initial pass. Registration is renewed on each run, so slot
        // 0 keeps following CurrentUser.currentUserFlow.
        if ((dirtyFlags & 0x13L) != 0) {
            LiveData currentUser = CurrentUser.currentUserFlow;
            updateLiveDataRegistration(0, currentUser);
            User user;
            if (currentUser != null) {
                user = (User) currentUser.getValue();
            }
            else {
                user = null;
            }
            // A missing LiveData or an empty value counts as not a gold member.
            if (user != null) {
                goldMember = user.isGoldMember();
            }
            else {
                goldMember = false;
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(goldMember) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            goldMember = false;
        }

        // On a user-only change the product block above was skipped, so showPremiumPrice is still
        // false here; when the user is gold (0x100), the flag is read again from the product.
        if ((dirtyFlags & 0x100L) != 0 && cartProduct != null) {
            showPremiumPrice = cartProduct.getShowPremiumPrice();
        }
        String sizeValue = (dirtyFlags & 0x40L) != 0 && size != null ? size.getValue() : null;
        // a product without a size shows the one-size label
        String sizeText = (dirtyFlags & 0x12L) != 0
                ? hasSize ? sizeValue : this.mboundView7.getResources().getString(R.string.shop_product_one_size) : null;

        // From here on, showPremiumPrice means that the product offers a premium price and the
        // user is gold; 0x400 or 0x200 records the outcome.
        if ((dirtyFlags & 0x13L) != 0) {
            // the premium price only applies to gold members
            if (!goldMember) {
                showPremiumPrice = false;
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(showPremiumPrice) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            showPremiumPrice = false;
        }
        // Works like the 0x100 re-read: when no premium price is shown, outlet is fetched again,
        // because a user-only change left it false.
        if ((dirtyFlags & 0x200L) != 0 && cartProduct != null) {
            outlet = cartProduct.isOutlet();
        }
        boolean boldFirstPrice;
        // priceReduced starts true and falls back to the outlet flag only when no premium price is
        // shown; a reduced price strikes the first price through and removes its bold. Example: a
        // gold user with a premium product gives a struck-through first price, and a non-gold user
        // with a non-outlet product gives a bold, plain one.
        if ((dirtyFlags & 0x13L) != 0) {
            if (!showPremiumPrice) {
                priceReduced = outlet;
            }
            boldFirstPrice = !priceReduced;
            strikeThrough = priceReduced;
        }
        else {
            boldFirstPrice = false;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The footer (sale price) gets !outlet as its gone state, and the title (premium
            // price) gets the product's !showPremiumPrice.
            ViewExtensionsKt.setGoneState((AppCompatTextView) this.footerView, notOutlet);
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.footerView, salePriceText);
            ViewExtensionsKt.loadImageWithOptions((ImageView) this.dividerView, smallImageUrl, null, null, null, null, null, null);
            TextViewBindings.setTextIfChanged(this.mboundView7, sizeText);
            TextViewBindings.setTextIfChanged(this.mboundView9, quantityText);
            ViewExtensionsKt.setGoneState((AppCompatTextView) this.titleView, noPremiumPrice);
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.titleView, premiumPriceText);
            TextViewBindings.setTextIfChanged((TextView) this.secondaryView, name);
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.subtitleView, firstPriceText);
        }
        // The handlers are attached only on a full rebind; they stay current because onClick looks
        // up the listener fields on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            ((LinearLayout) this.tertiaryView).setOnClickListener(removeHandler);
            ((ImageView) this.iconView).setOnClickListener(addHandler);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The style is also updated on user-only changes, since membership alone can switch
            // the first price between struck-through and bold.
            ViewExtensionsKt.setStrikeThrough((AppCompatTextView) this.subtitleView, strikeThrough);
            ViewExtensionsKt.setBold((AppCompatTextView) this.subtitleView, boldFirstPrice);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the add button and 2 is the remove button. An unset listener turns the
        // click into a no-op, and the product passed is null if none was bound.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ItemClickListener removeListener = (ItemClickListener) this.removeListener;
                CartProduct cartProduct = (CartProduct) this.cartProduct;
                if (removeListener != null) {
                    removeListener.onItemClick(cartProduct);
                }
            }
        }
        else {
            CartProduct cartProduct = (CartProduct) this.cartProduct;
            ItemClickListener addListener = (ItemClickListener) this.addListener;
            if (addListener != null) {
                addListener.onItemClick(cartProduct);
            }
        }
    }
}
