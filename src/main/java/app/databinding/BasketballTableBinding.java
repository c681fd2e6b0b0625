/*
 * Binds a basketball standings card. Each setter stores its variable in a base-class field
 * (fourthView for the table, tagHolder for the item binding), sets a dirty bit and schedules a
 * rebind. executeBindings() then reads the table's entries and tournament name into the list and
 * title. Dirty bits are read and cleared under the object's lock, so setters called between passes
 * merge into one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class BasketballTableBinding extends CommonViewsBinding {
    /**
     * Maps the header and divider ids to slots 3 and 4, which the constructor passes to the base
     * as its first two views; the other slots come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty bits: 1 table, 2 item binding, 4 full rebind
    public long mDirtyFlags = -1L;
    public final RecyclerView entriesList;

    static {
        sViewsWithIds.put(R.id.table_header, 3);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.divider, 4);
    }

    public BasketballTableBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private BasketballTableBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, 0, (View) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.entriesList = (RecyclerView) bindings[2];
        this.entriesList.setTag(null);
        ((TextView) this.thirdView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass applies the
        // table, the item binding and the fixed-size setting.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only setVariable and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 240 is the table and 52 the entry item binding; any other id returns false so the
        // caller knows it was not consumed.
        if (240 == variableId) {
            this.fourthView = (BasketballTable) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(240);
            requestRebind();
        } else {
            if (52 != variableId) {
                return false;
            }
            setEntries((ItemBinding) variable);
        }
        return true;
    }

    public final void setEntries(ItemBinding<BasketballTableEntry> entries) {
        this.tagHolder = entries;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BasketballTable table = (BasketballTable) this.fourthView;
        ItemBinding itemBinding = (ItemBinding) this.tagHolder;
        // Bits 1 and 4 mean a new table or a full rebind. Example: only setEntries ran, so
        // dirtyFlags is 2, tableFlags is 0, and the list items and title keep their values.
        long tableFlags = 5L & dirtyFlags;
        List<BasketballTableEntry> items;
        String tournamentName;
        if (tableFlags != 0L && table != null) {
            items = table.getEntries();
            tournamentName = table.getTournamentName();
        } else {
            items = null;
            tournamentName = null;
        }
        if ((dirtyFlags & 6L) != 0L) {
            ViewExtensionsKt.setItemBinding(this.entriesList, itemBinding);
        }
        if ((4L & dirtyFlags) != 0L) {
            // Only on a full rebind, since no variable affects this setting.
            this.entriesList.setHasFixedSize(false);
        }
        if (tableFlags != 0L) {
            ViewExtensionsKt.setListItems(this.entriesList, items);
            TextViewBindings.setTextIfChanged((TextView) this.thirdView, tournamentName);
        }
    }
}
