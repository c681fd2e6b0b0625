/*
 * Binds one gift offer to a selectable card. A gift, a card style, a LiveData holding the
 * currently selected gift and a click listener come in through setVariable or the setters, and
 * each one ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits and writes only the affected values: the gift goes into the included small gift item
 * and the description text, and the price comes from the gift's sku-details LiveData, with the
 * gift's own price as fallback. The stroke colour and selected state depend on comparing the
 * selected gift with this one. Registered LiveData changes return through onFieldChange as more
 * dirty bits, and a card click hands the current gift to the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import app.binding2.TextViewBindings;
import callback.ClickCallback;
import cardstyle.GiftCardStyle;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.billing.Gift;
import se.velrivik.pitch.model.entities.billing.PaymentDetails;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class GiftCardBinding extends PurchaseCardBinding implements ClickCallback.Listener {
    /**
     * Declares six bound views; view 1, the inner ConstraintLayout, includes gift_card_small as
     * binding 4, which the constructor casts to GiftItemBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Places the Space at binding index 5 so mapBindings finds it even though no expression binds
     * it.
     */
    public static final SparseIntArray sViewsWithIds;

    // 0x1 sku details, 0x2 selected gift, 0x4 included card, 0x8 gift,
    // 0x10 card style, 0x20 click listener, 0x40 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Created once with source id 1 and attached to the card only on a full rebind (bit 0x40),
     * since the handler itself never changes.
     */
    public final ClickCallback mCallback;

    // The card, the included gift item, the price and description texts under the names this
    // binding reads (the shared base holds them as its first, third, second and fourth view), and
    // the variables: the gift, the card style, the selected-gift LiveData and the click listener.
    public final View descriptionView;
    public final Object containerView;
    public final View timerView;
    public final Object priceView;
    public Object androidModel;
    public Object giftCardStyle;
    public Object valueView;
    public Object footerView;

    static {
        sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"gift_card_small"}, new int[] {4}, new int[] {R.layout.gift_card_small});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 5);
    }

    public GiftCardBinding(
            View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GiftCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0], (GiftItemBinding) bindings[4], (AppCompatTextView) bindings[3], (TextView) bindings[2], (Space) bindings[5]
        );
        this.descriptionView = this.firstView;
        this.containerView = this.thirdView;
        this.timerView = this.secondView;
        this.priceView = this.fourthView;
        ((MaterialCardView) this.descriptionView).setTag(null);
        // Ties the included item binding to this one, which is why hasPendingBindings,
        // invalidateAll and setLifecycleOwner also forward to it.
        ViewDataBinding binding = (GiftItemBinding) this.containerView;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((AppCompatTextView) this.timerView).setTag(null);
        ((TextView) this.priceView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first pass, so
        // every branch of executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Gift gift = (Gift) androidModel;
        GiftCardStyle giftCardStyle = (GiftCardStyle) this.giftCardStyle;
        LiveData<Gift> vmGiftLiveData = (LiveData<Gift>) valueView;
        int vmGiftSelectionStrokeColor = 0;
        java.lang.String androidModelGetDescription;
        java.lang.String androidModelGetSkuDetailsGetPrice;
        boolean skuDetailsPriceNull;

        // 0x5b joins sku details, selected gift, gift, card style and full rebind; the description
        // needs the gift or full rebind (0x48), and the price needs those plus a sku-details
        // change (0x49).
        if ((dirtyFlags & 0x5bL) != 0) {
                // read androidModel.getDescription()
                androidModelGetDescription = (dirtyFlags & 0x48L) != 0 && gift != null ? gift.getDescription() : null;
                if ((dirtyFlags & 0x49L) != 0) {
                    LiveData<PaymentDetails> androidModelGetSkuDetails;
                    if (gift != null) {
                        // read androidModel.getSkuDetails()
                        androidModelGetSkuDetails = gift.getSkuDetails();
                    } else {
                        androidModelGetSkuDetails = null;
                    }

                    // Observes the current gift's sku-details LiveData in slot 0, replacing any
                    // earlier one, so a later price update reaches onFieldChange case 0 as bit
                    // 0x1.
                    updateLiveDataRegistration(0, androidModelGetSkuDetails);

                    PaymentDetails skuDetails;
                    if (androidModelGetSkuDetails != null) {
                        // read androidModel.getSkuDetails().getValue()
                        skuDetails = androidModelGetSkuDetails.getValue();
                    } else {
                        skuDetails = null;
                    }
                    if (skuDetails != null) {
                        // read androidModel.getSkuDetails().getValue().getPrice()
                        androidModelGetSkuDetailsGetPrice = skuDetails.getPrice();
                    } else {
                        androidModelGetSkuDetailsGetPrice = null;
                    }
                    // True when there is no LiveData, no value or no price; that case adds bit
                    // 0x100 so the gift's own price is read below.
                    skuDetailsPriceNull = androidModelGetSkuDetailsGetPrice == null;
                    if((dirtyFlags & 0x49L) != 0) {
                        if(skuDetailsPriceNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                } else {
                    androidModelGetSkuDetailsGetPrice = null;
                    skuDetailsPriceNull = false;
                }
        } else {
            androidModelGetDescription = null;
            androidModelGetSkuDetailsGetPrice = null;
            skuDetailsPriceNull = false;
        }

        boolean vmGiftSelection;
        if ((dirtyFlags & 0x5aL) != 0) {
                // read vm.giftLiveData.getValue() == androidModel
                vmGiftSelection = (vmGiftLiveData != null ? vmGiftLiveData.getValue() : null) == gift;
                if((dirtyFlags & 0x4aL) != 0) {
                    if(vmGiftSelection) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x4aL) != 0) {
                    // Resolved against the card for gift, selection or full-rebind changes; a
                    // style change alone (0x10) keeps the current colour.
                    vmGiftSelectionStrokeColor = ViewDataBinding.getColorFromResource((MaterialCardView) this.descriptionView, vmGiftSelection ? R.color.selected_gift_card_stroke_color
                            : R.color.unselected_gift_card_stroke_color);
                }
        } else {
            vmGiftSelection = false;
        }
        // batch finished

        // read androidModel.getPrice(), the fallback when the sku details have no price
        java.lang.String androidModelGetPrice = (dirtyFlags & 0x100L) != 0 && gift != null ? gift.getPrice() : null;
        long priceDirtyFlags = dirtyFlags & 0x49L;
        // Example: the sku details hold a price of "4.99", so that text is shown; if their value
        // or price is null, the gift's own price is used instead.
        if (priceDirtyFlags != 0) {
            if(skuDetailsPriceNull) {
                androidModelGetSkuDetailsGetPrice = androidModelGetPrice;
            }
        } else {
            androidModelGetSkuDetailsGetPrice = null;
        }
        // A new listener (0x20) needs no rebinding here, because onClick reads the listener object
        // when the click happens.
        if ((dirtyFlags & 0x40L) != 0) {
            ((MaterialCardView) this.descriptionView).setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            ((MaterialCardView) this.descriptionView).setStrokeColor(vmGiftSelectionStrokeColor);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            ViewExtensionsKt.setSelectedState((MaterialCardView) this.descriptionView, vmGiftSelection, giftCardStyle, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ((GiftItemBinding) this.containerView).setGift(gift);
            TextViewBindings.setTextIfChanged((TextView) this.priceView, androidModelGetDescription);
        }
        if (priceDirtyFlags != 0) {
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.timerView, androidModelGetSkuDetailsGetPrice);
        }
        // Runs the included item binding at once, so the gift just handed to it shows in the same
        // pass.
        executeBindingsOn((GiftItemBinding) containerView);
    }

    /*
     * Listeners
     */

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Reads the gift and listener at click time, so the newest ones set are used; with no
        // listener nothing happens, and a null gift is passed as is.
        Gift gift = (Gift) androidModel;
        ItemClickListener listener = (ItemClickListener) footerView;

        if (listener != null) {
            listener.onItemClick(gift);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (((GiftItemBinding) containerView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with the full-rebind bit, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        ((GiftItemBinding) containerView).invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the sku-details LiveData and slot 1 the selected-gift LiveData, matching the
        // registrations; slot 2 is the included item binding. Only field id 0 sets a dirty bit.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData skuDetails = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                LiveData giftLiveData = (LiveData) object;
                return onChangeGiftLiveData(fieldId);
            }
            case 2 : {
                GiftItemBinding containerBinding = (GiftItemBinding) object;
                return onChangeContainerView(fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is not tested in executeBindings; the included binding is still run there through
     * executeBindingsOn.
     */
    public final boolean onChangeContainerView(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeGiftLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included binding's LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((GiftItemBinding) containerView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 63 stores the gift directly, 65 sets the card style, 216 the selected-gift
            // LiveData and 143 the listener; any other id returns false.
            if (63 == variableId) {
                    this.androidModel = (Gift) variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    notifyPropertyChanged(63);
                    requestRebind();
            }
            else if (65 == variableId) {
                    setGiftCardStyle((GiftCardStyle) variable);
            }
            else if (216 == variableId) {
                    setVmGiftLiveData((LiveData) variable);
            }
            else if (143 == variableId) {
                    setItemClickListener((ItemClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public final void setGiftCardStyle(GiftCardStyle GiftCardStyle) {
        this.giftCardStyle = GiftCardStyle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    public final void setItemClickListener(ItemClickListener<Gift> ItemClickListener) {
        this.footerView = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        requestRebind();
    }

    public final void setVmGiftLiveData(LiveData<Gift> VmGiftLiveData) {
        // Moves slot 1's observation to the new LiveData, so its value changes set bit 0x2 through
        // onChangeGiftLiveData.
        updateLiveDataRegistration(1, VmGiftLiveData);
        this.valueView = VmGiftLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        requestRebind();
    }
}
