/*
 * Abstract binding for a layout with a title and a RecyclerView of wardrobe items. A concrete
 * subclass implements the four setters for the header and footer click listeners, the selection
 * list and the item binding. The base constructor is given one local field for observed changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.listeners.ClickListener;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.utils.ObservableList;

public abstract class IncludeWardrobeBinding extends ViewDataBinding {
  public final TextView titleView;

  public final RecyclerView itemsList;

  public ClickListener headerState;

  public ClickListener footerState;

  public ObservableList<WardrobeItem> selectionModel;

  public app.binding.ItemBinding<WardrobeItem> itemsFlow;

  public IncludeWardrobeBinding(View _root, TextView titleView, RecyclerView itemsList,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.titleView = titleView;
    this.itemsList = itemsList;
  }

  public abstract void setHeaderState(ClickListener headerState);

  public abstract void setFooterState(ClickListener footerState);

  public abstract void setSelectionModel(ObservableList<WardrobeItem> selectionModel);

  public abstract void setItemsFlow(app.binding.ItemBinding<WardrobeItem> itemsFlow);
}
