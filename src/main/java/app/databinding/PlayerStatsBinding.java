/*
 * Shows a player's appearances, starts, minutes, goals, assists and card count as text, and can
 * hide the goal, assist and card rows. The two variables set separate bits through their setters.
 * executeBindings recomputes the texts only when stats changed or a full rebind is due, and
 * recomputes visibility only when the highlighted flag changed or a full rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.response.PlayerStats;

/**
 * Dirty bits are 0x1 stats, 0x2 the highlighted flag and 0x4, the full rebind set by invalidateAll().
 */
public final class PlayerStatsBinding extends PlayerStatsBaseBinding
{
    /**
     * The four section titles have no binding tag and are found by id at slots 10 to 13.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.titleGeneral, 10);
        PlayerStatsBinding.viewIdToIndex.put(R.id.appearancesTitle, 11);
        PlayerStatsBinding.viewIdToIndex.put(R.id.startingElevenTitle, 12);
        PlayerStatsBinding.viewIdToIndex.put(R.id.minutesPlayedTitle, 13);
    }
    
    public PlayerStatsBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, PlayerStatsBinding.viewIdToIndex));
    }

    private PlayerStatsBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The superclass gets nine text views in its parameter order: appearances, assists,
        // assists title, cards, cards title, goals, goals title, minutes, starts.
        super(bindingComponent, view, (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
        final AppCompatTextView appearancesText = (AppCompatTextView)bindings[1];
        final AppCompatTextView appearancesTitle = (AppCompatTextView)bindings[11];
        final AppCompatTextView assistsText = (AppCompatTextView)bindings[7];
        final AppCompatTextView assistsTitle = (AppCompatTextView)bindings[6];
        final AppCompatTextView cardsText = (AppCompatTextView)bindings[9];
        final AppCompatTextView cardsTitle = (AppCompatTextView)bindings[8];
        final AppCompatTextView goalsText = (AppCompatTextView)bindings[5];
        final AppCompatTextView goalsTitle = (AppCompatTextView)bindings[4];
        final AppCompatTextView minutesPlayedText = (AppCompatTextView)bindings[3];
        final AppCompatTextView minutesPlayedTitle = (AppCompatTextView)bindings[13];
        final AppCompatTextView startsText = (AppCompatTextView)bindings[2];
        final AppCompatTextView startingElevenTitle = (AppCompatTextView)bindings[12];
        final AppCompatTextView titleGeneral = (AppCompatTextView)bindings[10];
        // Sets all bits until invalidateAll() narrows them to 0x4 at the end of construction.
        this.dirtyFlags = -1L;
        // Clears the binding tag on each tagged view. The id-mapped titles have none to clear.
        this.appearancesText.setTag((Object)null);
        this.assistsText.setTag((Object)null);
        this.assistsTitle.setTag((Object)null);
        this.cardsText.setTag((Object)null);
        this.cardsTitle.setTag((Object)null);
        this.goalsText.setTag((Object)null);
        this.goalsTitle.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.minutesPlayedText.setTag((Object)null);
        this.startsText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Called last so every view reference is in place before the first rebind is requested.
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and reset under the lock the setters also take, so a bit set later is kept
            // for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PlayerStats playerStats = this.playerStats;
        final Boolean highlighted = this.highlighted;
        PlayerStats.Entries entries = null;
        String cardsString = null;
        int visibility = View.VISIBLE;
        String assistsString;
        String minutesPlayedString;
        String appearancesString;
        String startsString;
        String goalsString;
        // Stats bit or full-rebind bit.
        if ((dirty & 0x5L) != 0x0L) {
            if (playerStats != null) {
                entries = playerStats.getEntries();
            }
            int assists;
            int redCards;
            int minutesPlayed;
            int yellowCards;
            int appearances;
            int starts;
            int goals;
            // Without stats or entries, every count is 0, so the views show "0" instead of going
            // blank.
            if (entries != null) {
                assists = entries.getAssists();
                redCards = entries.getRedCards();
                minutesPlayed = entries.getMinutesPlayed();
                yellowCards = entries.getYellowCards();
                appearances = entries.getAppearances();
                starts = entries.getStarts();
                goals = entries.getGoals();
            }
            else {
                assists = 0;
                redCards = 0;
                minutesPlayed = 0;
                goals = 0;
                yellowCards = 0;
                appearances = 0;
                starts = 0;
            }
            assistsString = String.valueOf(assists);
            // Minutes go through String.format, which uses the default locale. Under some locales
            // its digits can differ from the String.valueOf output of the other fields.
            minutesPlayedString = String.format("%d", Integer.valueOf(minutesPlayed));
            appearancesString = String.valueOf(appearances);
            startsString = String.valueOf(starts);
            goalsString = String.valueOf(goals);
            // The card total adds red and yellow cards: 1 red and 3 yellow show as "4".
            cardsString = String.valueOf(redCards + yellowCards);
        }
        else {
            assistsString = null;
            minutesPlayedString = null;
            appearancesString = null;
            goalsString = null;
            startsString = null;
        }
        final long highlightedDirty = dirty & 0x6L;
        if (highlightedDirty != 0x0L) {
            // safeUnbox treats a null flag as false, so with no value set every row stays visible.
            final boolean isHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (highlightedDirty != 0x0L) {
                dirty |= isHighlighted ? 0x10L : 0x8L;
            }
            // Highlighting hides assists, goals and cards with their titles. Otherwise they stay
            // visible.
            if (isHighlighted) {
                visibility = View.GONE;
            }
        }
        // Texts are pushed only in the same case in which they were computed. setTextIfChanged is
        // given each value even when it equals the current text.
        if ((0x5L & dirty) != 0x0L) {
            TextViewBindings.setTextIfChanged(this.appearancesText, appearancesString);
            TextViewBindings.setTextIfChanged(this.assistsText, assistsString);
            TextViewBindings.setTextIfChanged(this.cardsText, cardsString);
            TextViewBindings.setTextIfChanged(this.goalsText, goalsString);
            TextViewBindings.setTextIfChanged(this.minutesPlayedText, minutesPlayedString);
            TextViewBindings.setTextIfChanged(this.startsText, startsString);
        }
        // Example: setHighlighted(true) gives dirty 0x2, so the six views below become GONE and
        // the texts are left alone.
        if ((dirty & 0x6L) != 0x0L) {
            this.assistsText.setVisibility(visibility);
            this.assistsTitle.setVisibility(visibility);
            this.cardsText.setVisibility(visibility);
            this.cardsTitle.setVisibility(visibility);
            this.goalsText.setVisibility(visibility);
            this.goalsTitle.setVisibility(visibility);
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
            // Assigns 4 instead of OR-ing it in, replacing the constructor's -1.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Neither variable is observable, so no field changes arrive.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Id 191 sets the stats and id 77 sets the highlighted flag. Any other id returns false.
        if (191 == variableId) {
            this.setPlayerStats((PlayerStats)variable);
            return true;
        }
        if (77 != variableId) {
            return false;
        }
        this.setHighlighted((Boolean)variable);
        return true;
    }
    
    @Override
    public final void setHighlighted(final Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            // Bit 0x2 limits the next pass to visibility.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(77);
        this.requestRebind();
    }
    
    @Override
    public final void setPlayerStats(final PlayerStats playerStats) {
        this.playerStats = playerStats;
        synchronized (this) {
            // Bit 0x1 limits the next pass to the six texts.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(191);
        this.requestRebind();
    }
}
