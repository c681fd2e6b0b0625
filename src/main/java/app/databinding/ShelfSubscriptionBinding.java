/*
 * Binds a subscription shelf with two buttons and an included gift card layout. Setters store a
 * Gift, two ShopItemState click actions and a LiveData<Boolean> status; each sets its own dirty
 * bit and requests a rebind. executeBindings then installs the click listeners, drives the left
 * button's animated visibility from the status and hands the gift to the included binding. The
 * included binding is kept in buttonsLayout and registered as contained, and invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to it. The left button runs the gift
 * state on click and the right button runs the buy state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import callbacks.ClickListener;
import app.chat.listeners.ShopItemState;
import se.velrivik.pitch.model.entities.billing.Gift;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ShelfSubscriptionBinding extends GiftBinding implements ClickListener.ClickHandler {
    /**
     * Seven binding slots; slot 3 holds the included gift_card_small layout, placed under the view
     * in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includedBindings = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIds;
    /**
     * Dirty bits: 1 means the included binding changed, 2 the status changed, 4 the gift, 8 the
     * buy state, 16 the gift state, 32 a full refresh.
     */
    public long dirtyFlags = -1L;
    public final ClickListener secondClickListener;
    public final ClickListener firstClickListener;

    static {
        includedBindings.setIncludes(0, new String[]{"gift_card_small"}, new int[]{3}, new int[]{R.layout.gift_card_small});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.shelfSubscription_title, 4);
        viewIds.put(R.id.shelfSubscription_description, 5);
        viewIds.put(R.id.shelfSubscription_content_bottom, 6);
    }

    public ShelfSubscriptionBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedBindings, viewIds));
    }

    // Receives the views mapped once from the layout root
    private ShelfSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become leftButton and rightButton and slot 3 the included binding; slots 4
        // to 6 are found through viewIds.
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (GiftItemBinding) bindings[3]);
        Barrier contentBottom = (Barrier) bindings[6];
        TextView description = (TextView) bindings[5];
        TextView title = (TextView) bindings[4];
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding binding = this.buttonsLayout;
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        // Source id 1 goes to the first listener, set on leftButton, and id 2 to the second, set
        // on rightButton; onClick switches on these ids.
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here because executeBindings runs
        // that binding too.
        if (this.buttonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        // The included binding is invalidated as well, so a full refresh reaches the gift card.
        this.buttonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (63 == variableId) {
            setGift((Gift) variable);
        } else if (144 == variableId) {
            setBuyState((ShopItemState) variable);
        } else if (66 == variableId) {
            setStatus((LiveData) variable);
        } else if (158 != variableId) {
            return false;
        } else {
            setGiftState((ShopItemState) variable);
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData isLoading = (LiveData) object;
            return onChangeIsLoading(fieldId);
        }
        // Local field 0 is the included binding and field 1 the status LiveData; only fieldId 0
        // marks a bit.
        GiftItemBinding buttonsLayout = (GiftItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setGift(Gift gift) {
        this.mGift = gift;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void setStatus(LiveData<Boolean> status) {
        // Registering before storing moves the observer from any earlier LiveData to this one, so
        // its value changes come back as local field 1 and bit 2.
        updateLiveDataRegistration(1, status);
        this.mStatus = status;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public final void setBuyState(ShopItemState buyState) {
        // Bits 8 and 16 start no view work in executeBindings, because both states are read when a
        // button is clicked.
        this.mBuyState = buyState;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public final void setGiftState(ShopItemState giftState) {
        this.mGiftState = giftState;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(158);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Gift gift = this.mGift;
        LiveData<Boolean> status = this.mStatus;
        // Mask 36 is the gift bit plus full refresh, and mask 34 is the status bit plus full
        // refresh.
        long giftDirty = 36 & dirtyFlags;
        long statusDirty = 34 & dirtyFlags;
        // notLoading is the negated status value. A null status or a null value unboxes to false,
        // so notLoading becomes true, while a status holding true gives false.
        boolean notLoading = statusDirty != 0
                ? safeUnbox(Boolean.valueOf(!safeUnbox(status != null ? status.getValue() : null)))
                : false;
        if ((32 & dirtyFlags) != 0) {
            this.leftButton.setOnClickListener(this.firstClickListener);
            this.rightButton.setOnClickListener(this.secondClickListener);
        }
        if (statusDirty != 0) {
            ViewExtensionsKt.setVisibilityAnimated(this.leftButton, notLoading, false);
        }
        if (giftDirty != 0) {
            this.buttonsLayout.setGift(gift);
        }
        // The included binding is executed on every pass, after it has received the gift, so its
        // own pending changes are applied even when this binding had none for it.
        executeBindingsOn(this.buttonsLayout);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ShopItemState clickAction;
        switch (sourceId) {
            case 1:
                // A click from source 1 runs the gift state and from source 2 the buy state; a
                // missing state makes the click do nothing.
                clickAction = this.mGiftState;
                if ((clickAction != null ? 1 : 0) != 0) {
                    clickAction.onClick();
                    return;
                }
                return;
            case 2:
                clickAction = this.mBuyState;
                if ((clickAction != null ? 1 : 0) != 0) {
                    clickAction.onClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
