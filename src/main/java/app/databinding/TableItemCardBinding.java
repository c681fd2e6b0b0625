/*
 * Binds a table card. The title shows the current Table's display name from a LiveData, the card
 * is shown or hidden by a Boolean flag, and taps go to a View.OnClickListener. Setters record
 * dirty bits (1 table, 2 click listener, 4 visibility flag, 8 full invalidate) and request a
 * rebind, and executeBindings applies only the parts whose bits are set. Slot 0 observes the table
 * LiveData, so a new table value also sets bit 1. Clicks pass from the card to a ClickListener and
 * back into onClick, which looks up the listener at click time.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TableItemCardBinding extends TableBinding2 implements ClickListener.ClickHandler {
   /**
    * Starts with every bit set. The constructor's invalidateAll() call then narrows it to 8.
    */
   public long dirtyFlags = -1L;
   /**
    * Created once in the constructor and attached on the initial bind, it calls back into onClick
    * with source id 1.
    */
   public final ClickListener clickListener5;
   public final CardView cardView;
   public final AppCompatTextView titleView;

   public TableItemCardBinding(View root, DataBindingComponent bindingComponent) {
      // Two slots and no id map: index 0 is the card root and index 1 the title, both located by
      // binding tags.
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
   }

   private TableItemCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      super(root, bindingComponent);
      this.cardView = (CardView)bindings[0];
      this.cardView.setTag(null);
      this.titleView = (AppCompatTextView)bindings[1];
      this.titleView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.clickListener5 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      LiveData<Table> table = this.table;
      Boolean visibleFlag = this.visibleFlag;
      String displayName = null;
      // bit 0: table, bit 3: initial bind
      long tableDirty = 9L & flags;
      if(tableDirty != 0L) {
         Table value;
         if(table != null) {
            // A null LiveData and a LiveData holding null both leave displayName null, which
            // clears the title text.
            value = table.getValue();
         } else {
            value = null;
         }

         if(value != null) {
            displayName = value.getDisplayName();
         }
      }

      // bit 2: visibleFlag, bit 3: initial bind
      long visibilityDirty = 12L & flags;
      // safeUnbox turns a null flag into false, so gone becomes true. A null or FALSE visibleFlag
      // hides the card, and only TRUE shows it.
      boolean gone = visibilityDirty != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(visibleFlag))) : false;
      if(visibilityDirty != 0L) {
         ViewExtensionsKt.setGoneState(this.cardView, gone);
      }

      // The card's click listener object never changes, so it is set only on a full rebind. Bit 2
      // is in no mask because onClick reads the current listener on each tap.
      if((flags & 8L) != 0L) {
         this.cardView.setOnClickListener(this.clickListener5);
      }

      if(tableDirty != 0L) {
         TextViewBindings.setTextIfChanged(this.titleView, displayName);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         return false;
      }

      LiveData table = (LiveData)object;
      // A change in the observed table value marks bit 1, so the next pass re-reads the display
      // name.
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final void onClick(int sourceId, View callbackArg) {
      // A listener set after binding takes effect on the next tap without a rebind; with no
      // listener the click is dropped.
      View.OnClickListener listener = this.clickListener;
      boolean hasListener = listener != null;
      if(hasListener) {
         listener.onClick(callbackArg);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids 39, 129 and 86 route to the matching setters, and any other id returns false.
      if(39 == variableId) {
         this.setTable((LiveData)variable);
      } else if(129 == variableId) {
         this.setClickListener((View.OnClickListener)variable);
      } else {
         if(86 != variableId) {
            return false;
         }

         this.setVisibleFlag((Boolean)variable);
      }

      return true;
   }

   @Override
   public final void setTable(LiveData<Table> table) {
      // Registration comes before the field is stored, moving the slot 0 observer to the new
      // LiveData or dropping it for null.
      this.updateLiveDataRegistration(0, table);
      this.table = table;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(39);
      this.requestRebind();
   }

   @Override
   public final void setVisibleFlag(Boolean visibleFlag) {
      this.visibleFlag = visibleFlag;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(86);
      this.requestRebind();
   }

   @Override
   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(129);
      this.requestRebind();
   }
}
