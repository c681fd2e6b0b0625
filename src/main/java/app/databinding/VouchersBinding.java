/*
 * Shows the profile's vouchers or an empty state. The ProfileFragment set through setVariable is
 * kept in extraField and supplies the profile view model's vouchers LiveData and the fragment's
 * loyalty adapter item binding. executeBindings registers the vouchers LiveData under id 0, so
 * each emission sets bit 1 via onFieldChange. The next pass then toggles the two layouts by list
 * size and refreshes the RecyclerView items.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import profile.ProfileViewModel;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class VouchersBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds;

    public final FrameLayout rootFrame;

    public final ConstraintLayout vouchersLayout;

    public final ConstraintLayout emptyStateLayout;

    /**
     * Dirty bits: 1 = vouchers LiveData, 2 = fragment, 4 = full refresh.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vouchersTitle, 4);
        sViewsWithIds.put(R.id.voucher_empty_state_icon, 5);
        sViewsWithIds.put(R.id.emptyStateTitle, 6);
        sViewsWithIds.put(R.id.emptyStateDescription, 7);
    }

    public VouchersBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be handed to the base binding
    private VouchersBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 4 to 7 come from the id table, and slot 2 is the voucher RecyclerView, which the
        // base class stores as viewThree.
        super(component, root, 1, (TextView) bindings[7], (TextView) bindings[6], (RecyclerView) bindings[2],
                (AppCompatImageView) bindings[5], (TextView) bindings[4]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.vouchersLayout = (ConstraintLayout) bindings[1];
        this.vouchersLayout.setTag(null);
        this.emptyStateLayout = (ConstraintLayout) bindings[3];
        this.emptyStateLayout.setTag(null);
        ((RecyclerView) this.viewThree).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        ItemBinding itemBinding;
        List list;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileFragment profileFragment = (ProfileFragment) this.extraField;
        // Mask 7 covers any change. The LiveData is fetched again through the fragment on each
        // such pass, so a new fragment also moves the registration to its own view model's list.
        long j2 = j & 7;
        Object obj = null;
        if (j2 != 0) {
            ProfileViewModel profileViewModel = profileFragment != null ? profileFragment.getProfileViewModel() : null;
            LiveData liveData = profileViewModel != null ? profileViewModel.getVouchers() : null;
            updateLiveDataRegistration(0, liveData);
            list = liveData != null ? (List) liveData.getValue() : null;
            // A null list counts as size 0. For example, three vouchers give z = true and z2 =
            // false, while an empty or missing list gives z = false and z2 = true.
            int size = list != null ? list.size() : 0;
            z = size != 0;
            z2 = size == 0;
            // The adapter is read only when the fragment changed or on a full refresh. A voucher
            // emission alone leaves it null here, and mask 6 below then skips applying it.
            if ((j & 6) != 0 && profileFragment != null) {
                obj = profileFragment.getLoyaltyAdapter().getValue();
            }
            itemBinding = (ItemBinding) obj;
        } else {
            z = false;
            z2 = false;
            list = null;
            itemBinding = null;
        }
        if (j2 != 0) {
            // Each layout gets the opposite flag, so exactly one of the list layout and the
            // empty-state layout has its gone state set to true.
            ViewExtensionsKt.setGoneState(this.vouchersLayout, z2);
            ViewExtensionsKt.setGoneState(this.emptyStateLayout, z);
            ViewExtensionsKt.setListItems((RecyclerView) this.viewThree, list);
        }
        if ((j & 6) != 0) {
            ViewExtensionsKt.setItemBinding((RecyclerView) this.viewThree, itemBinding);
        }
        // Gated by bit 4 alone, so these list settings are applied once per full refresh. Nested
        // scrolling is turned off only when the build SDK level is 21 or higher.
        if ((4 & j) != 0) {
            RecyclerView recyclerView = (RecyclerView) this.viewThree;
            recyclerView.setHasFixedSize(false);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                recyclerView.setNestedScrollingEnabled(false);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        // Only a whole-value change (field id 0) of the vouchers LiveData marks bit 1.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (61 != variableId) {
            return false;
        }
        // Bit 2 is inside both mask 7 and mask 6, so a new fragment refreshes the list, the
        // layouts and the adapter.
        this.extraField = (ProfileFragment) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }
}
