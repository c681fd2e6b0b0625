/*
 * Shows one goal event in a two-sided match timeline row: the goal's minute, scorer name and score
 * are written to text views, and the team side decides which side's views are visible. Variable 87
 * stores the goal and marks flag 0x1, and invalidateAll marks flag 0x8. executeBindings takes and
 * clears the flags under the lock before writing. Any pass with either flag set recomputes and
 * rewrites every text and visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding2.TextViewBindings;
import app.events.MatchEvent2;
import app.events.Player2;
import app.events.TeamSide;
import app.match.MatchDetailViewModel2;
import se.velrivik.pitch.utils.CompactNumberFormatter;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MatchEventBinding2 extends InfoTextBinding {

    /**
     * Views without binding tags are found by id: the center guideline goes to slot 6.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.center_guideline, 6);
    }

    public long mDirtyFlags = -1L;

    public MatchEventBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root in 0, the five text views in 1 to 5 and the guideline in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private MatchEventBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3]);
        Guideline centerGuideline = (Guideline) bindings[6];
        this.dateView.setTag(null);
        this.footerView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit; together with the item bit it forms the 0x9
                // mask used in executeBindings.
                mDirtyFlags = 8;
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
        if (87 == variableId) {
            // Any non-null value that is not a MatchEvent2.Goal fails this cast with a
            // ClassCastException.
            this.handler = (MatchEvent2.Goal) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            super.requestRebind();
        }
        else if (227 == variableId) {
            // accepted but not used by this layout
            MatchDetailViewModel2 matchDetailViewModel = (MatchDetailViewModel2) variable;
        }
        else if (244 == variableId) {
            // accepted but not used by this layout
            TeamSide side = (TeamSide) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means bits set by a setter during
            // binding survive for the next pass.
            mDirtyFlags = 0;
        }
        MatchEvent2.Goal holder = this.handler;
        java.lang.String dateViewEventMinutes = null;
        boolean holderTeamSideAwayNot;
        boolean holderTeamSideHomeNot;
        java.lang.String holderPlayerDisplayName;
        java.lang.String priceViewEventMinutes;
        java.lang.String holderScoreText;

        if ((dirtyFlags & 0x9L) != 0) {
                TeamSide holderTeamSide;
                Player2 holderPlayer;
                // The minute feeds both minute strings through event_minutes, e.g. 23 for a goal
                // in minute 23; the two strings are equal and only their visibility differs.
                int holderMatchMinute;
                List<Integer> holderScore;

                if (holder != null) {
                    // read holder.teamSide
                    holderTeamSide = holder.teamSide;
                    // read holder.player
                    holderPlayer = holder.player;
                    // read holder.matchMinute
                    holderMatchMinute = holder.matchMinute;
                    // read holder.score
                    holderScore = holder.score;
                } else {
                    // With no goal the side is null, so both the not-Away and the not-Home tests
                    // are true and all four side views stay visible; the minute becomes 0.
                    holderTeamSide = null;
                    holderPlayer = null;
                    holderScore = null;
                    holderMatchMinute = 0;
                }

                // read holder.teamSide != TeamSide.Away
                holderTeamSideAwayNot = (holderTeamSide) != (TeamSide.Away);
                // read holder.teamSide != TeamSide.Home
                holderTeamSideHomeNot = (holderTeamSide) != (TeamSide.Home);

                // read CompactNumberFormatter.getDisplayName(holder.player)
                holderPlayerDisplayName = CompactNumberFormatter.getDisplayName(holderPlayer);
                // read priceView.getResources().getString(R.string.event_minutes,holder.matchMinute)
                priceViewEventMinutes = priceView.getResources().getString(R.string.event_minutes, Integer.valueOf(holderMatchMinute));
                // read dateView.getResources().getString(R.string.event_minutes,holder.matchMinute)
                dateViewEventMinutes = dateView.getResources().getString(R.string.event_minutes, Integer.valueOf(holderMatchMinute));

                Integer holderScore0 = null;
                Integer holderScore1;
                // A non-null score needs at least two entries or get(1) throws; a null score
                // passes null for both placeholders.
                if (holderScore != null) {
                    // read holder.score.get(0)
                    holderScore0 = holderScore.get(0);
                    // read holder.score.get(1)
                    holderScore1 = holderScore.get(1);
                } else {
                    holderScore1 = null;
                }

                // Example: score [2, 1] fills match_score_scheme with 2 and 1 for the title, which
                // is set on every pass and never hidden.
                holderScoreText = java.lang.String.format(titleView.getResources().getString(R.string.match_score_scheme, holderScore0, holderScore1));
        } else {
                holderPlayerDisplayName = null;
                holderScoreText = null;
                priceViewEventMinutes = null;
                holderTeamSideHomeNot = false;
                holderTeamSideAwayNot = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: a Home goal gives not-Away true and not-Home false, so dateView and
            // footerView show while priceView and subtitleView are hidden; an Away goal does the
            // reverse.
            TextViewBindings.setTextIfChanged(this.dateView, dateViewEventMinutes);
            ViewExtensionsKt.setVisibilityAnimated(this.dateView, holderTeamSideAwayNot, false);
            TextViewBindings.setTextIfChanged(this.footerView, holderPlayerDisplayName);
            ViewExtensionsKt.setVisibilityAnimated(this.footerView, holderTeamSideAwayNot, false);
            TextViewBindings.setTextIfChanged(this.priceView, priceViewEventMinutes);
            ViewExtensionsKt.setVisibilityAnimated(this.priceView, holderTeamSideHomeNot, false);
            TextViewBindings.setTextIfChanged(this.subtitleView, holderPlayerDisplayName);
            ViewExtensionsKt.setVisibilityAnimated(this.subtitleView, holderTeamSideHomeNot, false);
            TextViewBindings.setTextIfChanged(this.titleView, holderScoreText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): holder
        flag 3 (0x8L): null
    flag mapping end*/
}
