/*
 * Binds a table card: a title text and a RecyclerView of entries. Two variables feed it: the Table
 * (id 240, bit 0x1), kept in fourthView, and the row item binding (id 52, bit 0x2), kept in
 * tagHolder; invalidateAll sets 0x4. executeBindings applies the item binding when it or a full
 * invalidate is pending. It applies the entries and the title when the table or a full invalidate
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.binding2.TextViewBindings;
import app.binding.ItemBinding;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.model.entities.team.TableEntry;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TableBinding extends CommonViewsBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // pending change bits; -1 marks everything as changed
    public long dirtyFlags = -1L;

    static {
        // Header and divider are found by id into slots 3 and 4; slots 0 to 2 are the tagged card,
        // the title text and the list.
        VIEW_IDS.put(R.id.table_header, 3);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.divider, 4);
    }

    // views
    public final RecyclerView entriesList;

    public TableBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private TableBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // 0 observed fields, followed by the divider, the header and the title text that
        // executeBindings later reads as thirdView.
        super(bindingComponent, root, 0, (View) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.entriesList = (RecyclerView) bindings[2];
        this.entriesList.setTag(null);
        ((TextView) this.thirdView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (240 == variableId) {
            // The Table is stored in the base-class field fourthView and cast back in
            // executeBindings.
            this.fourthView = (Table) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(240);
            super.requestRebind();
        }
        else {
            if (52 != variableId) {
                return false;
            }
            setAdapter((ItemBinding) variable);
        }
        return true;
    }

    public final void setAdapter(ItemBinding<TableEntry> adapter) {
        // The row item binding is stored in tagHolder and applied on the next pass under mask 0x6.
        this.tagHolder = adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in every mask tested, so a full invalidate applies the item binding, the
            // fixed-size setting, the entries and the title.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Table extraField = (Table) this.fourthView;
        ItemBinding tagHolder = (ItemBinding) this.tagHolder;
        long extraFieldDirty = dirtyFlags & 0x5L;
        List<TableEntry> extraFieldEntries;
        String extraFieldDisplayName;
        // A null Table, or a pass with no table change, leaves the entries and the name null; they
        // are written only in the first case, because the write uses the same mask.
        if (extraFieldDirty != 0 && extraField != null) {
            // read extraField.getEntries()
            extraFieldEntries = extraField.getEntries();
            // read extraField.displayName
            extraFieldDisplayName = extraField.getDisplayName();
        } else {
            extraFieldEntries = null;
            extraFieldDisplayName = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setItemBinding(this.entriesList, tagHolder);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidate, not on table or adapter changes.
            this.entriesList.setHasFixedSize(false);
        }
        if (extraFieldDirty != 0) {
            // Entries and title are written together whenever the Table or a full invalidate is
            // pending, after the item binding in the same pass.
            ViewExtensionsKt.setListItems(this.entriesList, extraFieldEntries);
            TextViewBindings.setTextIfChanged((TextView) this.thirdView, extraFieldDisplayName);
        }
    }
}
