/*
 * Binds an avatar image, an action button and a root layout to the signed-in user and a loading
 * flag. The avatar loads the user's favorite player image, read from the shared
 * CurrentUser.currentUserFlow LiveData. The loading flag, set through setVariable, drives the gone
 * state of the root layout, and a click on the action button is forwarded to the stored
 * ShopItemState. Setters and the LiveData observer only record bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates just the
 * views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.stetho.R;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickListener;
import app.chat.listeners.ShopItemState;
import androidx.appcompat.content.res.AppCompatResources;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CurrentUserBinding extends AvatarActionBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of layout views that get no field to slots 3 to 6 of the bindings array. The
     * static block fills it when the class loads, before any constructor passes it to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Pending-change bits: 0x1 current user, 0x4 isLoading, 0x10 click handler, 0x20 initial bind.
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;

    public CurrentUserBinding(final View view, final DataBindingComponent dataBindingComponent) {
        // Seven slots: 0 is the root layout, 1 the avatar, 2 the action button, and 3 to 6 the
        // views listed in sViewsWithIds.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, CurrentUserBinding.sViewsWithIds));
    }

    private CurrentUserBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (CircleImageView) bindings[1], (MaterialButton) bindings[2]);
        avatarImage.setTag(null);
        actionButton.setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root view with this binding lets the binding be looked up again from its
        // view.
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // invalidateAll sets 0x20, which is in both the 0x21 and 0x24 masks. The first pass
        // therefore loads the image, sets the gone state from a null loading value (unboxed to
        // false) and attaches the click listener.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and zeroing the bits under one lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean isLoading = this.loading;
        String imageUrl = null;
        boolean gone = false;
        final long userDirty = 0x21L & dirty;
        if (userDirty != 0L) {
            final LiveData currentUserFlow = CurrentUser.currentUserFlow;
            // Registering the LiveData as local field 0 routes its updates into onFieldChange,
            // which sets bit 0x1.
            this.updateLiveDataRegistration(0, currentUserFlow);
            User user;
            if (currentUserFlow != null) {
                user = (User) currentUserFlow.getValue();
            }
            else {
                user = null;
            }
            // With no user, loadImageWithOptions receives a null URL together with the club logo
            // drawable.
            if (user != null) {
                imageUrl = user.getFavoritePlayerImageUrl();
            }
        }
        final long loadingDirty = 0x24L & dirty;
        if (loadingDirty != 0L) {
            gone = ViewDataBinding.safeUnbox(isLoading);
        }
        if (userDirty != 0L) {
            final CircleImageView avatar = this.avatarImage;
            ViewExtensionsKt.loadImageWithOptions(avatar, imageUrl, AppCompatResources.getDrawable(avatar.getContext(), com.ajansnaber.goztepe.R.drawable.ic_club_logo), null, null, null, null, null);
        }
        // Only the initial-bind bit attaches the listener. onClick reads clickHandler at click
        // time, so a new handler needs no reattach.
        if ((dirty & 0x20L) != 0x0L) {
            actionButton.setOnClickListener(this.clickListener);
        }
        if (loadingDirty != 0x0L) {
            ViewExtensionsKt.setGoneState(this.rootLayout, gone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 replaces any pending bits with the single initial-bind bit.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 signals that the whole LiveData value changed; other ids leave the bits
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Ids 62 and 105 return true without keeping the value, so callers see them as accepted.
        if (62 == variableId) {
            final Integer integer = (Integer) variable;
        }
        else if (78 == variableId) {
            this.loading = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(78);
            this.requestRebind();
        }
        else if (105 == variableId) {
            final Integer integer = (Integer) variable;
        }
        else {
            if (147 != variableId) {
                return false;
            }
            this.setClickHandler((ShopItemState) variable);
        }
        return true;
    }

    @Override
    public final void showLoading() {}

    @Override
    public final void hideLoading() {}

    @Override
    public final void setClickHandler(final ShopItemState clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x10 is in none of the masks executeBindings tests, so this rebind changes no
            // view. The new handler still takes effect because onClick reads the field directly.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(147);
        this.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.multiply_container, 4);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.description, 5);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 6);
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        final ShopItemState handler = this.clickHandler;
        // sourceId is not inspected because only one listener exists. With no handler set, the
        // click does nothing.
        if (handler != null) {
            handler.onClick();
        }
    }
}
