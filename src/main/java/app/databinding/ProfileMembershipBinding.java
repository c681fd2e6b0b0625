/*
 * Binds a membership prompt: a scroll view root, a constraint layout with an included club-logo
 * binding, a caption and an action button. A full invalidation (bit 2) attaches the click
 * listener, marks the logo checked and fills the caption with a formatted string that embeds the
 * app name. The fragment set through setVariable only raises bit 1, which changes no view; onClick
 * reads it at tap time and opens onboarding through the fragment's main activity when the current
 * user is not confirmed. Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.custom.ExtendedScrollView;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.BaseBindingFragment;

public final class ProfileMembershipBinding extends ProfileActionsBinding implements ClickCallback.Listener {

    /**
     * Include table for the 7-slot bindings array, filled in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts bindingIncludes;

    /**
     * Slots for the card view (5) and free-member text (6), which carry no binding tag.
     */
    public static final SparseIntArray viewIdsMap;
    public final ClickCallback clickListener;
    public long dirtyFlags = -1;
    public final ImageBinding clubLogoBinding;


    public ProfileMembershipBinding(View root, DataBindingComponent dataBindingComponent) {
        // mapBindings fills 7 slots, 0 to 6, from tags, the include table and the id map.
        this(root, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, ProfileMembershipBinding.bindingIncludes, ProfileMembershipBinding.viewIdsMap));
    }

    private ProfileMembershipBinding(View root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 3 is the action button and slot 2 the caption view, stored by the superclass.
        super(dataBindingComponent, root, (MaterialButton) bindings[3], (AppCompatTextView) bindings[2]);

        this.actionButton.setTag((Object)null);
        ((ExtendedScrollView) bindings[0]).setTag((Object)null);
        ((ConstraintLayout) bindings[1]).setTag((Object)null);

        // Slot 4 is the club-logo include from the static block; registering it makes this binding
        // its parent.
        clubLogoBinding = (ImageBinding) bindings[4];
        if (clubLogoBinding != null) {
            setContainedBinding(clubLogoBinding);
        }

        this.captionView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);

        // Callback id 1; onClick does not check the id.
        this.clickListener = new ClickCallback(this, 1);

        this.invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 2 is set only by invalidateAll, so this block runs on the first bind and after later
        // full invalidations, not when the fragment changes.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(clickListener);

            clubLogoBinding.setChecked(true);

            // The app name string is resolved first and passed as the format argument of the
            // membership caption.
            final String captionTextRemoteValue = captionView.getResources().getString(R.string.membership_waiting_for_you, captionView.getResources().getString(R.string.app_name));

            TextViewBindings.setTextIfChanged(captionView, captionTextRemoteValue);

            captionView.setText(this.captionView.getResources().getString(R.string.membership_waiting_for_you, this.captionView.getResources().getString(R.string.app_name)));
        }

        // The logo child binds after setChecked so it applies this pass's value.
        executeBindingsOn(this.clubLogoBinding);
    }

    @Override
    @SuppressWarnings("all")
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0)
                return true;

        }

        // Pending if this binding or the logo child has dirty bits.
        return this.clubLogoBinding.hasPendingBindings() ? true : false;
    }

    @Override
    @SuppressWarnings("all")
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        // The child is invalidated too, so a full rebind refreshes the logo as well.
        this.clubLogoBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    @SuppressWarnings("all")
    protected final boolean onFieldChange(final int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every local id reports no change.
        switch(localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }


    @Override
    @SuppressWarnings("all")
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded so the logo child observes LiveData with the same lifecycle owner.
        super.setLifecycleOwner(owner);
        this.clubLogoBinding.setLifecycleOwner(owner);
    }


    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The field is read through a base fragment type that exposes getMainActivity; a null
        // fragment makes the tap a no-op.
        final BaseBindingFragment fragment = this.profileFragment;
        boolean hasListeners1 = fragment != null;
        if (hasListeners1)
            if (!CurrentUser.isConfirmed()) {
                final MainActivity it = fragment.getMainActivity();

                if (it != null) {
                    it.openOnboarding();
                }
            }

    }



    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 61 is the profile fragment; other ids return false.
        if (61 == variableId) {
            this.setProfileFragment((ProfileFragment)value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    @SuppressWarnings("all")
    public final void setProfileFragment(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(61);
        requestRebind();
    }

    static {
        // Slot 1, the constraint layout, hosts the club-logo layout at slot 4.
        bindingIncludes = new ViewDataBinding.IncludedLayouts(7);
        bindingIncludes.setIncludes(1, new String[]{"include_profile_card_club_logo"}, new int[]{4}, new int[]{R.layout.include_profile_card_club_logo});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.card, 5);
        viewIdsMap.put(R.id.tv_free_member, 6);
    }
}
