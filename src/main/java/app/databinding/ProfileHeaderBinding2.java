/*
 * Binds a profile header (logout button, avatar, description button and item list) to a
 * ProfileFragment. The global CurrentUser.shopStateFlow LiveData sits in slot 0 and switches
 * between the constraint container and the collect container. The view model's combined items list
 * sits in slot 1 and is pushed into the RecyclerView along with the fragment's shelf adapter.
 * setFragment marks bit 4, while observable changes mark bits 1 and 2 through onFieldChange.
 * executeBindings takes and clears the bits under the lock and updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingConfig;
import app.callback.ClickListener;
import app.chat.listeners.ClickAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import profile.ProfileViewModel;

import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;
import se.velrivik.pitch.utils.ObservableList;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProfileHeaderBinding2 extends ProfileFragmentBinding2 implements ClickListener.ClickHandler {
    /**
     * Maps views found by id to binding slots 7 to 9, so mapBindings fills those slots without
     * needing binding tags.
     */
    public static final SparseIntArray sparseIdViews = new SparseIntArray();
    // Dirty bits: 1 shop state, 2 item list, 4 fragment, 8 full rebind.
    public long dirtyFlags = -1L;
    public final FrameLayout frameContainer;
    public final ConstraintLayout constraintContainer;
    public final LinearLayout collectContainer;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    static {
        sparseIdViews.put(R.id.title, 7);
        sparseIdViews.put(com.ajansnaber.goztepe.R.id.description, 8);
        sparseIdViews.put(com.ajansnaber.goztepe.R.id.collectIdTitle, 9);
    }

    public ProfileHeaderBinding2(View view, DataBindingComponent component) {
        // Ten slots: 0 to 6 are tagged views and 7 to 9 are found through sparseIdViews.
        this(view, component, ViewDataBinding.mapBindings(component, view, 10, null, sparseIdViews));
    }

    private ProfileHeaderBinding2(View view, DataBindingComponent component, Object[] bindings) {
        // The casts fix the layout's contract: slots 3 and 6 are MaterialButtons, 2 is an image
        // and 5 is a RecyclerView.
        super(component, view, (MaterialButton) bindings[3], (AppCompatImageView) bindings[2], (MaterialButton) bindings[6], (RecyclerView) bindings[5]);
        TextView collectIdTitle = (TextView) bindings[9];
        AppCompatTextView descriptionText = (AppCompatTextView) bindings[8];
        AppCompatTextView titleText = (AppCompatTextView) bindings[7];
        this.logoutButton.setTag(null);
        this.avatar.setTag(null);
        this.description.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.constraintContainer = (ConstraintLayout) bindings[1];
        this.constraintContainer.setTag(null);
        this.collectContainer = (LinearLayout) bindings[4];
        this.collectContainer.setTag(null);
        this.itemList.setTag(null);
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Id 2 is attached to the description tap and id 1 to the logout tap. onClick sends 1 to
        // purchasedGiftsAction and 2 to loginPromptAction.
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        BindingConfig bindingConfig;
        ObservableList<Object> observableList;
        int i;
        int i2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileFragment profileFragment = this.fragment;
        // Mask 14 covers items (2), fragment (4) and full rebind (8), so the list is read again.
        // The shelf adapter needs mask 12, so a change to the list alone leaves bindingConfig null
        // and setRecyclerItems is skipped.
        if ((j & 14) != 0) {
            bindingConfig = (j & 12) != 0 && profileFragment != null ? (BindingConfig) profileFragment.getShelfAdapter() : null;
            ProfileViewModel profileViewModel;
            if (profileFragment != null) {
                profileViewModel = profileFragment.getProfileViewModel();
            } else {
                profileViewModel = null;
            }
            if (profileViewModel != null) {
                observableList = profileViewModel.getCombinedItems();
            } else {
                observableList = null;
            }
            // Slot 1 is registered again on each pass, so a new view model's list replaces the old
            // observer, and null drops it.
            updateRegistration(1, observableList);
        } else {
            observableList = null;
            bindingConfig = null;
        }
        // Mask 9 is the shop-state bit 1 or the full-rebind bit 8.
        long j3 = j & 9;
        if (j3 != 0) {
            LiveData liveData = CurrentUser.shopStateFlow;
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a missing value into false, so with no shop state yet the collect
            // container is hidden and the constraint container is shown.
            boolean shopState = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if (j3 != 0) {
                j |= shopState ? 128 : 64;
            }
            boolean noShopState = !shopState;
            // 8 is View.GONE and 0 is View.VISIBLE. A true shop state gives i = 0 (collect
            // visible) and i2 = 8 (constraint gone); false gives the reverse.
            int gone = 8;
            i = shopState ? 0 : 8;
            if ((j & 9) != 0) {
                j |= noShopState ? 32 : 16;
            }
            i2 = noShopState ? 0 : gone;
        } else {
            i2 = 0;
            i = 0;
        }
        // Full rebind only: attaches both listeners, loads the avatar placeholder with a null
        // source, and turns off fixed size and, on API 21 and above, nested scrolling.
        if ((j & 8) != 0) {
            this.logoutButton.setOnClickListener(this.secondClickListener);
            AppCompatImageView appCompatImageView = this.avatar;
            ViewExtensionsKt.loadImageWithOptions(appCompatImageView, null, AppCompatResources.getDrawable(appCompatImageView.getContext(), com.ajansnaber.goztepe.R.drawable.img_wardrobe_placeholder), null, null, null, null, null);
            this.description.setOnClickListener(this.firstClickListener);
            this.itemList.setHasFixedSize(false);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.itemList.setNestedScrollingEnabled(false);
            }
        }
        // Both visibilities are set together, so exactly one container shows.
        if ((j & 9) != 0) {
            this.constraintContainer.setVisibility(i2);
            this.collectContainer.setVisibility(i);
        }
        if ((j & 14) != 0) {
            // Runs when the items, the fragment or everything changed, even with a null list when
            // there is no fragment or view model.
            ViewExtensionsKt.setListItems(this.itemList, observableList);
        }
        if ((j & 12) != 0) {
            // Runs only for a new fragment or a full rebind, with a null config if the fragment is
            // null.
            ViewExtensionsKt.setRecyclerItems(this.itemList, bindingConfig, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 (shop state) with field id 0 marks bit 1, and slot 1 (list) goes to
        // onItemsChanged. Any other slot returns false.
        if (i == 0) {
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            ObservableList<Object> observableList = (ObservableList) obj;
            return onItemsChanged(i2);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // Ids other than 1 and 2 do nothing. Both ids do nothing if the fragment or its action is
        // null.
        if (i != 1) {
            if (i == 2) {
                ProfileFragment profileFragment = this.fragment;
                if (profileFragment != null) {
                    ClickAdapter clickAdapter = profileFragment.loginPromptAction;
                    if (clickAdapter != null) {
                        clickAdapter.onClick();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        ProfileFragment profileFragment2 = this.fragment;
        if (profileFragment2 != null) {
            ClickAdapter clickAdapter2 = profileFragment2.purchasedGiftsAction;
            if (clickAdapter2 != null) {
                clickAdapter2.onClick();
            }
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        // Id 61 is the only variable accepted, and it goes through setFragment.
        if (61 == i) {
            setFragment((ProfileFragment) obj);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setFragment(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
        synchronized (this) {
            // Bit 4 makes the next pass fetch the view model list and shelf adapter again.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    /**
     * Marks bit 2 only for field id 0. Returning true lets the base class schedule a rebind.
     */
    public final boolean onItemsChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
