/*
 * Binds a shop options layout to a shop web holder fragment: each of three cards opens one shop
 * tab through a ClickCallback id handled in onClick. The flags hold two bits, 0x1 for a new
 * fragment and 0x2 for a full pass, and only the full pass does any work, attaching the click
 * listeners. The fragment is read at click time, so setting it needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.callback.ClickCallback;
import se.velrivik.pitch.ui.fragment.shop.web.SouthamptonShopWebHolderFragment;

public final class ShopOptionsBinding extends ShopWebHolderBinding implements ClickCallback.ClickHandler {
    /**
     * Toolbar and title are mapped to slots 4 and 5 by id; mapBindings gets null for includes
     * because this layout includes none.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CardView hospitalityCard;

    public final ClickCallback mCallback1;

    public final ClickCallback mCallback2;

    public final ClickCallback mCallback3;

    public final CardView merchCard;

    /**
     * The -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public final CardView ticketingCard;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
    }

    public ShopOptionsBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root, the three cards and the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ShopOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // Views that only carry an id are type-checked but not kept.
        Toolbar toolbar = (Toolbar) bindings[4];
        TextView toolbarTitle = (TextView) bindings[5];
        this.root.setTag(null);
        // The cards sit at slots 1 to 3 and lose their mapping tags once stored.
        this.hospitalityCard = (CardView) bindings[1];
        this.hospitalityCard.setTag(null);
        this.merchCard = (CardView) bindings[2];
        this.merchCard.setTag(null);
        this.ticketingCard = (CardView) bindings[3];
        this.ticketingCard.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Ids: 1 ticketing, 2 merch, 3 hospitality, matching onClick.
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 3);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Listeners are attached only on a full pass; a fragment change alone (bit 0x1) runs
        // nothing here.
        if ((dirtyFlags & 2L) != 0L) {
            this.hospitalityCard.setOnClickListener(this.mCallback3);
            this.merchCard.setOnClickListener(this.mCallback2);
            this.ticketingCard.setOnClickListener(this.mCallback1);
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
            this.mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed, so no field change can mark it dirty.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        SouthamptonShopWebHolderFragment fragment;
        // An id outside 1 to 3 does nothing, and a null fragment makes the click do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    fragment = this.shopFragment;
                    if (fragment != null) {
                        fragment.openTab(SouthamptonShopWebHolderFragment.ShopTab.HOSPITALITY);
                    }
                }
            } else {
                fragment = this.shopFragment;
                if (fragment != null) {
                    fragment.openTab(SouthamptonShopWebHolderFragment.ShopTab.MERCH);
                }
            }
        } else {
            fragment = this.shopFragment;
            if (fragment != null) {
                fragment.openTab(SouthamptonShopWebHolderFragment.ShopTab.TICKETING);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 61 is the fragment; any other id returns false. It sets bit 0x1 and requests
        // a rebind, though executeBindings has no work for that bit alone.
        if (61 == variableId) {
            this.shopFragment = (SouthamptonShopWebHolderFragment) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            super.notifyPropertyChanged(61);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
