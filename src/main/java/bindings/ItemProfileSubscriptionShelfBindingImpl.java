package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;

import app.databinding.ShelfSubscriptionBinding;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

/**
 * item_profile_subscription_shelf: the profile's subscription-shelf row. It takes the profile fragment (61) as the
 * other profile rows do and wraps the shelf include (include_profile_subscription_shelf, ShelfSubscriptionBinding),
 * as the wardrobe row wraps its include (ProfileWardrobeBinding2): the shelf's gift button runs the fragment's
 * subscriptionShelfAction (the purchased gifts) and its buy button the action that opens the subscription shelf
 * (addCardAction). Its gift card shows the view model's welcomeGift, and its status is the view model's isPremium
 * (the gifted purchases' count above zero): the include shows the gift button only while that holds true. Bit 1 is
 * the fragment, bit 2 a full rebind.
 */
public final class ItemProfileSubscriptionShelfBindingImpl extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);

    static {
        INCLUDES.setIncludes(0, new String[]{"include_profile_subscription_shelf"}, new int[]{1},
                new int[]{R.layout.include_profile_subscription_shelf});
    }

    public final ShelfSubscriptionBinding shelfInclude;
    public ProfileFragment fragment;
    private long mDirtyFlags = -1L;

    public ItemProfileSubscriptionShelfBindingImpl(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 2, INCLUDES, null));
    }

    private ItemProfileSubscriptionShelfBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        shelfInclude = (ShelfSubscriptionBinding) bindings[1];
        setContainedBinding(shelfInclude);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 61) {
            return false;
        }
        fragment = (ProfileFragment) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shelfInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        shelfInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return shelfInclude.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0L && fragment != null) {
            shelfInclude.setGiftState(fragment.getSubscriptionShelfAction());
            shelfInclude.setBuyState(fragment.addCardAction);
            shelfInclude.setGift(fragment.getProfileViewModel().getWelcomeGift());
            shelfInclude.setStatus(fragment.getProfileViewModel().isPremium());
        }
        executeBindingsOn(shelfInclude);
    }
}
