/*
 * Binds a basketball standings layout: a LiveData holding a BasketballTable feeds the title text
 * and the RecyclerView's items, and a separately supplied item binding tells the list how to
 * render each entry. setTable and setEntries, or setVariable on their behalf, store a variable,
 * set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views that depend on them. The table LiveData is also
 * observed, so a new value reaches onFieldChange and follows the same path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class BasketballTableBinding3 extends BasketballTableBinding2 {

  /**
   * Maps layout ids to slots in the array that mapBindings fills: the header goes to slot 3 and
   * the divider to slot 4, out of five slots in total.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.table_header, 3);
    sViewsWithIds.put(com.ajansnaber.goztepe.R.id.divider, 4);
  }

  // Bit set of the bindings that still have to be evaluated
  public long dirtyFlags = -1L;

  public final RecyclerView tableList;

  public BasketballTableBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
  }

  /**
   * Slot 0 is the root, 1 the title text, 2 the list, 3 the header and 4 the divider. The tags are
   * cleared, and the root is tagged with this binding so the binding can be looked up from the
   * view.
   */
  private BasketballTableBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
    super(bindingComponent, view, (View) objs[4], (TextView) objs[1]);
    LinearLayout linearLayout = (LinearLayout) objs[3];
    ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
    constraintLayout.setTag(null);
    tableList = (RecyclerView) objs[2];
    tableList.setTag(null);
    titleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Sets the full-refresh bit so the first executeBindings sets up every view.
    invalidateAll();
  }

  /**
   * Bit 1 is the table LiveData, bit 2 the item binding and bit 4 a full refresh, so mask 5 means
   * table or refresh and mask 6 means item binding or refresh. For example, after setEntries alone
   * l is 2: the table is not read, the list items and title are left as they are, and only the
   * item binding is reapplied.
   */
  @Override
  protected final void executeBindings() {
    long l;
    synchronized (this) {
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    LiveData items_ = table;
    app.binding.ItemBinding<BasketballTableEntry> itemBinding = entries;
    List<BasketballTableEntry> clist = null;
    BasketballTable basketballTable = null;
    String tournamentName = null;
    // A null LiveData or a null value leaves clist and tournamentName null, and those nulls are
    // still passed to the list and the title below.
    if ((l & 5L) != 0L) {
      if (items_ != null) {
        basketballTable = (BasketballTable) items_.getValue();
      }
      if (basketballTable != null) {
        clist = basketballTable.getEntries();
        tournamentName = basketballTable.getTournamentName();
      }
    }
    if ((l & 6L) != 0L) {
      ViewExtensionsKt.setItemBinding(tableList, itemBinding);
    }
    // Only a full refresh turns off the fixed-size flag, so this runs after construction and after
    // any later invalidateAll call.
    if ((l & 4L) != 0L) {
      tableList.setHasFixedSize(false);
    }
    if ((l & 5L) != 0L) {
      ViewExtensionsKt.setListItems(tableList, clist);
      TextViewBindings.setTextIfChanged(titleText, tournamentName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  /**
   * Only the table LiveData is registered, under local field id 0, and field id 0 is the change a
   * LiveData reports. Anything else returns false, so no rebind is scheduled.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Registering under id 0 replaces any earlier observation, so only the latest table drives
   * onFieldChange. notifyPropertyChanged uses the same id 240 that setVariable routes here.
   */
  @Override
  public final void setTable(androidx.lifecycle.MutableLiveData<BasketballTable> items_) {
    updateLiveDataRegistration(0, items_);
    table = items_;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(240);
    requestRebind();
  }

  @Override
  public final void setEntries(app.binding.ItemBinding<BasketballTableEntry> itemBinding) {
    entries = itemBinding;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

  /**
   * Returns false for unknown ids so the caller can tell that the variable is not part of this
   * layout.
   */
  @Override
  public final boolean setVariable(int variableId, Object object) {
    if (240 == variableId) {
      setTable((androidx.lifecycle.MutableLiveData) object);
      return true;
    }
    if (52 == variableId) {
      setEntries((app.binding.ItemBinding) object);
      return true;
    }
    return false;
  }
}
