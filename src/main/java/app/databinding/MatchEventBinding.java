/*
 * Binds one goal event into a row with a left and a right set of views, each holding a minute, a
 * player name and an assist line. setVariable stores the MatchEvent2.Goal in eventHolder and sets
 * bit 1. executeBindings builds the texts from the goal's minute, scorer and assisting player,
 * then uses the goal's TeamSide to decide each side's visibility. Both sides receive the same
 * texts; only the Booleans passed for their visibility differ.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.events.MatchEvent2;
import app.events.Player2;
import app.events.TeamSide;
import se.velrivik.pitch.utils.CompactNumberFormatter;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MatchEventBinding extends SixTextViewBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new goal and bit 4 a full invalidate. Bits 8 to 64 record the assist branch on
     * the local copy only.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Only the goal image is located by id, in slot 7. Slots 1 to 6 are the six text views
        // found through their layout tags, and slot 0 is the root.
        ids.put(R.id.goal, 7);
    }

    public MatchEventBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private MatchEventBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1],
                bindingComponent);
        AppCompatImageView goalImage = (AppCompatImageView) bindings[7];
        this.leftAssistView.setTag(null);
        this.rightAssistView.setTag(null);
        this.leftMinuteView.setTag(null);
        this.leftNameView.setTag(null);
        this.rightMinuteView.setTag(null);
        this.rightNameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MatchEvent2.Goal goal = this.eventHolder;
        TeamSide teamSide = null;
        boolean rightAssistGone = true;
        long goalDirty = dirtyFlags & 5L;
        boolean notAway;
        boolean notHome;
        String playerName;
        String rightMinuteText;
        String leftMinuteText;
        boolean noAssist;
        String rightAssistText;
        String leftAssistText;
        if (goalDirty != 0L) {
            Player2 player;
            int matchMinute;
            Player2 assistingPlayer;
            if (goal != null) {
                teamSide = goal.teamSide;
                player = goal.player;
                matchMinute = goal.matchMinute;
                assistingPlayer = goal.assistingPlayer;
            } else {
                assistingPlayer = null;
                player = null;
                matchMinute = 0;
            }
            // A null goal or a null teamSide leaves both notAway and notHome true. Home makes
            // notHome false, and Away makes notAway false.
            if (teamSide != TeamSide.Away) {
                notAway = true;
            } else {
                notAway = false;
            }
            if (teamSide != TeamSide.Home) {
                notHome = true;
            } else {
                notHome = false;
            }
            playerName = CompactNumberFormatter.getDisplayName(player);
            // Both minute texts are formatted from the same event_minutes string with the same
            // minute, so minute 45 fills both sides alike. A null goal formats minute 0.
            rightMinuteText = this.rightMinuteView.getResources().getString(R.string.event_minutes, Integer.valueOf(matchMinute));
            leftMinuteText = this.leftMinuteView.getResources().getString(R.string.event_minutes, Integer.valueOf(matchMinute));
            if (assistingPlayer == null) {
                noAssist = true;
            } else {
                noAssist = false;
            }
            // The assist name is computed even when there is no assisting player. In that case
            // noAssist, not the text, decides what the assist views get.
            String assistName = CompactNumberFormatter.getDisplayName(assistingPlayer);
            if (goalDirty != 0L) {
                long branchFlags;
                long assistFlags;
                if (noAssist) {
                    branchFlags = dirtyFlags | 16L;
                    assistFlags = 64L;
                } else {
                    branchFlags = dirtyFlags | 8L;
                    assistFlags = 32L;
                }
                dirtyFlags = branchFlags | assistFlags;
            }
            rightAssistText = this.rightAssistView.getResources().getString(R.string.assist, assistName);
            leftAssistText = this.leftAssistView.getResources().getString(R.string.assist, assistName);
        } else {
            leftAssistText = null;
            rightMinuteText = null;
            leftMinuteText = null;
            rightAssistText = null;
            playerName = null;
            noAssist = false;
            notHome = false;
            notAway = false;
        }

        long bindDirty = dirtyFlags & 5L;
        boolean leftAssistGone;
        if (bindDirty != 0L) {
            // The left assist gets true when there is no assist or the side is not Away; the right
            // assist gets true when there is no assist or the side is not Home. Example: a Home
            // goal with an assist gives left true and right false, and any goal without an assist
            // gives true to both.
            leftAssistGone = noAssist ? true : notAway;
            if (!noAssist) {
                rightAssistGone = notHome;
            }
        } else {
            leftAssistGone = false;
            rightAssistGone = false;
        }

        if (bindDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.leftAssistView, leftAssistText);
            ViewExtensionsKt.setGoneState(this.leftAssistView, leftAssistGone);
            TextViewBindings.setTextIfChanged(this.rightAssistView, rightAssistText);
            ViewExtensionsKt.setGoneState(this.rightAssistView, rightAssistGone);
            TextViewBindings.setTextIfChanged(this.leftMinuteView, leftMinuteText);
            // Name and minute views receive notAway on the left and notHome on the right, with
            // false as the third argument. A goal with no side therefore passes true to all four.
            ViewExtensionsKt.setVisibilityAnimated(this.leftMinuteView, notAway, false);
            TextViewBindings.setTextIfChanged(this.leftNameView, playerName);
            ViewExtensionsKt.setVisibilityAnimated(this.leftNameView, notAway, false);
            TextViewBindings.setTextIfChanged(this.rightMinuteView, rightMinuteText);
            ViewExtensionsKt.setVisibilityAnimated(this.rightMinuteView, notHome, false);
            TextViewBindings.setTextIfChanged(this.rightNameView, playerName);
            ViewExtensionsKt.setVisibilityAnimated(this.rightNameView, notHome, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable 87 takes the goal and sets bit 1; unknown ids return false.
        if (87 == variableId) {
            this.eventHolder = (MatchEvent2.Goal) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(87);
            this.requestRebind();
        } else {
            if (244 != variableId) {
                return false;
            }
            TeamSide teamSide = (TeamSide) variable;
        }
        return true;
    }
}
