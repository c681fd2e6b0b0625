/*
 * Binds a squad row to a Player, held in the inherited rightView, and to a LiveData of
 * PlayersOrder, held in the inherited fourthView. The row has a CircularProgressBar and a TextView
 * owned by the superclass, plus an included item_squad_player_view binding. setPlayer and
 * setVariable set dirty bits and request a rebind. The order LiveData is also registered as local
 * field 0, so a later value reaches onFieldChange and sets the same bit. executeBindings() reads
 * the current order, asks the player for its progress and text against it, hides views by the
 * order's flags, passes the player to the included binding and then runs that binding's pending
 * work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayerSquadBinding extends FlexibleBinding {
    /**
     * Describes one include under the root (index 0): item_squad_player_view, bound into slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public final PlayerBinding squadPlayer;
    public long mDirtyFlags = -1L;

    public PlayerSquadBinding(final View view, final androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: 0 is the root ConstraintLayout, 1 the progress bar, 2 the text view and 3
        // the included player binding.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, null));
    }

    // The views have to be mapped before the super constructor runs, as it receives two of them.
    private PlayerSquadBinding(final View view, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, 1, (CircularProgressBar) bindings[1], (TextView) bindings[2]);
        this.squadPlayer = (PlayerBinding) bindings[3];
        if (this.squadPlayer != null) {
            // Registering the included binding as contained routes its rebind requests to this
            // binding.
            setContainedBinding(this.squadPlayer);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CircularProgressBar) this.leftView).setTag(null);
        ((TextView) this.thirdView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Bits: 0x1 order LiveData replaced or changed, 0x2 player set, 0x4 from invalidateAll(). Any bit
     * recomputes progress and order text; only 0x1 or 0x4 recompute visibility, since it depends
     * on the order alone.
     */
    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // fourthView and rightView are inherited, untyped fields; here they hold the order
        // LiveData and the player.
        final LiveData liveData = (LiveData) this.fourthView;
        final Player player = (Player) this.rightView;
        // These defaults apply when a flag group is clear: zero progress, nothing hidden and no
        // text.
        float progressValue = 0.0f;
        boolean viewGone = false;
        String orderString = null;
        boolean hideValue;
        boolean noProgress;
        if ((0x7L & mDirtyFlags) != 0x0L) {
            PlayersOrder playersOrder;
            if (liveData != null) {
                // A LiveData that has no value yet yields null here, which is then handled as no
                // order.
                playersOrder = (PlayersOrder) liveData.getValue();
            } else {
                playersOrder = null;
            }
            if (player != null) {
                // Without a player, progress stays 0 and the text stays null even when an order is
                // present.
                progressValue = player.getProgressValue(playersOrder);
                orderString = player.getOrderString(playersOrder, getRoot().getContext());
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                boolean hasProgress;
                if (playersOrder != null) {
                    hideValue = playersOrder.getHideValue();
                    hasProgress = playersOrder.getHasProgress();
                } else {
                    hasProgress = false;
                    hideValue = false;
                }
                noProgress = !hasProgress;
                mDirtyFlags |= noProgress ? 16L : 8L;
            } else {
                noProgress = false;
                hideValue = false;
            }
        } else {
            noProgress = false;
            hideValue = false;
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            // Example: a null order gives hasProgress false, so noProgress and viewGone are true
            // and the bar is gone, while hideValue is false and the text stays visible. An order
            // with hasProgress true and hideValue true hides both views.
            viewGone = noProgress || hideValue;
        }
        if ((0x6L & mDirtyFlags) != 0x0L) {
            // Bit 0x4 is included so the included binding also gets the player on a full pass; an
            // order change alone (0x1) leaves it untouched.
            this.squadPlayer.setPlayer(player);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            ViewExtensionsKt.setGoneState((CircularProgressBar) this.leftView, viewGone);
            ViewExtensionsKt.setGoneState((TextView) this.thirdView, hideValue);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            ViewExtensionsKt.setProgressAnimated((CircularProgressBar) this.leftView, progressValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.thirdView, orderString);
        }
        // The included binding's pending work runs now, inside this pass.
        executeBindingsOn(this.squadPlayer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.squadPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidating the included binding as well makes the next full pass rebind both layouts.
        this.squadPlayer.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Only local field 0, the order LiveData, is watched; reports for any other field are
        // declined.
        if (n != 0) {
            return false;
        }
        final LiveData order = (LiveData) o;
        // Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged
        // and returns false.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.squadPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (181 == n) {
            final LiveData order = (LiveData) o;
            // Registering in field 0 replaces the earlier LiveData there and observes the new one,
            // so later value changes reach onFieldChange.
            this.updateLiveDataRegistration(0, order);
            this.fourthView = order;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(181);
            this.requestRebind();
            return true;
        }
        if (189 == n) {
            this.setPlayer((Player) o);
            return true;
        }
        return false;
    }

    public final void setPlayer(final Player rightView) {
        this.rightView = rightView;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(189);
        this.requestRebind();
    }

    static {
        sIncludes.setIncludes(0, new String[] { "item_squad_player_view" }, new int[] { 3 }, new int[] { R.layout.item_squad_player_view });
    }
}
