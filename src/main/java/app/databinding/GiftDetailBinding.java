/*
 * Binds a PurchasedGiftDetails row: duration title, purchase date, an activated or not-activated
 * subtitle with a green or orange status icon, and a value line holding the recipient's full name
 * for a used gift or its link for an unused one. A body button's gone state follows the used flag,
 * and its taps pass the current item to the stored item click listener. Dirty bit 1 marks a new
 * item, bit 2 a new listener and bit 4 a full rebind; executeBindings snapshots and clears them
 * under the lock and refreshes content when bit 1 or 4 is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import callback.OnClickCallback;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.billing.Gift;
import se.velrivik.pitch.model.entities.response.zaltalio.PurchasedGiftDetails;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class GiftDetailBinding extends SubscriptionOptionsBinding implements OnClickCallback.ClickHandler {
    /**
     * Maps the separator view's id to slot 7 so mapBindings puts that view in objArr[7], which the
     * constructor passes to the superclass.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final OnClickCallback callback;
    public final TextView dateView;
    // The row's click listener (variable set through setItemClickListener).
    public Object itemClickListener;

    static {
        viewIndexes.put(R.id.separator, 7);
    }

    public GiftDetailBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIndexes));
    }
    private GiftDetailBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        // Slots 1, 7, 4, 5, 6 and 3 become the title, separator, body button, icon, subtitle and
        // value views; slot 2 is the date view kept here and slot 0 the root.
        super(dataBindingComponent, view, (TextView) objArr[1], (View) objArr[7], (RoundCornersButton) objArr[4], (ImageView) objArr[5], (TextView) objArr[6], (TextView) objArr[3]);
        ((TextView) this.titleView).setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[2];
        this.dateView = textView;
        textView.setTag(null);
        ((RoundCornersButton) this.bodyView).setTag(null);
        ((ImageView) this.iconView).setTag(null);
        ((TextView) this.subtitleView).setTag(null);
        ((TextView) this.valueView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.callback = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (87 == i) {
            this.item = (PurchasedGiftDetails) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
            return true;
        } else if (170 != i) {
            return false;
        } else {
            // The listener has its own setter, so this branch delegates; that setter only sets bit
            // 2, which no view update reads.
            setItemClickListener((ItemClickListener<PurchasedGiftDetails>) (ItemClickListener) obj);
            return true;
        }
    }

    public final void setItemClickListener(ItemClickListener<PurchasedGiftDetails> itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The item is read at tap time and may be null; it is handed to the listener as is.
        PurchasedGiftDetails purchasedGiftDetails = (PurchasedGiftDetails) this.item;
        ItemClickListener itemClickListener = (ItemClickListener) this.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(purchasedGiftDetails);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PurchasedGiftDetails purchasedGiftDetails = (PurchasedGiftDetails) this.item;
        // Mask 5 is bits 1 and 4, a new item or a full rebind.
        long j2 = j & 5L;
        Date insertedAt;
        Drawable drawable;
        boolean selectable;
        int durationRes;
        boolean z;
        String str2;
        if (j2 != 0L) {
            Gift.Duration duration;
            // A null item counts as unused: z stays false, so the row gets the not-activated text,
            // the orange icon and selectable value text.
            if (purchasedGiftDetails != null) {
                insertedAt = purchasedGiftDetails.getInsertedAt();
                z = purchasedGiftDetails.isUsed();
                duration = purchasedGiftDetails.getDuration();
            } else {
                insertedAt = null;
                z = false;
                duration = null;
            }
            // Mark which of the used/unused values below have to be read.
            if (j2 != 0L) {
                if (z) {
                    j = j | 0x10L | 0x40L | 0x100L;
                } else {
                    j = j | 8L | 0x20L | 0x80L;
                }
            }
            str2 = ((TextView) this.subtitleView).getResources().getString(z ? R.string.subscription_gift_activated : R.string.subscription_gift_not_activated);
            drawable = z ? AppCompatResources.getDrawable(((ImageView) this.iconView).getContext(), R.drawable.status_icon_green)
                    : AppCompatResources.getDrawable(((ImageView) this.iconView).getContext(), R.drawable.status_icon_orange);
            // The value text is selectable only for an unused gift, which is the case where it
            // holds the link.
            selectable = !z;
            // A missing duration gives resource 0 for the title.
            durationRes = duration != null ? duration.getStringRes() : 0;
        } else {
            drawable = null;
            durationRes = 0;
            insertedAt = null;
            str2 = null;
            z = false;
            selectable = false;
        }
        String str4;
        // Only bits 0x100 (used) and 0x80 (unused) are tested below, so a pass reads either the
        // recipient name or the branch link, never both.
        if ((0x100L & j) != 0L) {
            // A used gift with no recipient leaves the value text null.
            PurchasedGiftDetails.Recipient recipient = purchasedGiftDetails != null ? purchasedGiftDetails.getRecipient() : null;
            if (recipient != null) {
                str4 = recipient.getFullName();
            } else {
                str4 = null;
            }
        } else {
            str4 = null;
        }
        String branchLink = (0x80L & j) != 0L && purchasedGiftDetails != null ? purchasedGiftDetails.getBranchLink() : null;
        // Example: a used gift sets 0x100, so str4 is the recipient's name and is kept; an unused
        // one sets 0x80, so str4 starts null and is replaced by the link.
        long j3 = 5L & j;
        if (j3 != 0L) {
            // An unused gift shows its link instead of the recipient's name.
            if (!z) {
                str4 = branchLink;
            }
        } else {
            str4 = null;
        }
        if (j3 != 0L) {
            ViewExtensionsKt.setTextRes((TextView) this.titleView, durationRes);
            ViewExtensionsKt.setFormattedDate(this.dateView, insertedAt, null, null, "MMM dd");
            // The used flag is passed straight through as the body button's gone state.
            ViewExtensionsKt.setGoneState((RoundCornersButton) this.bodyView, z);
            ViewExtensionsKt.setAnimatedDrawable((ImageView) this.iconView, drawable);
            TextViewBindingAdapter.setText((TextView) this.subtitleView, str2);
            TextViewBindingAdapter.setText((TextView) this.valueView, str4);
            // setTextIsSelectable exists only from API level 11, hence the check on the build SDK.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                ((TextView) this.valueView).setTextIsSelectable(selectable);
            }
        }
        // Bit 4 comes only from invalidateAll, so the click listener is attached on full rebinds
        // and not on item or listener changes.
        if ((j & 4L) != 0L) {
            ((RoundCornersButton) this.bodyView).setOnClickListener(this.callback);
        }
    }
}
