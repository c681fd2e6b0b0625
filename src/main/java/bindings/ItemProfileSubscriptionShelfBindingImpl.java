package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

/**
 * item_profile_subscription_shelf: the profile's subscription-shelf row. It takes the profile
 * fragment (61) as the other profile rows do; no expression of the row reads it.
 */
public final class ItemProfileSubscriptionShelfBindingImpl extends ViewDataBinding {
    public ProfileFragment fragment;
    private long mDirtyFlags = -1L;

    public ItemProfileSubscriptionShelfBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 61) {
            return false;
        }
        fragment = (ProfileFragment) variable;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
