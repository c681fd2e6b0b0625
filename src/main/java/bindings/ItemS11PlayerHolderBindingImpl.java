/*
 * Binds one slot marker on the Starting 11 field from a player and two flags. setIsSubstitute,
 * setIsCaptain and setPlayer each store their value and call invalidateAll, so any change rebinds
 * the whole marker. setListener only stores the listener, which the root's click handler reads at
 * tap time. setVariable takes no ids, so these setters are the only way in.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ClickListener;
import app.databinding.Starting11PlayerBinding2;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.starting11.Starting11Player;
import se.velrivik.pitch.ui.custom.RoundedImageView;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * One marker on the Starting 11 field (item_s11_player_holder): the player's photo, or the shirt
 * when the slot is empty, the captain badge and the marker of the slot picked next; a click goes
 * to the listener. Set by FieldPlayerRefresher through the four setters.
 */
public final class ItemS11PlayerHolderBindingImpl extends Starting11PlayerBinding2 {
    /**
     * Any value other than zero means a rebind is pending; invalidateAll sets the single bit that
     * is used, 1.
     */
    private long dirtyFlags = -1L;

    public ItemS11PlayerHolderBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private ItemS11PlayerHolderBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (RoundedImageView) bindings[5], (ConstraintLayout) bindings[0]);
        // Clears the layout lookup tags of all six mapped views, the root included.
        for (Object bound : bindings) {
            ((View) bound).setTag(null);
        }
        view.setTag(R.id.dataBinding, this);
        // Reads the listener at tap time, so one set later needs no rebind; while it is null a tap
        // does nothing.
        rootLayout.setOnClickListener(v -> {
            ClickListener listener = mListener;
            if (listener != null) {
                listener.onClick();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setIsSubstitute(Boolean isSubstitute) {
        mIsSubstitute = isSubstitute;
        invalidateAll();
    }

    @Override
    public void setIsCaptain(Boolean isCaptain) {
        mIsCaptain = isCaptain;
        invalidateAll();
    }

    @Override
    public void setPlayer(Starting11Player player) {
        mPlayer = player;
        invalidateAll();
    }

    @Override
    public void setListener(ClickListener listener) {
        // No rebind here, because only the click handler reads this value.
        mListener = listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Returns early when nothing has changed since the last pass; otherwise the flag is
            // cleared under the lock before the views are set.
            if (dirtyFlags == 0L) {
                return;
            }
            dirtyFlags = 0L;
        }
        Starting11Player player = mPlayer;
        // Exactly one of photo and shirt is visible: the photo when a player is set, the shirt for
        // an empty slot. The image is loaded only for a player, so a hidden photo keeps whatever
        // it last showed.
        photoView.setVisibility(player != null ? View.VISIBLE : View.GONE);
        shirtView.setVisibility(player != null ? View.GONE : View.VISIBLE);
        if (player != null) {
            ViewExtensionsKt.loadImage(photoView, player.getImageUrl(), null, null);
        }
        // safeUnbox makes a null flag false, so an unset captain or substitute flag hides its
        // view.
        badgeView.setVisibility(ViewDataBinding.safeUnbox(mIsCaptain) ? View.VISIBLE : View.GONE);
        statusView.setVisibility(ViewDataBinding.safeUnbox(mIsSubstitute) ? View.VISIBLE : View.GONE);
    }
}
