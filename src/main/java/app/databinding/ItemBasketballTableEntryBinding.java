/*
 * Binds one BasketballTableEntry to a row with two text views: it writes the rank and the club
 * name, and marks the root selected for the favourite team. setEntry and invalidateAll each set a
 * dirty bit and request a rebind. executeBindings later takes and clears the bits under the lock
 * and redraws all three views if either bit is set. Nothing inside the entry is observed, so a
 * change to an entry shows only after setEntry or invalidateAll is called again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;

/**
 * One row of a basketball ranking (item_basketball_table_entry): rank and club name, the row
 * selected for the favourite team. Bits: 1 entry, 2 full rebind.
 */
public final class ItemBasketballTableEntryBinding extends ViewDataBinding {
    public final TextView rankText;
    public final TextView clubNameText;
    private BasketballTableEntry mEntry;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    public ItemBasketballTableEntryBinding(View view, DataBindingComponent component) {
        // mapBindings collects 3 views: the root at index 0 and the two text views at 1 and 2, the
        // indexes the private constructor reads.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ItemBasketballTableEntryBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, 0);
        ((View) bindings[0]).setTag(null);
        rankText = (TextView) bindings[1];
        rankText.setTag(null);
        clubNameText = (TextView) bindings[2];
        clubNameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending entry bit is dropped; bit 2 alone still
            // redraws everything.
            dirtyFlags = 2L;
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
        // 51 is the only id this binding accepts; any other id returns false and leaves the row
        // untouched.
        if (51 == variableId) {
            setEntry((BasketballTableEntry) variable);
            return true;
        }
        return false;
    }

    public void setEntry(BasketballTableEntry entry) {
        // The field is written outside the lock; only the flag update is synchronized.
        mEntry = entry;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BasketballTableEntry entry = mEntry;
        // 3 is the entry bit 1 plus the full-rebind bit 2. With flags 2 after construction and no
        // entry set, both texts are cleared to null and the row is deselected.
        if ((flags & 3L) != 0L) {
            // String.valueOf turns a rank of 4 into "4".
            TextViewBindings.setTextIfChanged(rankText, entry != null ? String.valueOf(entry.getRank()) : null);
            TextViewBindings.setTextIfChanged(clubNameText, entry != null ? entry.getContestantClubName() : null);
            getRoot().setSelected(entry != null && entry.getFavoriteTeam());
        }
    }
}
