/*
 * Binds a profile screen's ad banner slot, an included banner layout whose content and visibility
 * follow the fragment's view model. The fragment arrives through setVariable, which sets bit 0x2.
 * executeBindings then reads the fragment's click listener and the view model's ad banner
 * LiveData, registers that LiveData at local field 0 so later emissions set bit 0x1 through
 * onFieldChange, and pushes both values into the included binding before running it. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the included binding so it stays in
 * step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.chat.listeners.ItemClickListener;
import profile.ProfileViewModel;
import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProfileAdBannerBinding extends ProfileLayoutBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final AdBannerBinding2 bannerBinding;
    public final FrameLayout mboundView0;
    // 0x1: ad banner LiveData, 0x2: fragment, 0x4: initial bind
    public long dirtyFlags = -1L;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[]{"item_banner"}, new int[]{1}, new int[]{R.layout.item_banner});
    }

    public ProfileAdBannerBinding(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, ProfileAdBannerBinding.sIncludes, null));
    }

    private ProfileAdBannerBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(root, 1, bindingComponent);
        this.bannerBinding = (AdBannerBinding2) bindings[1];
        // the included banner binding is contained in this one
        if (this.bannerBinding != null) {
            // Registering the included binding as contained routes its rebind requests through
            // this binding.
            setContainedBinding(this.bannerBinding);
        }
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full refresh reaches the banner views.
        this.bannerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work still owed by the included binding also counts as pending here.
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeProfileViewModelAdBanner(final androidx.lifecycle.MutableLiveData adBanner, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeProfileViewModelAdBanner((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        this.bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        boolean profileViewModelAdBannerNull = false;
        ItemClickListener newVal2 = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfileFragment fragment = this.fragment;
        // Mask 0x7 covers every bit, so any change rereads the view model's banner; the variable
        // holds that masked value, not a fragment.
        final long fragment2 = dirtyFlags & 0x7L;
        LiveData<AdBanner> profileViewModelAdBanner = null;
        AdBanner adBanner = null;
        if (fragment2 != 0L) {
            // The click listener is reread only when the fragment bit or the initial bind is set,
            // not on a banner emission.
            if ((dirtyFlags & 0x6L) != 0x0L && fragment != null) {
                newVal2 = fragment.adBannerClickListener;
            }
            ProfileViewModel profileViewModel = null;
            if (fragment != null) {
                profileViewModel = fragment.getProfileViewModel();
            }
            if (profileViewModel != null) {
                profileViewModelAdBanner = profileViewModel.getAdBanner();
            }
            // Called even with a null LiveData, which drops any earlier registration at slot 0.
            this.updateLiveDataRegistration(0, (LiveData) profileViewModelAdBanner);
            if (profileViewModelAdBanner != null) {
                adBanner = profileViewModelAdBanner.getValue();
            }
            // The banner counts as missing when the fragment, view model, LiveData or value is
            // null; for example, a fragment whose view model holds no banner yet gives the banner
            // root a true gone state.
            if (adBanner == null) {
                profileViewModelAdBannerNull = true;
            }
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.bannerBinding.setBanners(newVal2);
        }
        if (fragment2 != 0x0L) {
            this.bannerBinding.setBanner(adBanner);
            ViewExtensionsKt.setGoneState(this.bannerBinding.getRoot(), profileViewModelAdBannerNull);
        }
        // Runs the included binding's pending work now, after it has received the new banner and
        // listener.
        executeBindingsOn(this.bannerBinding);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 61 is the only variable this layout accepts.
        if (61 == variableId) {
            this.fragment = (ProfileFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
