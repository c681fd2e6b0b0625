/*
 * Binds one cashless card row: the card's name and number go into the two text views, and a tap on
 * the row reports the card to clickHandler. setCard and setClickHandler mark the single dirty flag
 * and request a rebind; executeBindings then reads both fields and writes all three views in one
 * pass. The favorite and loading setters only store their values, so they never trigger a redraw.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.chat.listeners.ItemClickListener;
import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.model.entities.cashless.CashlessCard;

/**
 * The binding of layout_cashless_card: the card's name and number, and a tap on the card handed to
 * clickHandler. isFavorite and isLoading are kept; this layout shows neither.
 */
public class CashlessCardBinding2 extends CashlessCardBinding {
    /**
     * One flag for the whole layout: 1 means a rebind is pending and 0 means the views match the
     * fields; the starting -1 is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public CashlessCardBinding2(View root, DataBindingComponent bindingComponent) {
        // Three binding slots: 0 is the FrameLayout root, 1 the name text and 2 the number text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CashlessCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        nameText.setTag(null);
        numberText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return it for the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCard(@Nullable CashlessCard card) {
        this.card = card;
        rebind();
    }

    @Override
    public void setIsFavorite(@Nullable Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public void setClickHandler(@Nullable ItemClickListener<CashlessCard> clickHandler) {
        this.clickHandler = clickHandler;
        rebind();
    }

    private void rebind() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        final CashlessCard card = this.card;
        final ItemClickListener<CashlessCard> handler = this.clickHandler;
        nameText.setText(card != null ? card.getName() : null);
        numberText.setText(card != null ? card.getNumber() : null);
        // The listener needs both a handler and a card; the lambda keeps the card read at this
        // bind, so a tap reports that card until the next rebind replaces it. With either one
        // null, taps are dropped.
        getRoot().setOnClickListener(handler != null && card != null ? v -> handler.onItemClick(card) : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        rebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so values reach this binding only through the typed setters.
        return false;
    }
}
