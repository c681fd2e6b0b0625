/*
 * Binds a card holding a title, a filter, a divider and a RecyclerView of players. The list items
 * and the row ItemBinding arrive through setVariable, and executeBindings pushes whichever changed
 * to the RecyclerView. Dirty bits 0x1 for items, 0x2 for players and 0x4 for all decide which
 * calls run on each pass.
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

import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayersListBinding2 extends RecyclerListBinding4 {
    /**
     * Maps view ids to binding slots 2 to 5; slot 0, the card, and slot 1, the list, are not found
     * through an id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // The title id comes from the com.facebook.stetho R class; the other three come from the
        // app's R class.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.filter, 3);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 4);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.divider, 5);
    }

    public PlayersListBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The mapped views are needed as arguments of the superclass constructor.
    private PlayersListBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 5, the divider, and slot 1, the RecyclerView, go to the base class.
        super(bindingComponent, root, (View) bindings[5], (RecyclerView) bindings[1]);
        mDirtyFlags = -1L;
        Barrier barrier = (Barrier) bindings[4];
        AppCompatTextView mboundView3 = (AppCompatTextView) bindings[3];
        TextView mboundView2 = (TextView) bindings[2];

        ((MaterialCardView) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the all bit; every mask in executeBindings includes it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 231 stores the List with no element type check; id 232 goes through setPlayers; any
        // other id returns false.
        if (231 == variableId) {
            this.mItems = (List) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(231);
            requestRebind();
        }
        else if (232 == variableId) {
            setPlayers((ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlayers(ItemBinding<Player> players) {
        this.mViewModel = players;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(232);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final List items = this.mItems;
        final ItemBinding players = this.mViewModel;

        // Fixed size is switched off only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.recyclerView.setHasFixedSize(false);
        }
        // 0x6 is players or all and 0x5 is items or all, so changing one input never resends the
        // other. For example, flags 0x1 update only the items.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setItemBinding(this.recyclerView, players);
        }
        // On a full rebind the row binding is set before the items.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setListItems(this.recyclerView, items);
        }
    }
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): players
        flag 2 (0x4L): all
    flag mapping end*/
}
