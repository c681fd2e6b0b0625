/*
 * Binds a goalkeeper's PlayerStats to the stat text views and two progress bars of its layout.
 * setStats, or setVariable with id 191, stores the stats, marks bit 0x1 and requests a rebind,
 * while invalidateAll marks bit 0x2. executeBindings takes and clears the bits under the object
 * lock. When either bit is set, it shows punches and saves from inside and outside the box as
 * integers, shot-save rate and penalties saved as truncated percentages with progress bars, and
 * saves per match as a formatted number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class GoalkeeperStatsBinding extends PlayerStatsBinding2 {

    /**
     * Maps views that carry only an id to binding slots 9 to 15. mapBindings then also collects
     * the header and title views, even though no field here keeps them.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.header, 9);
        VIEW_ID_INDEX.put(R.id.savesPerMatchTitle, 10);
        VIEW_ID_INDEX.put(R.id.savesInsideTitle, 11);
        VIEW_ID_INDEX.put(R.id.savesOutsideTitle, 12);
        VIEW_ID_INDEX.put(R.id.shotsSavedTitle, 13);
        VIEW_ID_INDEX.put(R.id.penaltiesSavedTitle, 14);
        VIEW_ID_INDEX.put(R.id.punchesTitle, 15);
    }

    public final AppCompatTextView penaltiesSavedView;
    public final AppCompatTextView shotSaveRateView;
    /**
     * Bit 0x1 means the stats changed and 0x2 means a full refresh. The initial all-ones value
     * keeps hasPendingBindings true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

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
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public GoalkeeperStatsBinding(View root, DataBindingComponent bindingComponent) {
        // 16 slots: 0 to 8 for tagged views and 9 to 15 from VIEW_ID_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_INDEX));
    }

    private GoalkeeperStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six stat views are taken from fixed slots and handed to the parent class. The slot
        // numbers must match the layout's tag positions, or the casts fail or the wrong views are
        // bound.
        super(bindingComponent, root, (CircularProgressBar)bindings[6], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1], (CircularProgressBar)bindings[4]);
        this.penaltiesSavedView = (AppCompatTextView)bindings[7];
        this.penaltiesSavedView.setTag(null);
        this.firstProgressBar.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.secondProgressBar.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.shotSaveRateView = (AppCompatTextView)bindings[5];
        this.shotSaveRateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerStats stats = this.mStats;
        PlayerStats.Entries entries = null;
        int punches = 0;
        int savesFromInsideBox = 0;
        int savesFromOutsideBox = 0;
        float shotSaveRate = 0f;
        float penaltiesSaved = 0f;
        float savesPerMatch = 0f;
        String punchesText = null;
        String savesFromInsideBoxText = null;
        String savesFromOutsideBoxText = null;
        String shotSaveRateText = null;
        String penaltiesSavedText = null;

        // Null stats or null entries leave every number at zero, so the views show "0" and "0%"
        // instead of keeping their previous values.
        if ((dirtyFlags & 3L) != 0) {
            if (stats != null) {
                entries = stats.getEntries();
            }
            if (entries != null) {
                punches = entries.getPunches();
                shotSaveRate = entries.getShotSaveRate();
                penaltiesSaved = entries.getPenaltiesSaved();
                savesFromInsideBox = entries.getSavesFromInsideBox();
                savesFromOutsideBox = entries.getSavesFromOutsideBox();
                savesPerMatch = entries.getSavesPerMatch();
            }
            punchesText = String.valueOf(punches);
            savesFromInsideBoxText = String.valueOf(savesFromInsideBox);
            savesFromOutsideBoxText = String.valueOf(savesFromOutsideBox);
            // Rates arrive as fractions and are scaled and truncated, not rounded: 0.756 gives
            // 75.6, which is cast to 75 and shown as "75%".
            shotSaveRateText = String.format("%d%%", (int)(shotSaveRate * 100f));
            penaltiesSavedText = String.format("%d%%", (int)(100f * penaltiesSaved));
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindings.setTextIfChanged(this.shotSaveRateView, shotSaveRateText);

            TextViewBindings.setTextIfChanged(this.penaltiesSavedView, penaltiesSavedText);
            // The progress bars receive the raw fractions; only the text views show the scaled
            // percentages.
            ViewExtensionsKt.setProgressAnimated(this.firstProgressBar, penaltiesSaved);
            TextViewBindings.setTextIfChanged(this.firstTextView, punchesText);
            TextViewBindings.setTextIfChanged(this.secondTextView, savesFromInsideBoxText);
            TextViewBindings.setTextIfChanged(this.thirdTextView, savesFromOutsideBoxText);
            // Saves per match stays a float and is formatted by the extension helper, unlike the
            // integer counts, which are converted with String.valueOf.
            ViewExtensionsKt.setFormattedNumber(this.fourthTextView, savesPerMatch);

            ViewExtensionsKt.setProgressAnimated(this.secondProgressBar, shotSaveRate);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (191 == variableId) {
            setStats((PlayerStats) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStats(PlayerStats Stats) {
        this.mStats = Stats;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        requestRebind();
    }
}
