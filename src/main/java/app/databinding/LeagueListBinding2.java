/*
 * Shows a list of League entries in a RecyclerView. setLeagues and setLeagueSelector store their
 * value, set a dirty bit and request a rebind. executeBindings then applies the item binding and
 * the list to the RecyclerView for whichever bits are set. Nothing is observed, so the views
 * change only through these setters or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;

import se.velrivik.pitch.model.entities.response.League;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class LeagueListBinding2 extends LeagueListBinding {

    public final RecyclerView itemsList;

    /**
     * Dirty bits: 1 = leagues (variable 100), 2 = item binding (variable 88), 4 = full refresh.
     */
    public long dirtyFlags = -1L;

    public LeagueListBinding2(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // Receives the views already mapped from the layout so they can be handed to the base binding
    private LeagueListBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayoutCompat, whose tag is cleared but which is not kept in a
        // field; slot 1 is the list.
        super(root, component);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.itemsList = (RecyclerView) bindings[1];
        this.itemsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<League> leagues = this.leagues;
        ItemBinding<League> leagueSelector = this.leagueSelector;
        // Mask 5 = leagues or full refresh; mask 6 = item binding or full refresh. For example,
        // setLeagues alone gives j = 1, so only setListItems runs and the existing item binding is
        // kept.
        long j2 = j & 5;
        if ((j & 6) != 0) {
            ViewExtensionsKt.setItemBinding(this.itemsList, leagueSelector);
        }
        if (j2 != 0) {
            ViewExtensionsKt.setListItems(this.itemsList, leagues);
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Unknown ids return false, telling the caller this binding does not handle that variable.
        if (100 == variableId) {
            setLeagues((List) obj);
        } else {
            if (88 != variableId) {
                return false;
            }
            setLeagueSelector((ItemBinding) obj);
        }
        return true;
    }

    @Override // app.databinding.LeagueListBinding
    public final void setLeagueSelector(ItemBinding<League> itemBinding) {
        this.leagueSelector = itemBinding;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override // app.databinding.LeagueListBinding
    public final void setLeagues(List<League> list) {
        this.leagues = list;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }
}
