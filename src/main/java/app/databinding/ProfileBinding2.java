/*
 * Binds a profile fragment's invite-friends action into an included invite-friend layout, which is
 * held as a child binding. The parent keeps bit 0x1 for the fragment and 0x2 for a full rebind.
 * executeBindings hands the fragment's action to the child's click handler and then runs the
 * child's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the child, so both bindings refresh and observe together.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.chat.listeners.ClickAdapter;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class ProfileBinding2 extends ProfileLayoutBindingBase {

    /**
     * The root at slot 0 includes include_profile_invite_friend, and the included binding is
     * placed in slot 1 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags = -1L;
    public final AvatarActionBinding viewBinding;
    public final FrameLayout container2;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(2)).setIncludes(0, new String[] { "include_profile_invite_friend" }, new int[] { 1 }, new int[] { R.layout.include_profile_invite_friend });
    }

    public ProfileBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, ProfileBinding2.sIncludes, null));
    }

    private ProfileBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(view, 0, bindingComponent);
        this.viewBinding = (AvatarActionBinding)objs[1];
        // Registering the child as contained routes its rebind requests through this parent.
        if (this.viewBinding != null) {
            setContainedBinding(this.viewBinding);
        }
        this.container2 = (FrameLayout)objs[0];
        this.container2.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ProfileFragment fragment = this.fragment;
        // Mask 0x3 fetches the action on a fragment change or a full rebind; a null fragment
        // passes null to the child.
        final long fragmentDirty = dirtyFlags & 0x3L;
        ClickAdapter inviteFriendsAction = null;
        if (fragmentDirty != 0L && fragment != null) {
            inviteFriendsAction = fragment.getInviteFriendsAction();
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.viewBinding.showLoading();
            this.viewBinding.hideLoading();
        }
        if (fragmentDirty != 0x0L) {
            this.viewBinding.setClickHandler(inviteFriendsAction);
        }
        // Runs the child's pending bindings in this same pass, after it has received the new
        // handler.
        executeBindingsOn(this.viewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        if (this.viewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the parent's full-rebind bit; the child is invalidated too, so it rebinds
            // everything.
            this.dirtyFlags = 2L;
        }
        this.viewBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner to observe its LiveData.
        this.viewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Id 61 is the fragment; other ids return false.
        if (61 == variableId) {
            this.fragment = (ProfileFragment)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }
}
