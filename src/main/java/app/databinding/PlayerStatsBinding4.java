/*
 * Binding for a player statistics layout that turns one PlayerStats value into text and progress
 * views. setData stores the stats and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings snapshots and clears the flags under the lock, reads counts and rates from the
 * stats' entries, formats them, and writes them to the views through TextViewBindings and
 * ViewExtensionsKt. Bits 4, 8, 0x10 and 0x20 are set during the pass itself to choose between a
 * number and a dash for woodwork hits and assists.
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

public final class PlayerStatsBinding4 extends PlayerStatsBinding3 {

    /**
     * Id-to-slot map for the thirteen title views at slots 15 to 27; mapBindings fills the root at
     * 0 and slots 1 to 14 without this map.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 2.
     */
    public long dirtyFlags = -1L;

    /**
     * These two percentage views are held here rather than by the base, so they are assigned after
     * super returns.
     */
    public final AppCompatTextView penaltySuccessText;
    public final AppCompatTextView shotAccuracyText;

    static {

        VIEW_INDEXES.put(R.id.headerAttack, 15);
        VIEW_INDEXES.put(R.id.leftFootTitle, 16);
        VIEW_INDEXES.put(R.id.rightFootTitle, 17);
        VIEW_INDEXES.put(R.id.headedTitle, 18);
        VIEW_INDEXES.put(R.id.goalsOutsideBoxTitle, 19);
        VIEW_INDEXES.put(R.id.goalsPerMatchTitle, 20);
        VIEW_INDEXES.put(R.id.hitWoodworkTitle, 21);
        VIEW_INDEXES.put(R.id.shotAccuracyTitle, 22);
        VIEW_INDEXES.put(R.id.penaltySuccessRateTitle, 23);
        VIEW_INDEXES.put(R.id.totalShotsTitle, 24);
        VIEW_INDEXES.put(R.id.assistsAttackTitle, 25);
        VIEW_INDEXES.put(R.id.offsidesPerMatchTitle, 26);
        VIEW_INDEXES.put(R.id.touchesInOppositionBoxTitle, 27);
    }

    public PlayerStatsBinding4(View _root, DataBindingComponent _bindingComponent) {

        // 28 slots: the root, fourteen views that receive data, and thirteen titles.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 28, null, VIEW_INDEXES));
    }

    // Views are mapped once and handed on to the base binding.
    private PlayerStatsBinding4(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {

        super(_bindingComponent, _root,

                (AppCompatTextView) bindings[12],

                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[1],

                (AppCompatTextView) bindings[13],
                (CircularProgressBar) bindings[9],

                (AppCompatTextView) bindings[2],

                (CircularProgressBar) bindings[7],

                (AppCompatTextView) bindings[11],

                (AppCompatTextView) bindings[14]);

        age.setTag(null);

        position.setTag(null);

        age2.setTag(null);

        height.setTag(null);

        weight.setTag(null);

        goalsText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Slot 10 is the penalty text and slot 8 the accuracy text, both filled with formatted
        // percentages in executeBindings.
        penaltySuccessText = (AppCompatTextView) bindings[10];
        penaltySuccessText.setTag(null);

        shotAccuracyText = (AppCompatTextView) bindings[8];
        shotAccuracyText.setTag(null);

        appearances.setTag(null);

        ratingProgress.setTag(null);

        rating.setTag(null);

        passingProgress.setTag(null);

        pasing.setTag(null);

        dibbling.setTag(null);

        _root.setTag(R.id.dataBinding, this);

        // Sets bit 2 and requests the first rebind, so the views are filled even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            // Snapshotting and clearing under the lock means a setData that arrives mid-pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // mData is read once into a local; a null stats value or null entries leaves every number
        // at zero.
        PlayerStats playerStats = this.mData;

        int assists = 0;
        String stringValueOfAssists = null;
        String woodhitResultFormat = null;
        int woodWorkHitCount = 0;
        boolean assistsEqualsForZero = false;
        boolean woodWorkHitEqualsForZero = false;
        int shots = 0;
        float goalsPerMatch = 0.0f;
        float penalisSuccessRate = 0.0f;
        float offsidesPerMatch = 0.0f;
        int behindBallCount = 0;
        float shotAccurancy = 0.0f;
        int headedGoals = 0;
        int rightFootGoals = 0;
        int leftFootGoals = 0;
        int oppositionBoxTouches = 0;
        String stringValueOfShots = null;
        String stringValueOfBehindBallCount = null;
        String accuracyResultFormat = null;
        String penaltyResultFormat = null;
        String stringValueOfHeadedGoals = null;
        String stringValueOfRightFootGoals = null;
        String stringValueOfLefttFootGoals = null;
        String stringValueOfOppositionBoxTouches = null;

        // Mask 3 covers bit 1 (setData) and bit 2 (invalidateAll); either one recomputes every
        // value.
        long dirtyFlagsAndMethods = dirtyFlags & 3L;

        if (dirtyFlagsAndMethods != 0) {

            PlayerStats.Entries entries;

            if (playerStats != null)

                entries = playerStats.getEntries();

            else
                entries = null;

            if (entries != null) {

                // behindBallCount holds getGoalsFromOutsideBox, which ends up in the position
                // view.
                behindBallCount = entries.getGoalsFromOutsideBox();

                headedGoals = entries.getHeadedGoals();

                shots = entries.getShots();

                rightFootGoals = entries.getRightFootGoals();

                assists = entries.getAssists();

                oppositionBoxTouches = entries.getOppositionBoxTouches();

                shotAccurancy = entries.getShotAccuracy();

                penalisSuccessRate = entries.getPenaltySuccessRate();

                goalsPerMatch = entries.getGoalsPerMatch();

                woodWorkHitCount = entries.getWoodworkHitCount();
                offsidesPerMatch = entries.getOffsidesPerMatch();
                leftFootGoals = entries.getLeftFootGoals();
            }

            // Counts become plain decimal strings, so missing entries show "0", except assists and
            // woodwork, which become a dash below.
            stringValueOfShots = String.valueOf(shots);
            stringValueOfBehindBallCount = String.valueOf(behindBallCount);
            stringValueOfHeadedGoals = String.valueOf(headedGoals);
            stringValueOfRightFootGoals = String.valueOf(rightFootGoals);
            stringValueOfLefttFootGoals = String.valueOf(leftFootGoals);
            stringValueOfOppositionBoxTouches = String.valueOf(oppositionBoxTouches);

            if (assists == 0)

                assistsEqualsForZero = true;

            // Rates are scaled to percent, for example 0.456 becomes 45.6; the int cast below then
            // truncates it to 45, and 0.999 becomes 99.
            float shotAccuracyInPercent = shotAccurancy * 100.0f;
            float penalisSuccessRateInPercent = penalisSuccessRate * 100.0f;

            if (woodWorkHitCount == 0) {

                woodWorkHitEqualsForZero = true;
            }

            // Repeats the mask test already passed; it sets 0x20 for zero assists and 0x10
            // otherwise, so the check after this block knows whether to build the assists string.
            if (dirtyFlagsAndMethods != 0) {

                if (assistsEqualsForZero)

                    dirtyFlags |= 0x20L;
                else
                    dirtyFlags |= 0x10L;
            }

            // Bit 8 marks zero woodwork hits and bit 4 a non-zero count; only bit 4 leads to
            // building the number string.
            if ((dirtyFlags & 3L) != 0) {

                if (woodWorkHitEqualsForZero) {

                    dirtyFlags |= 8L;

                }
                else {

                    dirtyFlags |= 4L;
                }
            }

            // The cast truncates toward zero instead of rounding.
            int shotAccuracy = (int) shotAccuracyInPercent;
            int penalisSuccessRateResultFormat = (int) penalisSuccessRateInPercent;

            AppCompatTextView shotAccuracyTextView = this.shotAccuracyText;

            // Both percentages use the percent_format_no_space_number resource with the integer as
            // its only argument.
            accuracyResultFormat = shotAccuracyTextView.getResources().getString(R.string.percent_format_no_space_number, new Object[]{shotAccuracy});

            penaltyResultFormat = penaltySuccessText.getResources().getString(R.string.percent_format_no_space_number, new Object[]{penalisSuccessRateResultFormat});
        }

        // 0x10 is only set inside the block above, so this string is built only for non-zero
        // assists, for example 3 gives "3".
        if ((dirtyFlags & 0x10L) != 0) {

            stringValueOfAssists = String.valueOf(assists);
        }

        if ((dirtyFlags & 4L) != 0) {

            woodhitResultFormat = String.valueOf(woodWorkHitCount);
        }

        String stringValueHashTags = null;

        String stringValueOfAssists2 = null;
        String woodhirRefactor = null;

        // Zero assists or woodwork hits are shown as a dash.
        if ((dirtyFlags & 3L) != 0) {

            // woodhitResultFormat is non-null only when bit 4 was set, which is the non-zero case
            // chosen here; the same holds for the assists string and bit 0x10.
            if (!woodWorkHitEqualsForZero) {

                stringValueHashTags = woodhitResultFormat;

            }
            else {

                stringValueHashTags = "-";
            }

            if (!assistsEqualsForZero) {

                stringValueOfAssists2 = stringValueOfAssists;
            }
            else {

                stringValueOfAssists2 = "-";
            }

            woodhirRefactor = stringValueHashTags;
        }

        // Views receive: age the assists, position the outside-box goals, age2 goals per match,
        // height headed goals, weight woodwork hits, goalsText left-foot goals, appearances
        // offsides per match, rating right-foot goals, pasing shots and dibbling box touches.
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindings.setTextIfChanged(this.age, stringValueOfAssists2);

            TextViewBindings.setTextIfChanged(this.position, stringValueOfBehindBallCount);
            ViewExtensionsKt.setFormattedNumber(this.age2, goalsPerMatch);
            TextViewBindings.setTextIfChanged(this.height, stringValueOfHeadedGoals);
            TextViewBindings.setTextIfChanged(this.weight, woodhirRefactor);
            TextViewBindings.setTextIfChanged(this.goalsText, stringValueOfLefttFootGoals);
            TextViewBindings.setTextIfChanged(this.penaltySuccessText, penaltyResultFormat);
            TextViewBindings.setTextIfChanged(this.shotAccuracyText, accuracyResultFormat);
            ViewExtensionsKt.setFormattedNumber(this.appearances, offsidesPerMatch);
            // The progress views get the raw unscaled rates, while the text views show the scaled,
            // truncated percentages.
            ViewExtensionsKt.setProgressAnimated(this.ratingProgress, penalisSuccessRate);
            TextViewBindings.setTextIfChanged(this.rating, stringValueOfRightFootGoals);
            ViewExtensionsKt.setProgressAnimated(this.passingProgress, shotAccurancy);
            TextViewBindings.setTextIfChanged(this.pasing, stringValueOfShots);
            TextViewBindings.setTextIfChanged(this.dibbling, stringValueOfOppositionBoxTouches);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0)

                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {

            // 2 is the invalidate bit; it falls inside mask 3, so the whole pass runs.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only variable id 191 is accepted; any other id returns false.
        if (191 == variableId) {

            setData((PlayerStats) variable);
        }
        else {

            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setData(PlayerStats stats) {

        // Stores into the base's mData, sets bit 1, notifies observers of property 191 and
        // schedules a rebind; the views change only when executeBindings runs.
        this.mData = stats;

        synchronized (this) {

            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(191);

        requestRebind();
    }
}
