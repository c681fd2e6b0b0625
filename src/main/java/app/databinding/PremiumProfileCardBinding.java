/*
 * Binds a premium gift card from a GiftDetailViewModel.GiftState item. From the item it derives
 * which of the inner layout, left icon and right icon are shown, puts a pluralised month period in
 * the title and puts the bare month count in the subtitle. An included club-logo binding is mapped
 * from the static include table and kept in step: invalidation, pending checks and the lifecycle
 * owner are forwarded to it. Each executeBindings pass ends by running the club-logo binding's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import app.binding2.TextViewBindings;
import app.config.BillingPeriod;
import gifts.GiftDetailViewModel;

public final class PremiumProfileCardBinding extends MaterialCardBinding {
    // The card's inner layout, the shared base's root view.
    public final ConstraintLayout mainLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView leftIcon;
    public final ImageBinding clubLogoBinding;
    public final AppCompatImageView rightIcon;
    public long mDirtyFlags = -1L;

    static {
        // Nine binding slots: slot 1 holds the include of the club-logo layout at slot 7, and the
        // premium label id maps to slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_profile_card_club_logo"}, new int[]{7}, new int[]{R.layout.include_profile_card_club_logo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_label, 8);
    }

    public PremiumProfileCardBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PremiumProfileCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2, 4, 3 and 0 become the base's root, title, subtitle and card; slots 5 and 6 are
        // the icons kept here.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (MaterialCardView) bindings[0]);
        this.mainLayout = this.root;
        this.mainLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.card.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registering the include as a contained binding lets its rebind requests be handled
        // through this card's binding.
        this.clubLogoBinding = (ImageBinding) bindings[7];
        if (this.clubLogoBinding != null) {
            setContainedBinding(this.clubLogoBinding);
        }
        this.leftIcon = (AppCompatImageView) bindings[5];
        this.leftIcon.setTag(null);
        this.rightIcon = (AppCompatImageView) bindings[6];
        this.rightIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and 0x1 a new item; every view mask below tests 0x3,
            // so either refreshes all views, while setChecked on the logo needs 0x2.
            this.mDirtyFlags = 0x2L;
        }
        // Forwarded so the included logo also redoes all its bindings on the next pass.
        this.clubLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The card still reports pending work when only the included logo binding is dirty.
        if (this.clubLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 64 is the id of the item binding variable
        if (64 == variableId) {
            setItem((GiftDetailViewModel.GiftState) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(GiftDetailViewModel.GiftState item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.clubLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GiftDetailViewModel.GiftState item = this.item;
        BillingPeriod itemDuration = null;
        String monthsText = null;
        int rightIconVisibility = View.VISIBLE;
        long itemDirty = dirtyFlags & 0x3L;
        boolean isUsed;
        boolean isOneMonth;
        int leftIconVisibility;
        String monthCountText;
        if (itemDirty != 0L) {
            // The item's runtime type chooses the case. A null item is an instance of none of
            // them, which gives: left icon GONE, inner layout GONE and right icon VISIBLE.
            isUsed = item instanceof GiftDetailViewModel.GiftState.UsedGiftState;
            isOneMonth = item instanceof GiftDetailViewModel.GiftState.OneMonthGiftState;
            if (itemDirty != 0L) {
                dirtyFlags |= isUsed ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (isOneMonth) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (item != null) {
                itemDuration = item.duration;
            }
            leftIconVisibility = isUsed ? View.VISIBLE : View.GONE;
            int monthCount;
            // A missing item or duration counts as 0 months, so the title uses the period_months
            // plural for 0 and the subtitle shows "0".
            if (itemDuration != null) {
                monthCount = itemDuration.getMonthCount();
            } else {
                monthCount = 0;
            }
            this.titleView.getResources().getQuantityString(R.plurals.period_months, monthCount, Integer.valueOf(monthCount));
            // For a duration whose getMonthCount is 12, the title gets the period_months plural
            // for 12 and the subtitle gets "12".
            monthsText = this.titleView.getResources().getQuantityString(R.plurals.period_months, monthCount, Integer.valueOf(monthCount));
            monthCountText = Integer.toString(monthCount);
        } else {
            monthCountText = null;
            leftIconVisibility = View.VISIBLE;
            isUsed = false;
            isOneMonth = false;
        }
        // the multi-month state is only checked when the item is not a one-month gift
        boolean showsMainLayout;
        if ((0x10L & dirtyFlags) != 0L) {
            showsMainLayout = item instanceof GiftDetailViewModel.GiftState.TwelveMonthGiftState;
        } else {
            showsMainLayout = false;
        }
        long mainLayoutDirty = dirtyFlags & 0x3L;
        int mainLayoutVisibility;
        if (mainLayoutDirty != 0L) {
            // Taken together, the inner layout is VISIBLE for a one-month or twelve-month gift and
            // GONE for every other state.
            if (isOneMonth) {
                showsMainLayout = true;
            }
            if (mainLayoutDirty != 0L) {
                if (showsMainLayout) {
                    dirtyFlags |= 0x80L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L;
                }
            }
            if (!showsMainLayout) {
                mainLayoutVisibility = View.GONE;
            } else {
                mainLayoutVisibility = View.VISIBLE;
            }
        } else {
            showsMainLayout = false;
            mainLayoutVisibility = View.VISIBLE;
        }
        long rightIconDirty = dirtyFlags & 0x3L;
        if (rightIconDirty != 0L) {
            // Showing the inner layout also hides the right icon through isUsed, so the right icon
            // is visible only when the item is neither used nor a one-month or twelve-month gift.
            if (showsMainLayout) {
                isUsed = true;
            }
            if (rightIconDirty != 0L) {
                dirtyFlags |= isUsed ? 0x8L : 0x4L;
            }
            rightIconVisibility = isUsed ? View.GONE : View.VISIBLE;
        }
        if ((0x3L & dirtyFlags) != 0L) {
            this.mainLayout.setVisibility(mainLayoutVisibility);
            TextViewBindings.setText(this.titleView, monthsText);
            TextViewBindings.setText(this.subtitleView, monthCountText);
            this.leftIcon.setVisibility(leftIconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // Nothing here varies the logo's checked state, so it is set only on a full
            // invalidation.
            this.clubLogoBinding.setChecked(true);
        }
        // Runs the included binding's pending work on every pass, even when this card had no dirty
        // bits.
        executeBindingsOn(this.clubLogoBinding);
    }
}
