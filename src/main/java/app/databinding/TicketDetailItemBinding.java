/*
 * Binds a ticket detail row from a TicketDetailUiModel and two strings. Each setter stores its
 * value, sets one dirty bit and requests a rebind, and executeBindings applies only the groups
 * whose own bit or the full-rebind bit is set. The ticket drives the row's gone state and both
 * team logos, primaryText goes to the action button and secondaryText to the details view. No
 * observable fields are registered, so onFieldChange returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class TicketDetailItemBinding extends TicketDetailBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ticket_date_layout is an id-only view in slot 5, which is why mapBindings asks for 6
        // slots (0 to 5).
        sViewsWithIds.put(R.id.ticket_date_layout, 5);
    }
    public final ConstraintLayout rootLayout;

    public TicketDetailItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TicketDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 go to the base class; slot 0, the root layout, is kept in this class.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.logoView.setTag(null);
        this.detailsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with the full-rebind bit set, so the first executeBindings() pass applies every expression.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone is enough because every mask tested
                // in executeBindings() (0x9, 0xa, 0xc) includes it.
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 247, 108 and 112 route to the three setters; any other id returns false.
        if (247 == variableId) {
            setTicket((se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel) variable);
        }
        else if (108 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (112 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTicket(se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel Ticket) {
        this.ticket = Ticket;
        synchronized(this) {
            // Bit 0x1 is read only under mask 0x9, so a new ticket redoes the gone state and logos
            // but not the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public final void setPrimaryText(java.lang.String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            // Bit 0x2 refreshes only the button text (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryText(java.lang.String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            // Bit 0x4 refreshes only the details text (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock. A setter that runs during executeBindings() then sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketHomeTeamLogoUrl = null;
        boolean ticketTypeIsSeason = false;
        java.lang.String primaryText = this.primaryText;
        java.lang.String ticketAwayTeamLogoUrl = null;
        java.lang.String secondaryText = this.secondaryText;
        se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel ticket = this.ticket;
        se.velrivik.pitch.model.entities.ticket.TicketType ticketType = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null ticket leaves both URLs null and isSeason false.
                if (ticket != null) {
                    ticketHomeTeamLogoUrl = ticket.getHomeTeamLogoUrl();
                    ticketAwayTeamLogoUrl = ticket.getAwayTeamLogoUrl();
                    ticketType = ticket.getType();
                }
                if (ticketType != null) {
                    ticketTypeIsSeason = ticketType.isSeason();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
                // The whole row layout takes isSeason as its gone state.
                se.velrivik.pitch.utils.ViewExtensionsKt.setGoneState(this.rootLayout, ticketTypeIsSeason);
                // The away logo goes to iconView and the home logo to logoView.
                se.velrivik.pitch.utils.ViewExtensionsKt.loadImageWithOptions(this.iconView, ticketAwayTeamLogoUrl, null, null, null, null, null, null);
                se.velrivik.pitch.utils.ViewExtensionsKt.loadImageWithOptions(this.logoView, ticketHomeTeamLogoUrl, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                app.binding2.TextViewBindings.setTextIfChanged(this.actionButton, primaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                app.binding2.TextViewBindings.setTextIfChanged(this.detailsView, secondaryText);
        }
    }
    // bits: 0x1 ticket, 0x2 primaryText, 0x4 secondaryText, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
