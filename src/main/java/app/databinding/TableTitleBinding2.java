/*
 * Binds a LiveData<Table> to a header's title text. setTable registers the LiveData in observed
 * slot 0 and marks bit 1, value changes reach onFieldChange and mark bit 1 again, and
 * invalidateAll marks bit 2. executeBindings snapshots and clears the bits and writes the table's
 * display name into titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.TextViewBindings;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.team.Table;

public final class TableTitleBinding2 extends TableHeaderBinding {
  public long dirtyFlags = -1L;

  public TableTitleBinding2(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private TableTitleBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Index 0 is the root LinearLayout and index 1 the title handed to the base; their binding
    // tags are cleared once the views are found.
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    if (240 == variableId) {
      setTable((LiveData<Table>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTable(LiveData<Table> table) {
    // Registering before storing moves the observer from any previous LiveData to this one, so
    // only the current table's changes set bit 1.
    this.updateLiveDataRegistration(0, table);
    this.table = table;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(240);
    requestRebind();
  }

  // Marks the bindings dirty when the observed table changes.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the table LiveData; any other slot does not belong to this binding.
    if (localFieldId != 0) {
      return false;
    }
    LiveData table = (LiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData<Table> table = this.table;
    String displayName = null;
    Table tableValue = null;

    // Mask 3 means a table change or a full invalidation; a null LiveData or null value leaves
    // displayName null, and that null is still passed to setTextIfChanged.
    if ((dirtyFlags & 3L) != 0) {

      if (table != null) {
        // read table.value
        tableValue = table.getValue();
      }


      if (tableValue != null) {
        // read table.value.displayName
        displayName = tableValue.getDisplayName();
      }
    }
    if ((dirtyFlags & 3L) != 0) {

        TextViewBindings.setTextIfChanged(this.titleText, displayName);
    }
  }
}
