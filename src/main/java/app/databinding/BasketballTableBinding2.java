/*
 * Abstract binding base for a basketball table view. It holds a divider and a title text, plus a
 * MutableLiveData table and an item binding for entries that subclasses supply through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.ItemBinding;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable;
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry;

public abstract class BasketballTableBinding2 extends ViewDataBinding {
   public final View divider;
   public androidx.lifecycle.MutableLiveData<BasketballTable> table;
   public ItemBinding<BasketballTableEntry> entries;
   public final TextView titleText;

   public BasketballTableBinding2(Object component, View root, View divider, TextView titleText) {
      // The last argument reserves one observable-field slot for a subclass to register an
      // observer in.
      super(component, root, 1);
      this.divider = divider;
      this.titleText = titleText;
   }

   public abstract void setEntries(ItemBinding<BasketballTableEntry> entries);

   public abstract void setTable(androidx.lifecycle.MutableLiveData<BasketballTable> table);
}
