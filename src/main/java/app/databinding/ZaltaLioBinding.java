/*
 * Binds a gift card item: the title shows a pluralized month count taken from the gift's billing
 * period, the price view shows the same count as a number, and an included profile card is set
 * checked. Dirty bit 1 marks a new gift from setGift, and bit 2 a full rebind from invalidateAll.
 * executeBindings clears the mask under a lock, updates the texts when either bit is set, then
 * runs the included card's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.TextViewBindings;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import app.config.BillingPeriod;

import se.velrivik.pitch.model.entities.billing.Gift;

public final class ZaltaLioBinding extends GiftItemBinding {
    /**
     * Seven slots: 0 is the card root, 1 a constraint container, 2 and 3 the text views, 4 the
     * included profile card, and 5 and 6 id-only views.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEW_IDS;
    public final ImageBinding profileCard;
    public long dirtyFlags;

    static {
        // The single include lives inside the view in slot 1, and its binding goes in slot 4.
        INCLUDES.setIncludes(1, new java.lang.String[]{"include_profile_card_club_logo"}, new int[]{4}, new int[]{R.layout.include_profile_card_club_logo});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.premium_label, 5);
        VIEW_IDS.put(R.id.duration_container, 6);
    }

    public ZaltaLioBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEW_IDS));
    }

    private ZaltaLioBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[2]), ((MaterialCardView) bindings[0]));
        ConstraintLayout durationContainer = (ConstraintLayout) bindings[6];
        AppCompatTextView premiumLabel = (AppCompatTextView) bindings[5];
        // -1 keeps everything dirty until invalidateAll narrows the mask to bit 2.
        this.dirtyFlags = -1L;
        this.titleTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.giftCardView.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // The card is registered as contained only when present, but later methods call it without
        // a null check, so the layout must supply it.
        this.profileCard = (ImageBinding) bindings[4];
        if (this.profileCard != null) {
            setContainedBinding(this.profileCard);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.profileCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, java.lang.Object val1) {
        boolean variableSet = true;
        // Variable id 63 is routed through setGift, and any other id returns false.
        if (63 == variableId) {
            setGift((Gift) val1);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setGift(Gift gift) {
        this.mGift = gift;
        synchronized(this) {
            // Bit 1 marks the gift as changed; together with bit 2 it forms the mask 3 tested in
            // executeBindings.
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of property 63 and schedules a pass rather than binding right away.
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Gift gift = this.mGift;
        BillingPeriod durationQuantity = null;
        String titleViewAndroidPluralsPeriodMonthsDurationQuantity = null;
        String durationQuantityJavaLangInteger;
        if ((dirtyFlagsLocal & 3L) != 0) {
            if (gift != null) {
                durationQuantity = gift.getDurationQuantity();
            }
            int durationQuantityMonthCount;
            // A null gift or null duration counts as zero months, so the texts are still set
            // rather than left stale.
            if (durationQuantity != null) {
                durationQuantityMonthCount = durationQuantity.getMonthCount();
            } else {
                durationQuantityMonthCount = 0;
            }
            this.titleTextView.getResources().getQuantityString(R.plurals.period_months, durationQuantityMonthCount, java.lang.Integer.valueOf(durationQuantityMonthCount));
            // Example: a 12-month period picks the plural form for 12 with 12 as its argument, and
            // the price text becomes "12"; with no gift, both use 0.
            titleViewAndroidPluralsPeriodMonthsDurationQuantity = this.titleTextView.getResources().getQuantityString(R.plurals.period_months, durationQuantityMonthCount, java.lang.Integer.valueOf(durationQuantityMonthCount));
            durationQuantityJavaLangInteger = java.lang.Integer.toString(durationQuantityMonthCount);
        } else {
            durationQuantityJavaLangInteger = null;
        }
        if ((dirtyFlagsLocal & 3L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleTextView, titleViewAndroidPluralsPeriodMonthsDurationQuantity);
            TextViewBindings.setTextIfChanged(this.priceTextView, durationQuantityJavaLangInteger);
        }
        if ((dirtyFlagsLocal & 2) != 0) {
            // Only a full rebind sets the profile card checked, so a new gift leaves it as it is.
            this.profileCard.setChecked(true);
        }
        // This runs after the check above, so the included card applies it in the same pass.
        executeBindingsOn(this.profileCard);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        // The include is invalidated too, so hasPendingBindings reports it and executeBindingsOn
        // flushes it.
        this.profileCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, java.lang.Object val1, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included card gets the same lifecycle owner as this binding.
        this.profileCard.setLifecycleOwner(lifecycleOwner);
    }
}
