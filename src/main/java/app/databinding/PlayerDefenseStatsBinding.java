/*
 * Fills a player's defensive statistics panel from a PlayerStats object. Three circular progress
 * bars show the aerial-duel, ground-duel and tackle success rates. Text views show those rates as
 * whole percentages, plus interceptions, last-man tackles, tackles per match, clearances and fouls
 * conceded. The stat views are inherited fields with general names such as goalsProgress and
 * minutesText, and executeBindings fixes which stat goes to which view. setPlayerStats stores the
 * object, sets dirty bit 0x1 and requests a rebind; executeBindings recomputes and writes every
 * view whenever bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.response.PlayerStats;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PlayerDefenseStatsBinding extends PlayerStatsBinding7  {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView4;
    @NonNull
    public final AppCompatTextView mboundView6;
    static {
        // The header, barrier and stat titles sit in slots 12 to 21; the constructor only looks
        // them up and never binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.tackleWinningTitle, 13);
        sViewsWithIds.put(R.id.groundDuelsTitle, 14);
        sViewsWithIds.put(R.id.aerialDuelsTitle, 15);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 16);
        sViewsWithIds.put(R.id.tacklesPerMatchTitle, 17);
        sViewsWithIds.put(R.id.totalFocusTitle, 18);
        sViewsWithIds.put(R.id.totalClearancesTitle, 19);
        sViewsWithIds.put(R.id.interceptionsTitle, 20);
        sViewsWithIds.put(R.id.lastManTitle, 21);
    }

    public PlayerDefenseStatsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 22 slots: 0 to 11 are the bound views, which go to the base class or are kept here, and
        // 12 to 21 are the static titles.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private PlayerDefenseStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base-class constructor's parameter order, or the views
        // would land in the wrong inherited fields.
        super(bindingComponent, root
            , (CircularProgressBar) bindings[5]
            , (CircularProgressBar) bindings[3]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (CircularProgressBar) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            );
        AppCompatTextView aerialDuelsTitle = (AppCompatTextView) bindings[15];
        Barrier barrier = (Barrier) bindings[16];
        AppCompatTextView groundDuelsTitle = (AppCompatTextView) bindings[14];
        AppCompatTextView header = (AppCompatTextView) bindings[12];
        AppCompatTextView interceptionsTitle = (AppCompatTextView) bindings[20];
        AppCompatTextView lastManTitle = (AppCompatTextView) bindings[21];
        AppCompatTextView tackleWinningTitle = (AppCompatTextView) bindings[13];
        AppCompatTextView tacklesPerMatchTitle = (AppCompatTextView) bindings[17];
        AppCompatTextView totalClearancesTitle = (AppCompatTextView) bindings[19];
        AppCompatTextView totalFocusTitle = (AppCompatTextView) bindings[18];
        this.goalsProgress.setTag(null);
        this.assistsProgress.setTag(null);
        this.goalsText.setTag(null);
        this.assistsText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ratingProgress.setTag(null);
        this.ratingText.setTag(null);
        this.minutesText.setTag(null);
        this.matchesText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Value 2 is the full-invalidation bit. It falls inside the 0x3 mask, so the first
                // pass computes and writes every stat.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (191 == variableId) {
            setPlayerStats((PlayerStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPlayerStats(@Nullable PlayerStats PlayerStats) {
        this.mPlayerStats = PlayerStats;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerStats playerStats = mPlayerStats;
        // These two are given values at declaration because they are read after the dirty block,
        // and Java's definite-assignment rule requires a value on every path.
        float tackleSuccessRate = 0.0F;
        int lastManTackle = 0;
        long playerStatsDirty = dirtyFlags & 0x3L;
        int interceptions;
        String clearancesText;
        boolean noInterceptions;
        boolean noLastManTackle;
        String tackleSuccessText;
        String groundDuelText;
        String aerialDuelText;
        float tacklesPerMatch;
        String foulsConcededText;
        float aerialDuelSuccessRate;
        float groundDuelSuccessRate;
        if (playerStatsDirty != 0) {
            PlayerStats.Entries entries;
            if (playerStats != null) {
                entries = playerStats.getEntries();
            } else {
                entries = null;
            }
            int clearances;
            int foulsConceded;
            // A null PlayerStats or null entries leaves every stat at zero. The counts then show
            // as "0" or "-" and the percentages as 0.
            if (entries != null) {
                clearances = entries.getClearances();
                tacklesPerMatch = entries.getTacklesPerMatch();
                tackleSuccessRate = entries.getTackleSuccessRate();
                groundDuelSuccessRate = entries.getGroundDuelSuccessRate();
                interceptions = entries.getInterceptions();
                foulsConceded = entries.getFoulsConceded();
                lastManTackle = entries.getLastManTackle();
                aerialDuelSuccessRate = entries.getAerialDuelSuccessRate();
            } else {
                aerialDuelSuccessRate = 0.0F;
                clearances = 0;
                tacklesPerMatch = 0.0F;
                groundDuelSuccessRate = 0.0F;
                interceptions = 0;
                foulsConceded = 0;
                lastManTackle = 0;
            }
            clearancesText = String.valueOf(clearances);
            // Rates are fractions. For example, 0.756 becomes 75.6, and the (int) cast below
            // truncates it to 75 rather than rounding to 76.
            float tackleSuccessPercent = tackleSuccessRate * 100.0F;
            float groundDuelPercent = groundDuelSuccessRate * 100.0F;
            noInterceptions = interceptions == 0;
            foulsConcededText = String.valueOf(foulsConceded);
            noLastManTackle = lastManTackle == 0;
            float aerialDuelPercent = aerialDuelSuccessRate * 100.0F;
            // Sets one of two derived bits: 0x8 when interceptions are zero, 0x4 otherwise. Only
            // 0x4 leads to the number being turned into text.
            if (playerStatsDirty != 0) {
                if (noInterceptions) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Same choice for last-man tackles: 0x20 when there are none, 0x10 when there is a
                // value to format.
                if (noLastManTackle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Each text view's own resources supply the percent format string, which is filled
            // with the truncated whole percent.
            tackleSuccessText = this.mboundView2.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) tackleSuccessPercent));
            groundDuelText = this.mboundView4.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) groundDuelPercent));
            aerialDuelText = this.mboundView6.getResources().getString(R.string.percent_format_no_space_number, Integer.valueOf((int) aerialDuelPercent));
        } else {
            groundDuelSuccessRate = 0.0F;
            tackleSuccessText = null;
            aerialDuelText = null;
            clearancesText = null;
            aerialDuelSuccessRate = 0.0F;
            groundDuelText = null;
            tacklesPerMatch = 0.0F;
            foulsConcededText = null;
            interceptions = 0;
            noInterceptions = false;
            noLastManTackle = false;
        }
        // A number becomes text only when its non-zero bit was set. For example, 3 last-man
        // tackles give "3", while 0 leaves this null and the dash below is used.
        String lastManTackleValue = (dirtyFlags & 0x10L) != 0 ? String.valueOf(lastManTackle) : null;
        String interceptionsText = (dirtyFlags & 0x4L) != 0 ? String.valueOf(interceptions) : null;
        long bindDirty = dirtyFlags & 0x3L;
        String lastManTackleText;
        if (bindDirty != 0) {
            // Zero values are shown as a dash
            if (noInterceptions) {
                interceptionsText = "-";
            }
            lastManTackleText = noLastManTackle ? "-" : lastManTackleValue;
        } else {
            // Without a stats change both texts stay null, but nothing is written then, because
            // the same bindDirty test guards the view updates.
            lastManTackleText = null;
            interceptionsText = null;
        }
        if (bindDirty != 0) {
            // Progress bars get the raw fractions (for example 0.756), while the percentage text
            // views get the truncated whole numbers.
            ViewExtensionsKt.setProgressAnimated(this.goalsProgress, aerialDuelSuccessRate);
            ViewExtensionsKt.setProgressAnimated(this.assistsProgress, groundDuelSuccessRate);
            TextViewBindings.setTextIfChanged(this.goalsText, interceptionsText);
            TextViewBindings.setTextIfChanged(this.assistsText, lastManTackleText);
            TextViewBindings.setTextIfChanged(this.mboundView2, tackleSuccessText);
            TextViewBindings.setTextIfChanged(this.mboundView4, groundDuelText);
            TextViewBindings.setTextIfChanged(this.mboundView6, aerialDuelText);
            ViewExtensionsKt.setProgressAnimated(this.ratingProgress, tackleSuccessRate);
            // Tackles per match is a float, so it goes through setFormattedNumber instead of
            // String.valueOf like clearances and fouls.
            ViewExtensionsKt.setFormattedNumber(this.ratingText, tacklesPerMatch);
            TextViewBindings.setTextIfChanged(this.minutesText, clearancesText);
            TextViewBindings.setTextIfChanged(this.matchesText, foulsConcededText);
        }
    }
}
