/*
 * Binds a placeholder that changes with the signed-in user's gold membership and a Boolean flag,
 * and sends two button clicks to two ShopItemState objects. executeBindings observes the
 * current-user LiveData through local slot 0, so a change of user reaches onFieldChange, which
 * sets bit 1 and causes another pass. Each setter stores its value, marks a bit and requests a
 * rebind. The two click states never go into views; onClick reads them when a button is tapped.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ShopItemState;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the premium-only placeholder onto the view fields of PremiumOnlyBaseBinding. Dirty bits: 1
 * current user, 2 emailState, 4 passwordState, 8 rememberMe, 16 full rebind. Bits 32 to 4096 only
 * record branches taken inside executeBindings.
 */
public final class PremiumOnlyBinding extends PremiumOnlyBaseBinding implements ClickCallback.ClickHandler {
    /**
     * Maps three view ids to array slots 7 to 9, so mapBindings can place views found by id rather
     * than by binding tag.
     */
    public static final SparseIntArray idIndexes;
    public long dirtyFlags;
    public final ClickCallback placeholderClickListener;
    public final ClickCallback lockClickListener;

    public PremiumOnlyBinding(View view, DataBindingComponent bindingComponent) {
        // The array has ten slots; slots 7 to 9 are filled by id through idIndexes, and only slot
        // 8 is passed on to the base constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, idIndexes));
    }

    private PremiumOnlyBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (MaterialButton) views[6], (View) views[8], (ImageView) views[1], (TextView) views[2], (ImageView) views[5], (TextView) views[4], (MaterialButton) views[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        this.submitButton.setTag(null);
        this.clubLogoView.setTag(null);
        this.emailField.setTag(null);
        this.visibilityIcon.setTag(null);
        this.errorLabel.setTag(null);
        this.cancelButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Clicks on the submit button reach onClick as source 2, and clicks on the cancel button
        // as source 1.
        this.placeholderClickListener = new ClickCallback(this, 2);
        this.lockClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone drives every block below, because every mask except 32 includes it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean rememberMe = this.rememberMe;
        boolean goldMember;
        Drawable lockDrawable;
        String message;
        boolean notGoldMember;
        // Mask 25 is the user bit 1, the flag bit 8 or the full-rebind bit 16.
        if ((dirty & 25) != 0) {
            LiveData liveData = CurrentUser.currentUserFlow;
            // Registers slot 0 on the shared user LiveData so that value changes come back through
            // onFieldChange. A missing LiveData or a missing user counts as not a gold member.
            updateLiveDataRegistration(0, liveData);
            User value = liveData != null ? (User) liveData.getValue() : null;
            goldMember = value != null ? value.isGoldMember() : false;
            if ((dirty & 17) != 0) {
                dirty |= goldMember ? 256 : 128;
                dirty |= goldMember ? 1024 : 512;
            }
            if ((dirty & 17) != 0) {
                // Gold members get the unlocked icon and the gold message; everyone else gets the
                // locked icon and the default message.
                lockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clubLogoView.getContext(), goldMember ? R.drawable.ic_premium_only_unlocked_36dp : R.drawable.ic_premium_only_locked_36dp);
                message = this.emailField.getResources().getString(goldMember ? R.string.shop_premium_only_placeholder_gold_member_message : R.string.shop_premium_only_placeholder_message);
            } else {
                lockDrawable = null;
                message = null;
            }
            notGoldMember = !goldMember;
            if ((dirty & 25) != 0) {
                dirty |= notGoldMember ? 64 : 32;
            }
        } else {
            goldMember = false;
            lockDrawable = null;
            message = null;
            notGoldMember = false;
        }
        boolean notificationsOn;
        String notificationsText;
        if ((dirty & 24) != 0) {
            // safeUnbox turns a null flag into false.
            notificationsOn = ViewDataBinding.safeUnbox(rememberMe);
            if ((dirty & 24) != 0) {
                dirty = notificationsOn ? dirty | 4096 : dirty | 2048;
            }
            // This string is the same whatever the flag holds; only whether it is set depends on
            // bits 8 or 16.
            notificationsText = this.errorLabel.getResources().getString(R.string.shop_premium_only_placeholder_notifications_on);
        } else {
            notificationsText = null;
            notificationsOn = false;
        }
        // When only the user changed, bit 32, set above for gold members, still causes the flag to
        // be read, so showSubmit uses its real value.
        if ((dirty & 32) != 0) {
            notificationsOn = ViewDataBinding.safeUnbox(rememberMe);
            if ((dirty & 24) != 0) {
                dirty = notificationsOn ? dirty | 4096 : dirty | 2048;
            }
        }
        // A non-gold user gives true. A gold user gives the flag, so a gold user with a null flag
        // gives false.
        boolean showSubmit = (25 & dirty) != 0 ? notGoldMember ? true : notificationsOn : false;
        if ((25 & dirty) != 0) {
            ViewExtensionsKt.setGoneState(this.submitButton, showSubmit);
        }
        if ((dirty & 16) != 0) {
            this.submitButton.setOnClickListener(this.placeholderClickListener);
            this.cancelButton.setOnClickListener(this.lockClickListener);
        }
        // visibilityIcon and errorLabel follow notGoldMember while cancelButton follows
        // goldMember, so the cancel button is always in the opposite state to the other two.
        if ((dirty & 17) != 0) {
            ViewExtensionsKt.loadImage(this.clubLogoView, lockDrawable, null, null);
            TextViewBindings.setTextIfChanged(this.emailField, message);
            ViewExtensionsKt.setGoneState(this.visibilityIcon, notGoldMember);
            ViewExtensionsKt.setGoneState(this.errorLabel, notGoldMember);
            ViewExtensionsKt.setGoneState(this.cancelButton, goldMember);
        }
        if ((dirty & 24) != 0) {
            TextViewBindings.setTextIfChanged(this.errorLabel, notificationsText);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the user LiveData, is observed; field id 0 means the whole observed object
        // changed.
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (175 == variableId) {
            setEmailState((ShopItemState) variable);
        } else if (180 == variableId) {
            setPasswordState((ShopItemState) variable);
        } else if (7 != variableId) {
            return false;
        } else {
            setRememberMe((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setRememberMe(Boolean bool) {
        this.rememberMe = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setEmailState(ShopItemState shopItemState) {
        // Bit 2 here and bit 4 in setPasswordState appear in no executeBindings mask; these states
        // only matter when onClick reads them.
        this.emailState = shopItemState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(175);
        requestRebind();
    }

    @Override
    public final void setPasswordState(ShopItemState shopItemState) {
        this.passwordState = shopItemState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(180);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasListener = false;
        // Source 1 goes to emailState and source 2 to passwordState. A null state, or any other
        // source, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ShopItemState shopItemState = this.passwordState;
                if (shopItemState != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    shopItemState.onClick();
                }
            }
        } else {
            ShopItemState shopItemState = this.emailState;
            if (shopItemState != null) {
                hasListener = true;
            }
            if (hasListener) {
                shopItemState.onClick();
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexes = sparseIntArray;
        sparseIntArray.put(R.id.premium_only_avatar, 7);
        sparseIntArray.put(R.id.premium_only_lock_placement, 8);
        sparseIntArray.put(R.id.premium_only_title, 9);
    }
}
