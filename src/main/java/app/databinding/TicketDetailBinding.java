/*
 * Abstract base for a ticket detail binding that keeps a TicketDetailUiModel and three text views
 * passed in by a concrete subclass. The abstract setTicket leaves storing the model, and any
 * rebind, to that subclass, and no LiveData slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel;

public abstract class TicketDetailBinding extends ViewDataBinding {

    public TicketDetailUiModel ticket;

    public final AppCompatTextView titleView;

    public final AppCompatTextView priceView;

    public final AppCompatTextView dateView;

    public TicketDetailBinding(Object _bindingComponent, View _root,
                                  AppCompatTextView titleView,
                                  AppCompatTextView priceView,
                                  AppCompatTextView dateView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.priceView = priceView;
        this.dateView = dateView;
    }

    public abstract void setTicket(TicketDetailUiModel ticket);
}
