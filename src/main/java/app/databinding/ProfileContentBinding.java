/*
 * Binds a ProfileFragment to a profile section that holds a ticket list and an empty state. The
 * fragment's view model supplies two LiveData values: a tickets-empty flag in slot 0 and a paged
 * ticket list in slot 1. The fragment also supplies the list's item binding configuration. Setters
 * and LiveData callbacks OR bits into mDirtyFlags and request a rebind; executeBindings then takes
 * and clears the bits, decides container visibility from the empty flag and the hideEmptyTickets
 * feature setting, and feeds the list view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding.BindingConfig;
import app.config.AppSettings;
import app.dialog.bottomsheet.ElementsListViewKt;
import profile.ProfileViewModel;
import androidx.paging.PagedList;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProfileContentBinding extends BaseBinding {
    /**
     * Views without binding expressions are found by ID and stored at indexes 4 to 7 of the
     * mapBindings array.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public final ConstraintLayout mboundView3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ticketsTitle, 4);
        viewIdMap.put(R.id.voucher_empty_state_icon, 5);
        viewIdMap.put(R.id.emptyStateTitle, 6);
        viewIdMap.put(R.id.emptyStateDescription, 7);
    }

    public ProfileContentBinding(View view, DataBindingComponent mDataBindingComponent) {
        this(view, mDataBindingComponent, ViewDataBinding.mapBindings(mDataBindingComponent, view, 8, null, viewIdMap));
    }

    private ProfileContentBinding(View view, DataBindingComponent mDataBindingComponent, Object[] bindings) {
        super(mDataBindingComponent, view, 2, (TextView) bindings[7], (TextView) bindings[6], (ElementsListView) bindings[2], (TextView) bindings[4], (AppCompatImageView) bindings[5]);
        // Stays -1 until invalidateAll at the end sets the initial-bind bit 0x8.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        ((ElementsListView) this.viewThree).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean ticketsEmpty;
        ProfileViewModel viewModel;
        PagedList tickets;
        boolean hideEmptyTickets;
        boolean alwaysShowTickets;
        BindingConfig bindingConfig = null;
        // Bits are 0x1 tickets-empty LiveData, 0x2 ticket-list LiveData, 0x4 fragment and 0x8
        // initial bind; 0x10 and 0x20 are derived below.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileFragment profileFragment = (ProfileFragment) this.extraField;
        // 15 is any input bit. A null fragment gives a null view model and therefore null data for
        // both slots.
        if ((15 & j) != 0) {
            if (profileFragment != null) {
                viewModel = profileFragment.getProfileViewModel();
            } else {
                viewModel = null;
            }
            if ((j & 13) != 0) {
                LiveData ticketsEmptyData = viewModel != null ? viewModel.ticketsEmpty : null;
                // A null or unset flag unboxes to false, so without a view model the list
                // container shows and the empty state hides.
                updateLiveDataRegistration(0, ticketsEmptyData);
                ticketsEmpty = ViewDataBinding.safeUnbox(ticketsEmptyData != null ? (Boolean) ticketsEmptyData.getValue() : null);
            } else {
                ticketsEmpty = false;
            }
            if ((j & 14) != 0) {
                LiveData ticketsData = viewModel != null ? viewModel.getGiftedPurchases() : null;
                updateLiveDataRegistration(1, ticketsData);
                if (ticketsData != null) {
                    tickets = (PagedList) ticketsData.getValue();
                } else {
                    tickets = null;
                }
            } else {
                tickets = null;
            }
            if ((j & 12) != 0 && profileFragment != null) {
                // 12 is fragment or initial bind. The invite-friends adapter is cast to
                // BindingConfig and becomes the list's item binding registry.
                bindingConfig = (BindingConfig) profileFragment.getInviteFriendsAdapter();
            }
        } else {
            tickets = null;
            ticketsEmpty = false;
        }
        if ((13 & j) != 0) {
            AppSettings.FeatureSettings featureSettings = AppFlavor.INSTANCE.getFeatureSettings();
            if (featureSettings != null) {
                hideEmptyTickets = featureSettings.hideEmptyTickets;
            } else {
                hideEmptyTickets = false;
            }
            boolean showTickets = !hideEmptyTickets;
            if ((j & 13) != 0) {
                if (showTickets) {
                    // 0x20 marks tickets as always shown. 0x10 means hideEmptyTickets is on and
                    // visibility follows the empty flag; missing feature settings count as off.
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            alwaysShowTickets = showTickets;
        } else {
            alwaysShowTickets = false;
        }
        // Example: with hideEmptyTickets on and ticketsEmpty true, mboundView1 is hidden and only
        // mboundView3 shows. With the setting off, both are visible.
        boolean ticketsVisible = (j & 16) != 0 ? !ticketsEmpty : false;
        if ((13 & j) != 0) {
            if (alwaysShowTickets) {
                ticketsVisible = true;
            }
            ViewExtensionsKt.setVisible(this.mboundView1, ticketsVisible);
            ViewExtensionsKt.setVisible(this.mboundView3, ticketsEmpty);
        }
        if ((12 & j) != 0) {
            ElementsListViewKt.applyItemBindingRegistry((ElementsListView) this.viewThree, bindingConfig);
        }
        if ((j & 14) != 0) {
            ElementsListViewKt.applyItems((ElementsListView) this.viewThree, tickets);
        }
        // Initial bind only: the list does not assume a fixed size, and from API 21 its nested
        // scrolling is turned off.
        if ((j & 8) != 0) {
            ((ElementsListView) this.viewThree).setHasFixedSize(false);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((ElementsListView) this.viewThree).setNestedScrollingEnabled(false);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            LiveData ticketsData = (LiveData) obj;
            return onChangeFragmentLiveData(i2);
        }
        LiveData ticketsEmptyData = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (61 != i) {
            return false;
        }
        this.extraField = (ProfileFragment) obj;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }

    /**
     * Handles slot 1, the ticket list. Bit 0x2 refreshes only the list items.
     */
    public final boolean onChangeFragmentLiveData(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
