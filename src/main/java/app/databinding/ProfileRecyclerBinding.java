/*
 * Fills one RecyclerView from a ProfileFragment: the profile card list comes from its view model's
 * LiveData, and a BindingConfig adapter comes from the fragment itself. Setting dataHolder or a
 * change to the observed LiveData sets a dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits, re-reads only what they cover, and passes the results to the
 * RecyclerView extension helpers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.BindingConfig;
import profile.ProfileViewModel;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

/**
 * Binds one RecyclerView for ProfileFragment. Dirty bits: 0x1 means the profileCards LiveData
 * changed, 0x2 means dataHolder was replaced, and 0x4 means the first full pass set by invalidateAll().
 */
public final class ProfileRecyclerBinding extends ValueBinding {
    /**
     * -1 keeps every bit set until invalidateAll() narrows the flags to 0x4 at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public ProfileRecyclerBinding(View root, androidx.databinding.DataBindingComponent bindings) {
        // Maps a single view; element 0 is the RecyclerView handed to super as itemValue, and the
        // count 1 matches the one LiveData slot registered in executeBindings.
        super(bindings, root, 1, (RecyclerView) ViewDataBinding.mapBindings(bindings, root, 1, null, null)[0]);
        ((RecyclerView) this.itemValue).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfileFragment dataHolder = (ProfileFragment) this.dataHolder;
        // Any of the three bits re-reads the cards, because the LiveData hangs off dataHolder and
        // must be re-registered when it is replaced. With only 0x1 set, the cards are re-read but
        // cashlessAdapter stays null and setRecyclerItems is skipped.
        final long cardsDirty = dirtyFlags & 0x7L;
        BindingConfig cashlessAdapter;
        List profileCards;
        if (cardsDirty != 0L) {
            // cashlessAdapter is read once here and is not observed. A later change to it shows
            // only after dataHolder is set again or invalidateAll() runs.
            cashlessAdapter = (dirtyFlags & 0x6L) != 0L && dataHolder != null ? (BindingConfig) dataHolder.getCashlessAdapter() : null;
            ProfileViewModel profileViewModel = dataHolder != null ? dataHolder.getProfileViewModel() : null;
            LiveData profileCardsLiveData = profileViewModel != null ? profileViewModel.getProfileCards() : null;
            // Slot 0 is the id onFieldChange receives; a missing fragment or view model registers
            // null, so nothing is observed.
            this.updateLiveDataRegistration(0, profileCardsLiveData);
            profileCards = profileCardsLiveData != null ? (List) profileCardsLiveData.getValue() : null;
        } else {
            profileCards = null;
            cashlessAdapter = null;
        }
        // Scroll setup runs only on the first pass, because nothing but invalidateAll() ever sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ((RecyclerView) this.itemValue).setNestedScrollingEnabled(false);
            }
            se.velrivik.pitch.utils.ViewExtensionsKt.setupScrollListener((RecyclerView) this.itemValue, 0.90, null);
        }
        if (cardsDirty != 0) {
            // profileCards can be null here, either when a link in the chain is null or when the
            // LiveData has no value yet; it is passed on as is.
            se.velrivik.pitch.utils.ViewExtensionsKt.setListItems((RecyclerView) this.itemValue, profileCards);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when dataHolder was replaced (0x2) or on the first pass (0x4).
            se.velrivik.pitch.utils.ViewExtensionsKt.setRecyclerItems((RecyclerView) this.itemValue, cashlessAdapter, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone satisfies both the 0x7 and the 0x6 masks.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemValueChanged(((androidx.lifecycle.MutableLiveData) object), fieldId);
        }
        return false;
    }

    private boolean onItemValueChanged(androidx.lifecycle.MutableLiveData itemValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only fieldId 0 marks the cards dirty; other ids return false.
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 61:
                // Id 61 is the only variable this layout accepts; any other id returns false.
                this.dataHolder = (ProfileFragment) variable;
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(61);
                requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
