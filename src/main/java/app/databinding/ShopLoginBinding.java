/*
 * Shows a shop login greeting built from the signed-in user's first name. The user arrives as a
 * LiveData through setUser (variable 258), which registers it for observation. Both replacing the
 * LiveData and a change of its value mark dirty bit 0x1 and request a rebind. executeBindings then
 * reads the current User and formats the shop_login_message resource with the first name into
 * nameText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;

import se.velrivik.pitch.model.entities.response.User;

public final class ShopLoginBinding extends UserNameBinding {
    /**
     * Maps the avatar view, which has no binding expression, to slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 user, 0x2 full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.avatar, 2);
    }

    public ShopLoginBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills three slots: 0 the root layout, 1 the name text, 2 the avatar.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ShopLoginBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        ImageView avatar = (ImageView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        // Root carries this binding under R.id.dataBinding so it can be looked up again from the
        // view.
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Starts with 0x2, which lies inside the 0x3 user mask, so the first pass formats the
        // message even before any user is set.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local id 0, the user LiveData, is registered. A value change there (fieldId 0)
        // marks 0x1 and returns true, and anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 258 is accepted, and it goes through setUser so that the LiveData is registered.
        if (258 == variableId) {
            setUser((LiveData) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUser(LiveData<User> user) {
        // Registering before storing moves the observer off any previous LiveData and onto this
        // one; passing null just drops it.
        this.updateLiveDataRegistration(0, user);
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(258);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveData<User> user = this.user;
        String shopLoginMessage = null;
        // The message is recomputed when the user changed (0x1) or on a full invalidate (0x2).
        long userDirty = dirtyFlags & 0x3L;

        if (userDirty != 0L) {
            User userGetValue;
            if (user != null) {
                userGetValue = user.getValue();
            } else {
                userGetValue = null;
            }
            if (userGetValue != null) {
                shopLoginMessage = userGetValue.getFirstName();
            }
            // The message is formatted even without a name. A null LiveData, a null value or a
            // null first name all pass null as the format argument.
            shopLoginMessage = this.nameText.getResources().getString(com.ajansnaber.goztepe.R.string.shop_login_message, shopLoginMessage);
        }
        if (userDirty != 0L) {
            TextViewBindings.setText(this.nameText, shopLoginMessage);
        }
    }
}
