/*
 * Fills a season-ticket card from a TicketDetailUiModel. The card number, ticket name and owner
 * name go into three text views, and the whole root layout is hidden unless the ticket type
 * reports isSeason. setTicket stores the model, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets the full-rebind bit 0x2. executeBindings treats both bits the same through
 * mask 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.ticket.TicketType;
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TicketBinding extends TicketDetailBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;

   static {
      // The club logo has an id but no expression, so it reaches slot 4 only through this table.
      sViewsWithIds.put(R.id.ticket_season_club_logo, 4);
   }

   public TicketBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
      // Five slots: the root layout in 0, the three text views in 1 to 3, and the logo in 4.
      this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private TicketBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
      super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
      AppCompatImageView clubLogo = (AppCompatImageView) bindings[4];
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.titleView.setTag(null);
      this.priceView.setTag(null);
      this.dateView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TicketDetailUiModel ticket = this.ticket;
      // Starting at false means a null ticket or a null type ends as true after the negation
      // below, which hides the card.
      boolean notSeason = false;
      TicketType ticketType = null;
      String ticketName = null;
      String cardNumber = null;
      String ownerFullName = null;
      long ticketDirtyFlags = dirtyFlags & 3L;
      if (ticketDirtyFlags != 0L) {
         if (ticket != null) {
            ticketType = ticket.getType();
            ticketName = ticket.getTicketName();
            cardNumber = ticket.getCardNumber();
            ownerFullName = ticket.getOwnerFullName();
         }

         if (ticketType != null) {
            notSeason = ticketType.isSeason();
         }

         // Holds isSeason until this point. A season type gives false and keeps the root visible;
         // a type whose isSeason is false gives true and hides it.
         notSeason = !notSeason;
      }

      if (ticketDirtyFlags != 0L) {
         ViewExtensionsKt.setGoneState(this.rootLayout, notSeason);
         // titleView gets the card number, priceView the ticket name, and dateView the owner's
         // full name.
         TextViewBindings.setTextIfChanged(this.titleView, cardNumber);
         TextViewBindings.setTextIfChanged(this.priceView, ticketName);
         TextViewBindings.setTextIfChanged(this.dateView, ownerFullName);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 2 lies inside mask 3, so the first pass applies whatever ticket is set, or hides
         // the card if none is.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // 247 is the ticket id; setTicket notifies observers under the same id, and any other id
      // returns false.
      if (247 == variableId) {
         this.setTicket((TicketDetailUiModel) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setTicket(TicketDetailUiModel ticket) {
      this.ticket = ticket;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(247);
      this.requestRebind();
   }
}
