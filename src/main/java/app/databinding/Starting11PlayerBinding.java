/*
 * Binds one player slot in a starting-eleven picker: a name, a player image with a placeholder,
 * and two views of which one is visible and the other gone depending on whether the player is
 * selected. The setters store the player and two click listeners in base fields; only the player
 * bit (0x4) or the initial bind (0x8) makes executeBindings touch views. Taps on the two views go
 * through ClickCallback objects with source ids 1 and 2, and onClick hands the current player to
 * the item click listener or to the second listener respectively.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.starting11.Starting11Player;
import se.velrivik.pitch.ui.custom.RoundedImageView;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.binding2.TextViewBindings;

public final class Starting11PlayerBinding extends BaseBinding implements ClickCallback.Listener {

    public final TextView nameView;
    public final ClickCallback firstSlotClickListener;
    public final ClickCallback secondSlotClickListener;
    // 0x1: second slot listener, 0x2: item click listener, 0x4: player, 0x8: initial bind
    public long dirtyFlags = -1L;

    public Starting11PlayerBinding(final View root, final DataBindingComponent bindingComponent) {
        // Five slots, filled from binding tags only since no id-only views are mapped.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private Starting11PlayerBinding(final View root, final DataBindingComponent bindingComponent, final Object[] v) {
        super(bindingComponent, root, 0, (ImageView) v[3], (ImageView) v[4], (RoundedImageView) v[1]);
        // The tags mapBindings used to find each bound view are cleared once the views are held in
        // fields.
        this.rootView.setTag(null);
        ((View) this.viewTwo).setTag(null);
        ((View) this.viewThree).setTag(null);
        final ConstraintLayout tag = (ConstraintLayout) v[0];
        tag.setTag(null);
        this.nameView = (TextView) v[2];
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 belongs to rootView's listener and 2 to viewTwo's; onClick switches on
        // these.
        this.firstSlotClickListener = new ClickCallback(this, 1);
        this.secondSlotClickListener = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone triggers both the view pass under mask 0xC and the one-time listener
            // attachment.
            this.dirtyFlags = 8L;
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        int rootViewIntSelected8_2 = 0;
        int plr_slotSelected8 = 0;
        String player = null;
        String playerImageUrl = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Starting11Player player2 = (Starting11Player) this.viewFour;
        // Mask 0xC is the player bit or the initial bind; the variable holds that masked value,
        // not a player.
        final long player3 = dirtyFlags & 0xCL;
        boolean plr_slotSelected = false;
        if (player3 != 0L) {
            // A null player leaves the URL and name null and selected false.
            if (player2 != null) {
                playerImageUrl = player2.getImageUrl();
                player = player2.getFullName();
                plr_slotSelected = player2.getSelected();
            }
            if ((dirtyFlags & 0xCL) != 0x0L) {
                if (plr_slotSelected) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE. Selected: rootView gets 8 and viewTwo 0; not
            // selected: rootView 0 and viewTwo 8, so only one of the two is ever visible.
            rootViewIntSelected8_2 = (plr_slotSelected ? 0 : 8);
            plr_slotSelected8 = (plr_slotSelected ? 8 : 0);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.rootView.setVisibility(plr_slotSelected8);
            ((View) this.viewTwo).setVisibility(rootViewIntSelected8_2);
            // The same placeholder drawable is passed for the first two option arguments; both
            // copies are fetched from viewThree's context on each pass.
            ViewExtensionsKt.loadImageWithOptions(((ImageView) this.viewThree), playerImageUrl, AppCompatResources.getDrawable(((ImageView) this.viewThree).getContext(), R.drawable.chat_opponent_placeholder), AppCompatResources.getDrawable(((ImageView) this.viewThree).getContext(), R.drawable.chat_opponent_placeholder), null, null, null, null);
            TextViewBindings.setTextIfChanged(this.nameView, player);
        }
        // Listeners are attached once and read the current listeners and player at tap time, so
        // bits 0x1 and 0x2 need no view update here.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.rootView.setOnClickListener((View.OnClickListener) this.firstSlotClickListener);
            ((View) this.viewTwo).setOnClickListener((View.OnClickListener) this.secondSlotClickListener);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Ids 87 and 119 go through the setters, and id 165 stores the second-slot listener inline
        // with bit 0x1; any other id returns false.
        if (87 == variableId) {
            this.setPlayer((Starting11Player) variable);
        } else if (119 == variableId) {
            this.setItemClickListener((ItemClickListener<Starting11Player>) variable);
        } else if (165 == variableId) {
            this.extraField = (ItemClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(165);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setPlayer(final Starting11Player player) {
        this.viewFour = player;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(87);
        this.requestRebind();
    }

    /**
     * Bit 0x2 is not tested in executeBindings, so the requested rebind only clears it; the
     * listener takes effect on the next tap on rootView.
     */
    public final void setItemClickListener(final ItemClickListener<Starting11Player> itemClickListener) {
        this.viewFive = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(119);
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        boolean itemClickListenerJavaLangObjectNull = false;
        // Source 1 (rootView) goes to the item click listener and source 2 (viewTwo) to the
        // second-slot listener; each call is skipped when its listener is null, the player is
        // passed even if null, and other ids do nothing.
        switch(sourceId) {
            case 1: {
                // itemClickListener
                final ItemClickListener<Starting11Player> itemClickListener = (ItemClickListener<Starting11Player>)this.viewFive;
                // player
                final Starting11Player player = (Starting11Player) this.viewFour;
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener != null);
                // itemClickListener.onItemClick(player)
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(player);
                    break;
                }
                break;
            }
            case 2: {
                // position
                final ItemClickListener<Starting11Player> position = (ItemClickListener<Starting11Player>)this.extraField;
                // player
                final Starting11Player player = (Starting11Player) this.viewFour;
                // position != null
                itemClickListenerJavaLangObjectNull = (position != null);
                // position.onItemClick(player)
                if (itemClickListenerJavaLangObjectNull) {
                    position.onItemClick(player);
                    break;
                }
                break;
            }
        }
    }
}
