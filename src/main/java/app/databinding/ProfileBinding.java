/*
 * Binds a profile screen whose root FrameLayout holds an included layout that has its own binding.
 * The fragment set through setVariable is forwarded to that included binding on each pass where
 * its bit is set, and the included binding is then executed as part of this one. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to the included binding, so both stay
 * in step.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class ProfileBinding extends ProfileLayoutBindingBase  {

    /**
     * Sized for the two binding slots. setIncludes declares that slot 0 holds the
     * include_profile_collect_id layout, bound into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // Dirty-flag bits: 1 = fragment, 2 = everything.
    public long mDirtyFlags = -1L;
    public final ProfileFragmentBinding2 includedIncludeProfile;
    public final FrameLayout mboundView0;

    static {
        String[] layouts = {"include_profile_collect_id"};
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.include_profile_collect_id});
    }

    public ProfileBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.includedIncludeProfile = (ProfileFragmentBinding2) bindings[1];
        // setContainedBinding links the included binding to this one so that it rebinds together
        // with it.
        if (this.includedIncludeProfile != null) {
            setContainedBinding(this.includedIncludeProfile);
        }
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileFragment fragment = this.fragment;
        // Mask 3 covers the fragment bit and the everything bit. A null fragment is passed through
        // as it is.
        if ((dirtyFlags & 3L) != 0L) {
            includedIncludeProfile.setFragment(fragment);
        }
        // Runs on every pass, even without dirty bits of its own, so changes inside the included
        // binding are bound too.
        executeBindingsOn(includedIncludeProfile);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedIncludeProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one has dirty state.
        if (includedIncludeProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (61 == variableId) {
            this.fragment = (ProfileFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        this.includedIncludeProfile.setLifecycleOwner(lifecycleOwner);
    }
}
