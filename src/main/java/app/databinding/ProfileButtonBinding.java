/*
 * Binds a single button inside a linear layout so that a tap asks the profile fragment to show its
 * add-cashless-card dialog. The fragment arrives through setVariable as bit 1; invalidateAll sets
 * bit 2, and only bit 2 attaches the click listener. Nothing is observed, so onFieldChange always
 * returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickCallback;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public final class ProfileButtonBinding extends ProfileFragmentBinding6 implements ClickCallback.Listener {

    public final ClickCallback clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    public final MaterialButton button;

    public ProfileButtonBinding(View root, DataBindingComponent dataBindingComponent) {
        super(root, dataBindingComponent);
        // Two slots with no include table or id map: slot 0 is the root layout, slot 1 the button.
        final Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 2, null, null);

        ((LinearLayout) bindings[0]).setTag((Object)null);
        this.button = (MaterialButton) bindings[1];
        this.button.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // The id is not checked in onClick, so any tap on this callback runs the same action.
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

        long dirtyFlag;

        dirtyFlag = 2;
        // A fragment change (bit 1) needs no rebinding of the listener, because onClick reads the
        // fragment field at tap time.
        if ((dirtyFlags & dirtyFlag) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    @SuppressWarnings("all")
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0)
                return true;

            return false;
        }
    }

    @Override
    @SuppressWarnings("all")
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    @SuppressWarnings("all")
    protected final boolean onFieldChange(final int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every local id reports no change.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // With no fragment set yet, a tap does nothing.
        final ProfileFragment profileFragment = this.profileFragment;
        boolean hasListeners = profileFragment != null;

        if (hasListeners)
            profileFragment.showAddCashlessCardDialog();

    }

    @Override
    @SuppressWarnings("all")
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // Variable id 61 is the profile fragment; other ids return false.
        if (61 == variableId) {
            this.setProfileFragment((ProfileFragment) value);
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

}
