/*
 * Binds one row of a player ordering list. A PlayersOrder supplies the icon, title and unit, a
 * Player supplies the value shown with that unit, and an included item_squad_player_view binding
 * (the PlayerBinding in primaryView) shows the player. Setters store values in base-class fields
 * and OR bits into mDirtyFlags. executeBindings clears those bits under the lock, refreshes the
 * affected views and then runs the included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the included binding so both stay in step, and a root click reports
 * the current order to the listener in viewModel.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SquadPlayerOrderBinding extends BaseItemBinding implements ClickCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a change reported by the included binding, 2 a new order, 4 a new index, 8 a new
     * remaining count, 16 a new listener, 32 a new player and 64 a full rebind.
     */
    public long mDirtyFlags;
    public final ConstraintLayout root;
    public final View divider;
    public final ClickCallback clickListener;

    static {
        String[] layouts = {"item_squad_player_view"};
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the root at slot 0, and its binding fills slot 5 of the 7-slot
        // array built by mapBindings.
        sIncludes.setIncludes(0, layouts, new int[]{5}, new int[]{R.layout.item_squad_player_view});
        sViewsWithIds = new SparseIntArray();
        // The barrier has no binding expression and is found by id at slot 6.
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 6);
    }

    public SquadPlayerOrderBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SquadPlayerOrderBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (PlayerBinding) bindings[5], (AppCompatImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        Barrier barrier = (Barrier) bindings[6];
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        // Registers the included PlayerBinding as a child of this binding.
        setContainedBinding((PlayerBinding) this.primaryView);
        ((AppCompatImageView) this.secondaryView).setTag(null);
        this.tertiaryView.setTag(null);
        this.quaternaryView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean divider = true;
        String description;
        Drawable icon;
        CharSequence title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayersOrder order = (PlayersOrder) this.sixthView;
        Integer index = (Integer) this.eighthView;
        Integer remainingCount = (Integer) this.seventhView;
        Player player = (Player) this.fifthView;
        // 98 is 64|32|2, so the description is rebuilt when either the player or the order
        // changes.
        long j = dirtyFlags & 98;
        if (j != 0) {
            // 66 is 64|2: the icon and title depend only on the order and are resolved with the
            // root view's Context.
            if ((dirtyFlags & 66) == 0 || order == null) {
                icon = null;
                title = null;
            } else {
                icon = order.getIcon(getRoot().getContext());
                title = order.getTitle(getRoot().getContext());
            }
            // Joins the value and the unit with one space; a null player gives value 0, and a
            // value of 3 with unit "pts" gives "3 pts", with surrounding whitespace trimmed.
            description = String.format("%s %s", new Object[]{Integer.valueOf(player != null ? player.getValue(order) : 0), order != null ? order.getUnit(getRoot().getContext()) : null});
            if (description != null) {
                description = description.trim();
            }
        } else {
            description = null;
            icon = null;
            title = null;
        }
        // 76 is 64|8|4. The divider flag stays true only when index equals remainingCount minus 1:
        // index 4 with remainingCount 5 gives true, and index 2 gives false. Null values unbox to
        // 0, so two nulls compare 0 with -1 and give false.
        long j2 = dirtyFlags & 76;
        // The divider is shown unless this is the last item
        if (j2 == 0 || ViewDataBinding.safeUnbox(index) != ViewDataBinding.safeUnbox(remainingCount) - 1) {
            divider = false;
        }
        // The click listener is attached only on a full rebind, because onClick reads the listener
        // and order when the click happens.
        if ((dirtyFlags & 64) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            ViewExtensionsKt.setVisibilityAnimated(this.divider, divider, false);
        }
        // 96 is 64|32, so the included binding gets the player on a full rebind or a new player.
        if ((dirtyFlags & 96) != 0) {
            ((PlayerBinding) this.primaryView).setPlayer(player);
        }
        if ((dirtyFlags & 66) != 0) {
            ViewExtensionsKt.setAnimatedDrawable((AppCompatImageView) this.secondaryView, icon);
            TextViewBindings.setTextIfChanged(this.tertiaryView, title);
        }
        if (j != 0) {
            TextViewBindings.setTextIfChanged(this.quaternaryView, description);
        }
        // Runs after setPlayer so the included layout shows the new player in the same pass.
        executeBindingsOn((PlayerBinding) this.primaryView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts as pending here.
        return ((PlayerBinding) this.primaryView).hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so it forces every view to refresh;
            // the included binding is invalidated as well.
            this.mDirtyFlags = 64;
        }
        ((PlayerBinding) this.primaryView).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0 is handled; the bit 1 it sets is tested by no mask, so it only keeps
        // mDirtyFlags non-zero until the next pass.
        if (localFieldId != 0) {
            return false;
        }
        return onChangePlayerBinding((PlayerBinding) obj, fieldId);
    }

    private boolean onChangePlayerBinding(PlayerBinding playerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so LiveData inside it is observed
        // with the same owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        ((PlayerBinding) this.primaryView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int index, View view) {
        boolean onItemClick;
        ItemClickListener itemClickListener = (ItemClickListener) this.viewModel;
        PlayersOrder order = (PlayersOrder) this.sixthView;
        // The order is passed even when it is null, as long as a listener is set.
        if (itemClickListener != null) {
            onItemClick = true;
        } else {
            onItemClick = false;
        }
        if (onItemClick) {
            itemClickListener.onItemClick(order);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean setVariable = true;
        // Id 249 stores the order directly; 194, 90, 149 and 189 go to the index, remaining count,
        // listener and player setters; any other id returns false.
        if (249 == variableId) {
            this.sixthView = (PlayersOrder) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(249);
            requestRebind();
        } else if (194 == variableId) {
            setIndex((Integer) obj);
        } else if (90 == variableId) {
            setRemainingCount((Integer) obj);
        } else if (149 == variableId) {
            setListener((ItemClickListener) obj);
        } else if (189 == variableId) {
            setPlayer((Player) obj);
        } else {
            setVariable = false;
        }
        return setVariable;
    }

    public final void setRemainingCount(Integer remainingCount) {
        this.seventhView = remainingCount;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    /**
     * Bit 16 is tested by no mask, since onClick reads viewModel at click time.
     */
    public final void setListener(ItemClickListener<PlayersOrder> listener) {
        this.viewModel = listener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    public final void setPlayer(Player player) {
        this.fifthView = player;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(189);
        requestRebind();
    }

    public final void setIndex(Integer index) {
        this.eighthView = index;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(194);
        requestRebind();
    }
}
