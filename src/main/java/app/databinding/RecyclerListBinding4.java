/*
 * Abstract data-binding base for a list layout with an empty-state view and a RecyclerView; a
 * concrete binding reads the ItemBinding and the raw item List it holds, and no fields are
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

import java.util.List;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
  public final View emptyView;

  public final RecyclerView recyclerView;

  public ItemBinding mViewModel;

  public List mItems;

  public RecyclerListBinding4(Object _bindingComponent, View _root,
      View emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
