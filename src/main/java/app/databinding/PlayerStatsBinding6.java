/*
 * Binds a PlayerStats object's goalkeeping figures to four text views of a stats layout. setStats,
 * or setVariable with the stats id, stores the object, sets bit 1 of dirtyFlags and requests a
 * rebind. invalidateAll sets bit 2. executeBindings takes and clears both bits and, if either was
 * set, writes the clean-sheets, goals-per-match, inside-box and outside-box values. No observable
 * fields are used, so only those calls bring updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayerStatsBinding6 extends PlayerStatsBinding5 {
    /**
     * Gives slots 5 to 9 of the 10-slot view array to the header and title views, which have no
     * bindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new stats object and bit 2 a full refresh; both lead to the same single update
     * block.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.insideBoxTitle, 6);
        sViewsWithIds.put(R.id.outsideBoxTitle, 7);
        sViewsWithIds.put(R.id.goalsPerMatchTitle, 8);
        sViewsWithIds.put(R.id.cleanSheetsTitle, 9);
    }

    public PlayerStatsBinding6(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private PlayerStatsBinding6(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // Passes the four bound text views, slots 1 to 4, up to PlayerStatsBinding5.
        super(bindingComponent, view, (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[2]);
        // Views that are only mapped by id; the casts still check their types
        AppCompatTextView cleanSheetsTitle = (AppCompatTextView) objArr[9];
        AppCompatTextView goalsPerMatchTitle = (AppCompatTextView) objArr[8];
        AppCompatTextView header = (AppCompatTextView) objArr[5];
        AppCompatTextView insideBoxTitle = (AppCompatTextView) objArr[6];
        AppCompatTextView outsideBoxTitle = (AppCompatTextView) objArr[7];
        this.dirtyFlags = -1;
        this.winsText.setTag(null);
        this.drawsText.setTag(null);
        this.lossesText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.goalsText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        PlayerStats playerStats;
        long j;
        PlayerStats.Entries entries;
        // Takes and clears the pending bits under the lock, so a setStats during this pass
        // schedules another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        playerStats = this.stats;
        String cleanSheetsStr = null;
        String goalsStr = null;
        String goalsInsideStr = null;
        float goalsPerMatch = 0.0f;
        if ((j & 3) != 0) {
            int cleanSheets;
            int goalsOutside;
            int goalsInside;
            // A null stats object or null entries leaves every count at 0 and goalsPerMatch at
            // 0.0f, so the three count views show "0" rather than staying blank.
            entries = playerStats != null ? playerStats.getEntries() : null;
            if (entries != null) {
                cleanSheets = entries.getCleanSheets();
                goalsOutside = entries.getGoalsConcededOutsideBox();
                goalsPerMatch = entries.getGoalsConcededPerMatch();
                goalsInside = entries.getGoalsConcededInsideBox();
            } else {
                goalsInside = 0;
                goalsOutside = 0;
                cleanSheets = 0;
            }
            cleanSheetsStr = String.valueOf(cleanSheets);
            goalsStr = String.valueOf(goalsOutside);
            goalsInsideStr = String.valueOf(goalsInside);
        }
        if ((j & 3) != 0) {
            // The views keep their layout names but show goalkeeping values: winsText clean
            // sheets, drawsText goals conceded per match, lossesText goals conceded inside the box
            // and goalsText goals conceded outside it.
            TextViewBindings.setText(this.winsText, cleanSheetsStr);
            ViewExtensionsKt.setFormattedNumber(this.drawsText, goalsPerMatch);
            TextViewBindings.setText(this.lossesText, goalsInsideStr);
            TextViewBindings.setText(this.goalsText, goalsStr);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning clears bit 1 too, which does no harm because mask 3 also matches bit 2 on
            // its own.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 191 is the id of the stats variable; any other id returns false.
        if (191 != variableId) {
            variableSet = false;
        } else {
            setStats((PlayerStats) variable);
        }
        return variableSet;
    }

    @Override
    public final void setStats(PlayerStats Stats) {
        this.stats = Stats;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(191);
        requestRebind();
    }
}
