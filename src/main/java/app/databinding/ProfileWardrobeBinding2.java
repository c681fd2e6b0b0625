/*
 * Binds a profile screen to an included wardrobe layout, feeding it click actions, an item binding
 * and the wardrobe item list taken from a profile fragment. setVariable stores the fragment and
 * marks bit 2, a change in the observed wardrobe list marks bit 1, and invalidateAll marks bit 4.
 * executeBindings reads the fragment, sets the include's values for whichever bits are present,
 * then runs the include's own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ObservableList;
import app.chat.listeners.ClickAdapter;
import app.binding.ItemBinding;
import profile.ProfileViewModel;

public final class ProfileWardrobeBinding2 extends ProfileLayoutBindingBase {
    /**
     * Two binding slots: the root frame at index 0 and the included wardrobe layout at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    public final IncludeWardrobeBinding wardrobeInclude;
    public final FrameLayout rootLayout;
    public long mDirtyFlags;

    static {
        String[] layouts = {"include_profile_wardrobe"};
        // The include_profile_wardrobe layout is placed inside the view at index 0, and its
        // binding is stored at index 1.
        INCLUDES.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.include_profile_wardrobe});
    }

    public ProfileWardrobeBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private ProfileWardrobeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot, which executeBindings uses for the wardrobe list.
        super(root, 1, bindingComponent);
        this.mDirtyFlags = -1;
        this.wardrobeInclude = (IncludeWardrobeBinding) bindings[1];
        if (this.wardrobeInclude != null) {
            setContainedBinding(this.wardrobeInclude);
        }
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks 7 and 6, so a full rebind sets every value on the include.
            this.mDirtyFlags = 4;
        }
        this.wardrobeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.wardrobeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        ItemBinding itemBinding;
        ClickAdapter clickAdapter = null;
        ClickAdapter clickAdapter2;
        ObservableList<WardrobeItem> observableList = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileFragment profileFragment = this.fragment;
        // Mask 7 matches any change: the list (1), the fragment (2) or everything (4). Mask 6
        // leaves out the list bit, so a list change alone refreshes only the list.
        long fragmentDirty = j & 7;
        if (fragmentDirty != 0) {
            // The actions and item binding are read only when the fragment or everything changed;
            // with a null fragment they stay null.
            if ((j & 6) != 0 && profileFragment != null) {
                clickAdapter2 = profileFragment.addCardAction;
                // The loyalty adapter's current value is read once here and is not observed, so a
                // later change to it appears only after a new fragment is set or invalidateAll
                // runs.
                itemBinding = (ItemBinding) profileFragment.getLoyaltyAdapter().getValue();
                clickAdapter = profileFragment.shopAction;
            } else {
                clickAdapter2 = null;
                itemBinding = null;
                clickAdapter = null;
            }
            ProfileViewModel viewModel = profileFragment != null ? profileFragment.getProfileViewModel() : null;
            if (viewModel != null) {
                observableList = viewModel.getWardrobeItems();
            }
            // Registering slot 0 on every pass moves the observer to the current list, or drops it
            // when the list is null.
            updateRegistration(0, observableList);
        } else {
            observableList = null;
            clickAdapter2 = null;
            itemBinding = null;
        }
        if ((j & 6) != 0) {
            // shopAction becomes the footer state and addCardAction the header state.
            this.wardrobeInclude.setFooterState(clickAdapter);
            this.wardrobeInclude.setHeaderState(clickAdapter2);
            this.wardrobeInclude.setItemsFlow(itemBinding);
        }
        if (fragmentDirty != 0) {
            this.wardrobeInclude.setSelectionModel(observableList);
        }
        executeBindingsOn(this.wardrobeInclude);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.wardrobeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled;
        // Only variable id 61 is accepted; any other id returns false.
        if (61 == variableId) {
            this.fragment = (ProfileFragment) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(61);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the wardrobe list, is observed. fieldId 0 marks bit 1, so the next pass
        // reads the list again.
        if (localFieldId != 0) {
            return false;
        }
        ObservableList wardrobeItems = (ObservableList) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
