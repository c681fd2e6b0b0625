/*
 * Shows a player's card statistics: red and yellow card counts as text and cards per match as a
 * formatted number. setVariable with id 191 routes to setStats, which stores the stats, sets flag
 * 0x1 and requests a rebind; invalidateAll sets flag 0x2. executeBindings takes and clears the
 * flags under the lock and, when either bit is set, reads the entries and writes all three values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;

public final class PlayerStatsCardBinding extends PlayerStatsBinding8 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // These four title and header views have no binding tags and are found by id in slots 4 to
        // 7; the constructor fetches them but nothing is bound to them.
        VIEW_IDS.put(R.id.cardPerMatchTitle, 7);
        VIEW_IDS.put(R.id.header, 4);
        VIEW_IDS.put(R.id.redCardsTitle, 6);
        VIEW_IDS.put(R.id.yellowCardsTitle, 5);
    }

    public long mDirtyFlags = -1L;

    public PlayerStatsCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root in 0, the three bound text views in 1 to 3 and the id-only views
        // in 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private PlayerStatsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        AppCompatTextView cardPerMatchTitle_ = (AppCompatTextView) bindings[7];
        AppCompatTextView header_ = (AppCompatTextView) bindings[4];
        AppCompatTextView redCardsTitle_ = (AppCompatTextView) bindings[6];
        AppCompatTextView yellowCardsTitle_ = (AppCompatTextView) bindings[5];
        this.goalsView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.assistsView.setTag(null);
        this.matchesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (191 == variableId) {
            // A value of another type fails this cast; null is allowed and clears the stats.
            setStats((se.velrivik.pitch.model.entities.response.PlayerStats) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStats(@Nullable se.velrivik.pitch.model.entities.response.PlayerStats stats) {
        this.stats = stats;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 191 before the rebind, the same id setVariable accepts.
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps a setStats call made during the pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float statsEntriesCardsPerMatch = 0f;
        int statsEntriesRedCards = 0;
        int statsEntriesYellowCards = 0;
        se.velrivik.pitch.model.entities.response.PlayerStats stats = this.stats;
        java.lang.String statsEntriesRedCardsToString = null;
        java.lang.String statsEntriesYellowCardsToString = null;
        se.velrivik.pitch.model.entities.response.PlayerStats.Entries statsEntries = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null stats or null entries leaves every value at its default: 0 for both
                // counts and 0f per match, so the views show "0", "0" and the formatted 0.
                if (stats != null) {
                    // read stats.entries
                    statsEntries = stats.getEntries();
                }

                if (statsEntries != null) {
                    // read stats.entries.cardsPerMatch
                    statsEntriesCardsPerMatch = statsEntries.getCardsPerMatch();
                    // read stats.entries.redCards
                    statsEntriesRedCards = statsEntries.getRedCards();
                    // read stats.entries.yellowCards
                    statsEntriesYellowCards = statsEntries.getYellowCards();
                }

                // read String.valueOf(stats.entries.redCards)
                statsEntriesRedCardsToString = java.lang.String.valueOf(statsEntriesRedCards);
                // read String.valueOf(stats.entries.yellowCards)
                statsEntriesYellowCardsToString = java.lang.String.valueOf(statsEntriesYellowCards);
        }
        // Example: 2 red and 5 yellow cards with 0.4 cards per match put "2" in assistsView, "5"
        // in matchesView and 0.4, through setFormattedNumber, in goalsView.
        if ((dirtyFlags & 0x3L) != 0) {

            se.velrivik.pitch.utils.ViewExtensionsKt.setFormattedNumber(this.goalsView, statsEntriesCardsPerMatch);
            TextViewBindings.setTextIfChanged(this.assistsView, statsEntriesRedCardsToString);
            TextViewBindings.setTextIfChanged(this.matchesView, statsEntriesYellowCardsToString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stats
        flag 1 (0x2L): null
    flag mapping end*/
}
