/*
 * Binds a League list row: a card whose background shows whether the league's id equals a
 * selected-id LiveData, and a text view with the league name. setVariable accepts the LiveData
 * (219), a listener (149) and the league (99), and each sets its own dirty bit. onFieldChange sets
 * the selection bit when the observed LiveData changes, and executeBindings updates only what the
 * set bits cover. A click on the card passes the current league to the listener.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.League;

public final class LeagueItemBinding extends CommonViewsBinding implements ClickListener.ClickHandler {
    public long dirtyFlags;
    /**
     * Created with source id 1; onClick ignores the id because the card is the only clickable
     * view.
     */
    public final ClickListener clickHandler;

    public LeagueItemBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private LeagueItemBinding(View view, DataBindingComponent component, Object[] objs) {
        // Slot 0 is the card and slot 1 is the name text.
        super(component, view, (CardView) objs[0], (TextView) objs[1]);
        this.dirtyFlags = -1;
        ((CardView) this.firstView).setTag(null);
        ((TextView) this.secondView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = false;
            if(this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 is the full-rebind bit, so the first pass sets the background, the name and
            // the click listener.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed: the LiveData registered in setVariable.
        if(localFieldId != 0) {
            return false;
        }

        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        // fieldId 0 means the whole LiveData value changed; returning true asks the framework to
        // rebind.
        if(fieldId != 0) {
            return false;
        }

        synchronized(this) {
            // Bit 1 marks the selected id as changed.
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The listener and league are read at click time, so the latest values are used; a null
        // league is still passed to the listener.
        ItemClickListener listener = (ItemClickListener) this.tagHolder;
        League league = (League) this.fourthView;
        if(listener == null) {
            return;
        }

        listener.onItemClick(league);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean variableSet = false;
        if(219 == variableId) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            // Registers the LiveData at local field 0 so that its value changes reach
            // onFieldChange; this replaces any earlier registration in that slot.
            this.updateLiveDataRegistration(0, liveData);
            this.thirdView = liveData;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(219);
            this.requestRebind();
            variableSet = true;
            return variableSet;
        }

        if(149 == variableId) {
            this.setListener(((ItemClickListener) obj));
            variableSet = true;
            return variableSet;
        }

        if(99 == variableId) {
            this.setLeague(((League) obj));
            variableSet = true;
        }

        return variableSet;
    }

    // Flag bits: 1 = selected id, 2 = listener, 4 = league, 8 = full rebind.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveData selectedIdData = (androidx.lifecycle.MutableLiveData) this.thirdView;
        League league = (League) this.fourthView;
        int backgroundColor = 0;
        String name = null;
        // Mask 13 covers bits 1, 4 and 8 (selection, league and full rebind); a listener change
        // alone updates nothing visible.
        if((flags & 13L) != 0L) {
            Long selectedId = selectedIdData != null ? (Long) selectedIdData.getValue() : null;
            long leagueId = league != null ? league.getId() : 0L;
            // Both sides fall back to 0, so a null selection with a null league counts as
            // selected. For example, a selected id of 5 with league id 5 gives yellow, and league
            // id 7 gives white.
            boolean selected = ViewDataBinding.safeUnbox(selectedId) == leagueId;

            if((flags & 13L) != 0L) {
                // Bit 32 records the selected branch and bit 16 the unselected branch.
                flags |= selected ? 32L : 16L;
            }

            backgroundColor = ViewDataBinding.getColorFromResource((CardView) this.firstView, selected ? R.color.quantum_yellow : R.color.white);
            // The name is read only when the league or the full-rebind bit is set (mask 12).
            if((flags & 12L) != 0L && league != null) {
                name = league.getName();
            }
        }

        if((flags & 13L) != 0L) {
            ((CardView) this.firstView).setBackground(new ColorDrawable(backgroundColor));
        }

        // The click listener is attached once, on the full rebind.
        if((8L & flags) != 0L) {
            ((CardView) this.firstView).setOnClickListener(this.clickHandler);
        }

        if((flags & 12L) != 0L) {
            // Only the league and full-rebind bits reach this point; a selection change leaves the
            // text alone.
            TextViewBindings.setTextIfChanged(((TextView) this.secondView), name);
        }
    }

    public final void setLeague(League league) {
        this.fourthView = league;
        synchronized(this) {
            // Bit 4 drives both the background color and the name, because the league id takes
            // part in the selection test.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(99);
        this.requestRebind();
    }

    public final void setListener(ItemClickListener listener) {
        this.tagHolder = listener;
        synchronized(this) {
            // Bit 2 updates no view, because onClick reads the listener itself.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(149);
        this.requestRebind();
    }
}
