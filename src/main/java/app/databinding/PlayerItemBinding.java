/*
 * Renders one player row. The player item, held in thirdView, supplies the avatar URL and full
 * name, and a LiveData of the selected player, held in fourthView, decides the row background.
 * setVariable and setSelectedItemLiveData set dirty bits. The LiveData is registered under id 0,
 * so its emissions set bit 1 through onFieldChange, and executeBindings redraws only the parts
 * whose bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;

import app.binding2.TextViewBindings;

import se.velrivik.pitch.model.entities.PlayerListItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayerItemBinding extends FlexibleBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Dirty bits: 1 = selected-player LiveData, 2 = player item, 4 = full refresh.
     */
    public long dirtyFlags = -1L;

    public PlayerItemBinding(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    // Receives the views already mapped from the layout so they can be handed to the base binding
    private PlayerItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 1, (View) (CircleImageView) bindings[1], (View) (AppCompatTextView) bindings[2]);
        ((CircleImageView) this.leftView).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((AppCompatTextView) this.rightView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String imageUrl;
        String str;
        Drawable drawable;
        boolean equals;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Despite their names, thirdView and fourthView hold the bound player and the
        // selected-player LiveData, not views.
        PlayerListItem playerListItem = (PlayerListItem) this.thirdView;
        LiveData liveData = (LiveData) this.fourthView;
        PlayerListItem playerListItem2 = null;
        // Mask 7 recomputes the background on any change. The image and name are read only under
        // mask 6, so a selection change alone (j = 1) leaves them untouched.
        long j2 = j & 7;
        if (j2 != 0) {
            if ((j & 6) == 0 || playerListItem == null) {
                imageUrl = null;
                str = null;
            } else {
                imageUrl = playerListItem.getImageUrl();
                str = playerListItem.getFullName();
            }
            if (liveData != null) {
                playerListItem2 = (PlayerListItem) liveData.getValue();
            }
            // Selection is value equality with the LiveData's current item. A null player is never
            // selected, and by the equals contract a missing current value does not match a
            // non-null player.
            if (playerListItem != null) {
                equals = playerListItem.equals(playerListItem2);
            } else {
                equals = false;
            }
            if (j2 != 0) {
                j |= equals ? 16L : 8L;
            }
            // The selected player gets its own background
            drawable = ContextCompat.getDrawable(equals ? this.rootLayout.getContext() : this.rootLayout.getContext(), equals ? R.drawable.bg_player_selected : R.drawable.bg_player_selector);
        } else {
            drawable = null;
            str = null;
            imageUrl = null;
        }
        // Image and name are pushed together only when the item changed or on a full refresh; with
        // a null item both receive null.
        if ((j & 6) != 0) {
            ViewExtensionsKt.loadImageWithOptions((CircleImageView) this.leftView, imageUrl, null, null, null, null, null, null);
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.rightView, str);
        }
        if ((j & 7) != 0) {
            this.rootLayout.setBackground(drawable);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Only registration id 0, the selected-player LiveData, exists. A whole-value change
        // (field id 0) sets bit 1, so the background is recomputed.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (87 == variableId) {
            this.thirdView = (PlayerListItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            // Variable 217 goes through setSelectedItemLiveData so that the LiveData is also
            // observed, not just stored.
            if (217 != variableId) {
                return false;
            }
            setSelectedItemLiveData((LiveData) obj);
        }
        return true;
    }

    public final void setSelectedItemLiveData(LiveData<PlayerListItem> playerListItemLiveData) {
        // Registering before storing ties later emissions to bit 1, and the rebind requested here
        // also picks up the current value.
        updateLiveDataRegistration(0, playerListItemLiveData);
        this.fourthView = playerListItemLiveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }
}
