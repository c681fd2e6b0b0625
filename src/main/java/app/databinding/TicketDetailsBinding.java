/*
 * Abstract binding base for a ticket details screen that holds a RecyclerView, an info text and a
 * title text, plus a TicketDetailsFragment variable for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.TicketDetailsFragment;

public abstract class TicketDetailsBinding extends ViewDataBinding {
   public TicketDetailsFragment fragment;
   public final TextView infoText;
   public final RecyclerView recyclerView;
   public final AppCompatTextView titleText;

   public TicketDetailsBinding(Object component, View root, RecyclerView recyclerView, TextView infoText, AppCompatTextView titleText) {
      // Four observable-field slots are reserved, and fragment is left unset here.
      super(component, root, 4);
      this.recyclerView = recyclerView;
      this.infoText = infoText;
      this.titleText = titleText;
   }
}
