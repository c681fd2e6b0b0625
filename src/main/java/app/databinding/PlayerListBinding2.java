/*
 * Binds a RecyclerView to a list of items and to an ItemBinding typed for Pairs of PlayersOrder
 * and Player. Variable 231 stores the list and sets bit 0x1, and variable 232 stores the item
 * binding through setPlayers and sets 0x2; invalidateAll sets the initial bit 0x4. Each of these
 * requests a rebind. executeBindings takes and clears the bits under the lock and touches the
 * RecyclerView only for the bits that are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.stetho.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.binding.ItemBinding;
import kotlin.Pair;
import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayerListBinding2 extends RecyclerListBinding4 {

    /**
     * Views 2 to 5 are located by id into these slots of the 6-slot bindings array, and slots 0
     * and 1 are cast directly below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.filter, 3);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.barrier, 4);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.divider, 5);
    }

    public PlayerListBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private PlayerListBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[5]
            , (RecyclerView) bindings[1]
            );
        Barrier barrier = (Barrier) bindings[4];
        AppCompatTextView filter = (AppCompatTextView) bindings[3];
        TextView title = (TextView) bindings[2];
        ((MaterialCardView) bindings[0]).setTag(null);
        // Only the card root and the RecyclerView have their tags cleared; root.setTag then stores
        // this binding under R.id.dataBinding.
        this.recyclerView.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x4 is in both masks below, so the first pass sets the item
                // binding and the list together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 231 stores the list directly and 232 goes through setPlayers; any other id returns false
        // and marks nothing dirty.
        if (231 == variableId) {
            this.mItems = (List) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(231);
            requestRebind();
        }
        else {
            if (232 != variableId) {
                return false;
            }
            setPlayers((ItemBinding) variable);
        }
        return true;
    }

    public final void setPlayers(ItemBinding<Pair<PlayersOrder, Player>> Players) {
        // The item binding is stored in mViewModel, which executeBindings reads as players.
        this.mViewModel = Players;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(232);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        List items = mItems;
        ItemBinding players = mViewModel;
        // For example, if only the list changed, the flags are 0x1: 0x1 & 0x5 = 0x1 rewrites the
        // items, while 0x1 & 0x6 = 0 leaves the item binding alone.
        long itemsFlags = dirtyFlags & 0x5L;
        long playersFlags = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x4L) != 0L) {
                // This runs only when the initial bit is set, so it is set once per
                // invalidateAll().
                this.recyclerView.setHasFixedSize(false);
        }
        if (playersFlags != 0L) {
                // Within one pass the item binding is applied before the list items.
                ViewExtensionsKt.setItemBinding(this.recyclerView, players);
        }
        if (itemsFlags != 0L) {
                ViewExtensionsKt.setListItems(this.recyclerView, items);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
