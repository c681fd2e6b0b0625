/*
 * Shows the display name of a Table held in LiveData in the inherited title text view. setTable
 * registers the LiveData as observed local field 0, so later value changes arrive through
 * onFieldChange and set dirty bit 1, just as setting a new LiveData does; invalidateAll sets bit 2
 * for a full pass. executeBindings snapshots and clears the bits under the lock and rewrites the
 * title when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.team.Table;

public final class TableNameBinding extends TableHeaderBinding {
    public long dirtyFlags = -1L;
    public TableNameBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }
    private TableNameBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Local field 0 is the observed table LiveData.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        // Only field id 0 marks the binding dirty; returning true makes the library request a
        // rebind, while false ignores the change.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (240 != i) {
            return false;
        }
        setTable((LiveData) obj);
        return true;
    }

    @Override
    public final void setTable(LiveData<Table> liveData) {
        // Registering first moves the observer from any previous LiveData to this one, or drops it
        // when the argument is null.
        updateLiveDataRegistration(0, liveData);
        this.table = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(240);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<Table> liveData = this.table;
        if ((j & 3L) != 0L) {
            // A null LiveData, an unset value or a null table all leave str null, so the title
            // text is cleared.
            Table table = liveData != null ? liveData.getValue() : null;
            if (table != null) {
                str = table.getDisplayName();
            }
        }
        if ((j & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }
}
