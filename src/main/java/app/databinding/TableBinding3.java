/*
 * Shows a league table: a container LinearLayout holds an included header binding and a
 * RecyclerView of TableEntry rows. setTable registers the Table LiveData under id 0 and sets bit
 * 1, while setRowHeight and setTableEntries set bits 4 and 8. executeBindings applies the margins,
 * the item binding and the entry list, hands the same LiveData to the header, and then always runs
 * the header's own pending bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TableBinding3 extends LeagueTableBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final RecyclerView entriesList;

    /**
     * Dirty bits: 1 = table LiveData, 2 = header binding change, 4 = row height, 8 = item binding,
     * 16 = full refresh.
     */
    public long dirtyFlags = -1L;

    static {
        // Four slots: 0 is the container, 1 the list, 2 the included header layout placed inside
        // slot 0, and 3 the divider found by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_table_header"}, new int[]{2}, new int[]{R.layout.item_table_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.ajansnaber.goztepe.R.id.divider, 3);
    }

    public TableBinding3(View root, DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be handed to the base binding
    private TableBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LinearLayout) bindings[0], (View) bindings[3], (TableHeaderBinding) bindings[2]);
        this.container.setTag(null);
        this.entriesList = (RecyclerView) bindings[1];
        this.entriesList.setTag(null);
        ViewDataBinding binding = this.header;
        // Makes the header a child binding of this one, so its rebind requests run through this
        // binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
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
        Float rowHeight = this.rowHeight;
        LiveData<Table> table = this.table;
        ItemBinding<TableEntry> tableEntries = this.tableEntries;
        long j2 = 20 & j;
        List<TableEntry> list = null;
        // Mask 17 = table or full refresh. The entries come from the LiveData's current Table, so
        // a null LiveData or one with no value gives a null list.
        long j3 = j & 17;
        if (j3 != 0 && table != null) {
            Table value = table.getValue();
            if (value != null) {
                list = value.getEntries();
            }
        }
        // Mask 20 = row height or full refresh; rowHeight goes in as the last margin argument,
        // with the other three null.
        if (j2 != 0) {
            ViewExtensionsKt.setMargins(this.container, null, null, null, rowHeight);
        }
        if ((24 & j) != 0) {
            ViewExtensionsKt.setItemBinding(this.entriesList, tableEntries);
        }
        // Gated by bit 16 alone, so fixed size is switched off once per full refresh, not on each
        // data change.
        if ((16 & j) != 0) {
            this.entriesList.setHasFixedSize(false);
        }
        if (j3 != 0) {
            ViewExtensionsKt.setListItems(this.entriesList, list);
            // The header receives the LiveData itself rather than the unwrapped Table.
            this.header.setTable(table);
        }
        // Runs outside every mask, so the header flushes its own pending bindings on each pass of
        // this binding.
        executeBindingsOn(this.header);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too, matching the unconditional flush
        // in executeBindings.
        return this.header.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // A full refresh cascades to the header, so both redraw everything on the next pass.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            TableHeaderBinding tableHeaderBinding = (TableHeaderBinding) obj;
            return onTableFieldChanged(i2);
        }
        LiveData liveData = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header's LiveData observation follows the same lifecycle as this
        // binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        if (18 == variableId) {
            setRowHeight((Float) obj);
        } else if (240 == variableId) {
            setTable((LiveData) obj);
        } else {
            if (52 != variableId) {
                return false;
            }
            setTableEntries((ItemBinding) obj);
        }
        return true;
    }

    @Override // app.databinding.LeagueTableBinding
    public final void setRowHeight(Float rowHeight) {
        this.rowHeight = rowHeight;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override // app.databinding.LeagueTableBinding
    public final void setTableEntries(ItemBinding<TableEntry> itemBinding) {
        this.tableEntries = itemBinding;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override // app.databinding.LeagueTableBinding
    public final void setTable(LiveData<Table> liveData) {
        // Registering under id 0 before storing means an emission sets bit 1 and re-runs the mask
        // 17 step, giving a new entry list and a new header table.
        updateLiveDataRegistration(0, liveData);
        this.table = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(240);
        requestRebind();
    }

    /**
     * Handles registration id 1, the header binding, by setting bit 2 when the header reports a
     * whole-object change (field id 0).
     */
    public final boolean onTableFieldChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
