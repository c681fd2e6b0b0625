/*
 * Binds a series section: a root layout whose visibility follows the list, a title that reports
 * clicks, and a RecyclerView fed with the list and an item binding. Setters mark dirty bits and
 * request a rebind; executeBindings takes and clears them and touches only the views whose bits
 * are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import app.callback.ClickCallback;
import app.chat.listeners.ClickListener;
import se.velrivik.pitch.model.entities.series.Series;
import se.velrivik.pitch.utils.ViewExtensionsKt;

@SuppressWarnings("unchecked")
public final class SeriesListBinding3 extends SeriesListBinding2 implements
  ClickCallback.Listener {
  /**
   * Maps the title view's id to slot 3 so mapBindings finds it by id; the constructor here reads
   * only slots 0 to 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bits: 0x1 list, 0x2 item binding, 0x4 click listener, 0x8 full rebind; 0x10 and 0x20 appear
   * only on the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public final AppCompatTextView mboundView1;

  public final RecyclerView mboundView2;

  public final ClickCallback mCallback1;

  static {
    sViewsWithIds.put(R.id.tv_title, 3);
  }

  public SeriesListBinding3(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SeriesListBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the full bit is set, so the first bind covers visibility, items, item binding and
        // the title listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unmatched ids return false and leave every field unchanged.
    if (220 == variableId) {
      setSeriesList((List) variable);
    }
    else if (88 == variableId) {
      setSeriesPaged((ItemBinding) variable);
    }
    else if (263 == variableId) {
      setSeriesState((ClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSeriesList(List<Series> seriesList) {
    this.seriesList = seriesList;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(220);
    super.requestRebind();
  }
  @Override
  public final void setSeriesPaged(ItemBinding<Series> seriesPaged) {
    this.seriesPaged = seriesPaged;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }
  @Override
  public final void setSeriesState(ClickListener seriesState) {
    this.seriesState = seriesState;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(263);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<Series> seriesList = this.seriesList;
    ItemBinding<Series> seriesPaged = this.seriesPaged;
    int androidxDatabindingViewDataBindingSafeUnboxSeriesListIsEmpty1 = 0;

    // Mask 0x9 covers a list change or a full rebind; a null list counts as not empty, so
    // visibility stays 0 (View.VISIBLE) and setListItems still receives null.
    if ((dirtyFlags & 0x9L) != 0) {
        boolean androidxDatabindingViewDataBindingSafeUnboxSeriesListIsEmpty;
        if (seriesList != null) {
            androidxDatabindingViewDataBindingSafeUnboxSeriesListIsEmpty = seriesList.isEmpty();
        } else {
            androidxDatabindingViewDataBindingSafeUnboxSeriesListIsEmpty = false;
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSeriesListIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // an empty list hides the whole section
        if (androidxDatabindingViewDataBindingSafeUnboxSeriesListIsEmpty) {
            androidxDatabindingViewDataBindingSafeUnboxSeriesListIsEmpty1 = 8;
        }
    }
    // Mask 0xa covers an item-binding change or a full rebind; on a full rebind the item binding
    // is applied after the list items.
    long seriesPagedFlags = dirtyFlags & 0xaL;
    if ((dirtyFlags & 0x9L) != 0) {
        this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSeriesListIsEmpty1);
        ViewExtensionsKt.setListItems(this.mboundView2, seriesList);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Attached only on a full rebind; bit 0x4 needs no view work because onClick reads
        // seriesState when the click happens.
        this.mboundView1.setOnClickListener(mCallback1);
    }
    if (seriesPagedFlags != 0) {
        ViewExtensionsKt.setItemBinding(this.mboundView2, seriesPaged);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    ClickListener seriesState = this.seriesState;
    // A click with no listener set does nothing.
    if (seriesState != null) {
      seriesState.onClick();
    }
  }
}
