/*
 * Fills a ticket card from a TicketDetailUiModel: the date, description and display title go into
 * three text views. When the kick-off date is not valid, the date view is hidden but keeps its
 * space. setVariable stores the model and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings reads the model once when either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel;

public final class TicketDetailBinding3 extends BaseItemBinding {
    /**
     * Maps the ids of views that have no binding expressions to slots 4 to 8, so mapBindings can
     * place them in the 9-slot array; slots 0 to 3 are the tagged views.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.ticket_club_logo, 4);
        viewIdsMap.put(R.id.ticket_dashed_line, 5);
        viewIdsMap.put(R.id.voucher_left_circle, 6);
        viewIdsMap.put(R.id.voucher_right_circle, 7);
        viewIdsMap.put(R.id.ticket_click, 8);
    }

    public long dirtyFlags = -1L;

    public TicketDetailBinding3(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdsMap));
    }

    private TicketDetailBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4 to 7 and 0 to 3 are handed to the base class, while slot 8 is cast locally.
        super(bindingComponent, view, (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[5], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1], (MaterialCardView)bindings[0], (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[7]);
        MaterialButton ticketClick6 = (MaterialButton)bindings[8];
        ((AppCompatTextView)this.tertiaryView).setTag(null);
        ((AppCompatTextView)this.quaternaryView).setTag(null);
        ((AppCompatTextView)this.fifthView).setTag(null);
        ((MaterialCardView)this.sixthView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String date0 = null;
        String title1 = null;
        String description2 = null;
        boolean isValid7 = false;
        int kickOffDateVisibility13 = View.VISIBLE;
        long dirty = 0L;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TicketDetailUiModel varTicketDetailUiModel8 = (TicketDetailUiModel)this.viewModel;
        // Mask 3 covers both bits. A null model leaves all three strings null and isValid false.
        if ((3L & dirty) != 0L) {
            if (varTicketDetailUiModel8 != null) {
                // Date and title are built with the root view's Context.
                date0 = varTicketDetailUiModel8.getParsedDate(getRoot().getContext());
                title1 = varTicketDetailUiModel8.getDisplayTitle(getRoot().getContext());
                description2 = varTicketDetailUiModel8.getDescription();
                isValid7 = varTicketDetailUiModel8.getKickOfDateValid();
            }

            if ((3L & dirty) != 0L) {
                if (isValid7) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }

            // INVISIBLE, unlike GONE, keeps the view's space in the layout. A valid date gives
            // VISIBLE; an invalid date or a missing model gives INVISIBLE.
            kickOffDateVisibility13 = isValid7 ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirty & 3L) != 0L) {
            ((AppCompatTextView)this.tertiaryView).setVisibility(kickOffDateVisibility13);
            TextViewBindings.setTextIfChanged((AppCompatTextView)this.tertiaryView, date0);
            TextViewBindings.setTextIfChanged((AppCompatTextView)this.quaternaryView, description2);
            TextViewBindings.setTextIfChanged((AppCompatTextView)this.fifthView, title1);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes inside the model show only after setVariable
        // or invalidateAll.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 87 is accepted and cast to TicketDetailUiModel; a value of another type throws
        // ClassCastException.
        if (87 == variableId) {
            this.viewModel = (TicketDetailUiModel)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(87);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
