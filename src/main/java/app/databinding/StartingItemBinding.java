/*
 * Binds a list-item layout to a Starting11 item and two item-click listeners. The item's completed
 * flag decides which two of four views are shown. setVariable and the setters store values and set
 * dirty bits under a lock, then ask for a rebind. executeBindings reads and clears those bits,
 * applies visibility, and attaches two ClickCallbacks whose ids 1 and 2 send clicks to onClick,
 * which picks the matching listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.Starting11;

public final class StartingItemBinding extends PurchaseCardBinding implements ClickCallback.Listener {
    /**
     * Puts iv_logo in slot 5 and br_header in slot 6 of the seven-slot array that mapBindings
     * fills; the private constructor casts those slots to ImageView and Barrier.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickCallback firstClickListener;
    /**
     * Bits: 1 item set, 2 second listener set, 4 first listener set, 8 full rebind. Every read and
     * write holds the lock on this.
     */
    public long mDirtyFlags;
    public final ClickCallback secondClickListener;

    static {
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.br_header, 6);
    }

    // The item and its two click listeners, held here (the base's slots are other layouts' views)
    public Object badgeView;
    public Object timerView;
    public Object footerView;

    public StartingItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private StartingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[6], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with 8.
        this.mDirtyFlags = -1;
        ((MaterialButton) this.secondView).setTag((String) null);
        ((MaterialButton) this.thirdView).setTag((String) null);
        ((ConstraintLayout) bindings[0]).setTag((String) null);
        ((TextView) this.fifthView).setTag((String) null);
        ((TextView) this.sixthView).setTag((String) null);
        root.setTag(R.id.dataBinding, this);
        // The id given here is the sourceId that onClick receives, so 1 means secondView and 2
        // means thirdView.
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int hiddenWhenCompleted;
        int shownWhenCompleted;
        // Flags are copied and cleared under the lock, so a change made while binding runs sets
        // new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Starting11 starting = (Starting11) this.badgeView;
        int visibility = View.VISIBLE;
        // bit 0: item changed, bit 3: full rebind
        long itemFlags = dirtyFlags & 9;
        // Only an item change (1) or a full rebind (8) recomputes visibility. A null item counts
        // as not completed.
        if (itemFlags != 0) {
            boolean completed = false;
            if (starting != null) {
                completed = starting.getCompleted();
            }
            if (itemFlags != 0) {
                if (completed) {
                    dirtyFlags |= 32;
                    itemFlags = 128;
                } else {
                    dirtyFlags |= 16;
                    itemFlags = 64;
                }
                dirtyFlags |= itemFlags;
            }
            // When completed is true, containerView and labelView are gone and secondaryView
            // and valueView visible; when it is false, the reverse.
            hiddenWhenCompleted = completed ? View.GONE : View.VISIBLE;
            // Example: completed true gives hiddenWhenCompleted GONE and shownWhenCompleted
            // VISIBLE. Completed false, or a null item, gives VISIBLE and GONE.
            if (!completed) {
                visibility = View.GONE;
            }
            shownWhenCompleted = visibility;
            visibility = hiddenWhenCompleted;
        } else {
            shownWhenCompleted = 0;
        }
        // Callbacks are attached only on a full rebind. onClick reads the item and listener fields
        // when the click happens, so a listener change (bits 2 and 4) needs no view update here.
        if ((8 & dirtyFlags) != 0) {
            ((MaterialButton) this.secondView).setOnClickListener(this.firstClickListener);
            ((MaterialButton) this.thirdView).setOnClickListener(this.secondClickListener);
        }
        // secondView and fifthView take hiddenWhenCompleted; thirdView and sixthView take
        // shownWhenCompleted.
        if ((dirtyFlags & 9) != 0) {
            ((MaterialButton) this.secondView).setVisibility(visibility);
            ((MaterialButton) this.thirdView).setVisibility(shownWhenCompleted);
            ((TextView) this.fifthView).setVisibility(visibility);
            ((TextView) this.sixthView).setVisibility(shownWhenCompleted);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever forces a rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Any sourceId other than 1 or 2 is ignored. A null listener makes the click do nothing.
        // The item is passed as it is, even when null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                Starting11 starting = (Starting11) this.badgeView;
                ItemClickListener listener = (ItemClickListener) this.footerView;
                if (listener != null) {
                    listener.onItemClick(starting);
                }
            }
        } else {
            Starting11 starting = (Starting11) this.badgeView;
            ItemClickListener listener = (ItemClickListener) this.timerView;
            if (listener != null) {
                listener.onItemClick(starting);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true only for ids 87, 221 and 36. Any other id leaves state unchanged and
        // returns false.
        if (87 == variableId) {
            this.badgeView = (Starting11) value;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (221 == variableId) {
            setSecondItemListener((ItemClickListener) value);
        } else if (36 == variableId) {
            setFirstItemListener((ItemClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stored in timerView, which onClick uses for clicks from callback id 1. Bit 4 only schedules
     * a rebind and changes no view.
     */
    public final void setFirstItemListener(ItemClickListener<Starting11> listener) {
        this.timerView = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Stored in footerView, which onClick uses for clicks from callback id 2. Bit 2 has no effect
     * in executeBindings.
     */
    public final void setSecondItemListener(ItemClickListener<Starting11> listener) {
        this.footerView = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
}
