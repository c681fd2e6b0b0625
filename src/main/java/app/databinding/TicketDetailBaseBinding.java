/*
 * Abstract binding for a ticket detail layout with an icon, an action button, a logo and a details
 * text view. Public fields exist for the ticket model and the primary and secondary texts, and
 * subclasses implement their setters. No local fields are observed, so the views change only
 * through those setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel;

public abstract class TicketDetailBaseBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final MaterialButton actionButton;

  public final AppCompatImageView logoView;

  public final AppCompatTextView detailsView;

  public TicketDetailUiModel ticket;

  public String primaryText;

  public String secondaryText;

  public TicketDetailBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, MaterialButton actionButton, AppCompatImageView logoView,
      AppCompatTextView detailsView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.logoView = logoView;
    this.detailsView = detailsView;
  }

  public abstract void setTicket(TicketDetailUiModel ticket);

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);
}
