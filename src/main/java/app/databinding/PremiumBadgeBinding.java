/*
 * Binds a category row whose icon shows whether the current user is a gold member and whose text
 * is the category title. The user comes from a shared LiveData registered at local field 0, so
 * each emission arrives through onFieldChange, sets bit 0x1 and triggers a rebind, while setting
 * the category sets bit 0x2. executeBindings splits its work by mask, so a user change reloads
 * only the icon and a category change only the title.
 */
package app.databinding;

import se.velrivik.pitch.utils.TabItem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.binding2.TextViewBindings;

public final class PremiumBadgeBinding extends ShopCategoryBinding2 {

    // 0x1: current user LiveData, 0x2: category, 0x4: initial bind
    public long dirtyFlags = -1L;

    public PremiumBadgeBinding(final View root, final DataBindingComponent bindingComponent) {
        // No id-only views are mapped, so the three slots are filled from binding tags alone.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PremiumBadgeBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (AppCompatTextView) bindings[1]);
        this.iconView.setTag(null);
        final ConstraintLayout root2 = (ConstraintLayout) bindings[0];
        root2.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in both masks 0x5 and 0x6, so the first bind sets both icon and title.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private boolean onChangeUserUserFlow(final LiveData<User> user, final int fieldId) {
        // Only a change of the LiveData's own value (field id 0) counts; returning true makes the
        // framework schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeUserUserFlow((LiveData<User>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        String categoryTabItemTitle = null;
        Drawable newVal = null;
        boolean UserGoldMember = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TabItem category = this.category;
        if ((dirtyFlags & 0x5L) != 0x0L) {
            final LiveData userFlow = CurrentUser.currentUserFlow;
            // Registering on each icon pass keeps this binding observing the LiveData; without it
            // user changes would never reach onFieldChange.
            this.updateLiveDataRegistration(0, userFlow);
            // A missing LiveData or a null user leaves UserGoldMember false, so the locked icon is
            // loaded.
            final User value = (User) ((userFlow != null) ? userFlow.getValue() : null);
            if (value != null) {
                UserGoldMember = value.isGoldMember();
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (UserGoldMember) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            newVal = AppCompatResources.getDrawable(this.iconView.getContext(), UserGoldMember ? R.drawable.ic_premium_only_unlocked : R.drawable.ic_premium_only_locked);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // A null category gives a null title.
            categoryTabItemTitle = ((category != null) ? category.title : null);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            ViewExtensionsKt.loadImage(this.iconView, newVal, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindings.setTextIfChanged(this.titleView, categoryTabItemTitle);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 23 belongs to this layout; it stores the category and sets bit 0x2.
        if (23 == variableId) {
            this.category = (TabItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(23);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
