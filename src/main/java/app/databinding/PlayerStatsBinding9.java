/*
 * Binds one PlayerStats value to a pass-accuracy card: each accuracy fraction drives a circular
 * progress bar and a whole-number percent label, and the pass count is shown as plain text.
 * Setting the stats or calling invalidateAll raises a bit in dirtyFlags and requests a rebind. The
 * data binding runtime then calls executeBindings, which reads and clears those bits and pushes
 * the values into the views. Each write to dirtyFlags happens under the object's lock, so a change
 * that arrives during a rebind marks the next pass instead of being lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayerStatsBinding9 extends PlayerStatsCircleBinding {

    /**
     * Maps view ids that take part only in layout to their slots in the bindings array (12 to 17),
     * so mapBindings can find views that carry an id but no binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Pending-change bits: 1 means the stats variable changed and 2 means a full refresh was
     * requested. executeBindings acts when either bit is set.
     */
    public long dirtyFlags;

    /**
     * The five label views below are filled only by executeBindings, each with an integer percent
     * string.
     */
    public final AppCompatTextView ownHalfPassAccuracyText;

    public final AppCompatTextView passAccuracyText;

    public final AppCompatTextView longPassAccuracyText;

    public final AppCompatTextView shortPassAccuracyText;

    public final AppCompatTextView oppositionHalfPassAccuracyText;

    static {
        // The id-to-slot map is filled once, when the class loads, before any constructor can pass
        // it to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.header, 12);
        sparseIntArray.put(R.id.passAccuracyTitle, 13);
        sparseIntArray.put(R.id.longPassAccuracyTitle, 14);
        sparseIntArray.put(R.id.shortPassAccuracyTitle, 15);
        sparseIntArray.put(com.ajansnaber.goztepe.R.id.barrier, 16);
        sparseIntArray.put(R.id.passesTitle, 17);
    }

    public PlayerStatsBinding9(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree into an 18-slot array. Slots 0 to 11 come from
        // binding tags and 12 to 17 come from VIEWS_WITH_IDS. The private constructor then casts
        // each slot to its view type.
        this(ViewDataBinding.mapBindings(bindingComponent, view, 18, null, VIEWS_WITH_IDS), bindingComponent, view);
    }

    private PlayerStatsBinding9(Object[] bindings, androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six of the bound views (five CircularProgressBars and the passes text at slot 7) are
        // handed to the superclass, which exposes them as fields used later in executeBindings.
        super(bindingComponent, view, (CircularProgressBar) bindings[3], (CircularProgressBar) bindings[8], (CircularProgressBar) bindings[10], (CircularProgressBar) bindings[1], (AppCompatTextView) bindings[7], (CircularProgressBar) bindings[5]);
        // All bits are set so the binding counts as pending while construction is still running.
        // invalidateAll at the end replaces this with bit 2.
        this.dirtyFlags = -1L;
        Barrier barrier = (Barrier) bindings[16];
        AppCompatTextView header = (AppCompatTextView) bindings[12];
        AppCompatTextView longPassAccuracyTitle = (AppCompatTextView) bindings[14];
        AppCompatTextView passAccuracyTitle = (AppCompatTextView) bindings[13];
        AppCompatTextView passesTitle = (AppCompatTextView) bindings[17];
        AppCompatTextView shortPassAccuracyTitle = (AppCompatTextView) bindings[15];
        // Clears the tag that mapBindings matched on, so the tag slot is free for ordinary use by
        // the app.
        this.longPassAccuracyProgress.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ownHalfPassAccuracyText = (AppCompatTextView) bindings[11];
        this.ownHalfPassAccuracyText.setTag(null);
        this.passAccuracyText = (AppCompatTextView) bindings[2];
        this.passAccuracyText.setTag(null);
        this.longPassAccuracyText = (AppCompatTextView) bindings[4];
        this.longPassAccuracyText.setTag(null);
        this.shortPassAccuracyText = (AppCompatTextView) bindings[6];
        this.shortPassAccuracyText.setTag(null);
        this.oppositionHalfPassAccuracyText = (AppCompatTextView) bindings[9];
        this.oppositionHalfPassAccuracyText.setTag(null);
        this.oppositionHalfPassAccuracyProgress.setTag(null);
        this.ownHalfPassAccuracyProgress.setTag(null);
        this.passAccuracyProgress.setTag(null);
        this.passesText.setTag(null);
        this.shortPassAccuracyProgress.setTag(null);
        // Stores this binding on the root view so the data binding runtime can look it up later
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings, so the views get their zero or empty defaults even
        // before any stats are set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long j;
        // Takes a snapshot of the bits and clears them under the lock. A setPlayerStats call made
        // while the views are being updated sets a bit for the next pass rather than being cleared
        // by this one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerStats playerStats = this.playerStats;
        float longPassAccuracy = 0.0f;
        PlayerStats.Entries entries = null;
        // Bit 1 (stats set) or bit 2 (invalidateAll) triggers a rebind. With neither bit set, both
        // blocks below are skipped.
        long j2 = j & 3;
        float oppositionHalfPassAccuracy;
        float ownHalfPassAccuracy;
        float shortPassAccuracy;
        float passAccuracy;
        String longPassAccuracyString;
        String passAccuracyString;
        String oppositionHalfPassAccuracyString;
        String ownHalfPassAccuracyString;
        String shortPassAccuracyString;
        String passesString;
        if (j2 != 0) {
            if (playerStats != null) {
                // A null PlayerStats or a null entries object falls through to the zero defaults
                // below. For example, before any stats are set, every bar is 0 and every label
                // shows 0 percent.
                entries = playerStats.getEntries();
            }
            int passes;
            if (entries != null) {
                longPassAccuracy = entries.getLongPassAccuracy();
                passAccuracy = entries.getPassAccuracy();
                passes = entries.getPasses();
                oppositionHalfPassAccuracy = entries.getOppositionHalfPassAccuracy();
                ownHalfPassAccuracy = entries.getOwnHalfPassAccuracy();
                shortPassAccuracy = entries.getShortPassAccuracy();
            } else {
                passAccuracy = 0.0f;
                passes = 0;
                oppositionHalfPassAccuracy = 0.0f;
                ownHalfPassAccuracy = 0.0f;
                shortPassAccuracy = 0.0f;
            }
            // The accuracies arrive as fractions and are scaled here for the labels only. An
            // accuracy of 0.876 becomes 87.6, and the int cast truncates that to 87, never
            // rounding up.
            float longPassPercent = longPassAccuracy * 100.0f;
            float passPercent = passAccuracy * 100.0f;
            passesString = String.valueOf(passes);
            // Every percent label uses the same format resource, each read through its own view's
            // Resources, and each gets a boxed integer argument.
            longPassAccuracyString = this.longPassAccuracyText.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) longPassPercent));
            passAccuracyString = this.passAccuracyText.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) passPercent));
            oppositionHalfPassAccuracyString = this.oppositionHalfPassAccuracyText.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) (oppositionHalfPassAccuracy * 100.0f)));
            ownHalfPassAccuracyString = this.ownHalfPassAccuracyText.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) (ownHalfPassAccuracy * 100.0f)));
            shortPassAccuracyString = this.shortPassAccuracyText.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) (100.0f * shortPassAccuracy)));
        } else {
            // These defaults are only there so the variables are assigned on every path. The apply
            // block below is guarded by the same mask, so they never reach the views.
            longPassAccuracyString = null;
            shortPassAccuracyString = null;
            passesString = null;
            passAccuracyString = null;
            oppositionHalfPassAccuracyString = null;
            ownHalfPassAccuracyString = null;
            passAccuracy = 0.0f;
            oppositionHalfPassAccuracy = 0.0f;
            ownHalfPassAccuracy = 0.0f;
            shortPassAccuracy = 0.0f;
        }
        if (j2 != 0) {
            // The progress bars get the raw fraction (for example 0.876), not the ×100 value the
            // labels use. The animation is left to setProgressAnimated.
            ViewExtensionsKt.setProgressAnimated(this.longPassAccuracyProgress, longPassAccuracy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownHalfPassAccuracyText, ownHalfPassAccuracyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passAccuracyText, passAccuracyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longPassAccuracyText, longPassAccuracyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortPassAccuracyText, shortPassAccuracyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oppositionHalfPassAccuracyText, oppositionHalfPassAccuracyString);
            ViewExtensionsKt.setProgressAnimated(this.oppositionHalfPassAccuracyProgress, oppositionHalfPassAccuracy);
            ViewExtensionsKt.setProgressAnimated(this.ownHalfPassAccuracyProgress, ownHalfPassAccuracy);
            ViewExtensionsKt.setProgressAnimated(this.passAccuracyProgress, passAccuracy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passesText, passesString);
            ViewExtensionsKt.setProgressAnimated(this.shortPassAccuracyProgress, shortPassAccuracy);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports a pending rebind while any change bit is still set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, replacing any other bits. This is enough because executeBindings
            // treats bit 1 and bit 2 the same way.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered here, so a change notification never marks this
        // binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Handles only variable id 191 and sends it to setPlayerStats. Any other id returns false
        // so the caller knows the variable was not handled. An object that is not a PlayerStats
        // fails the cast.
        if (i != 191) {
            return false;
        }
        setPlayerStats((PlayerStats) obj);
        return true;
    }

    @Override // app.databinding.PlayerStatsCircleBinding
    public final void setPlayerStats(PlayerStats playerStats) {
        // The field is assigned before the bit is set. When the rebind runs, it reads the new
        // value through this.playerStats.
        this.playerStats = playerStats;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 191 changed. requestRebind then
        // schedules executeBindings, which sees bit 1.
        notifyPropertyChanged(191);
        requestRebind();
    }
}
