/*
 * Binds a card event row. From one card it fills four text views: a minute and player name for the
 * home side and the same pair for the away side. Only the pair that matches the card's team is
 * shown. setVariable stores the card and requests a rebind, and executeBindings takes and clears
 * the dirty bits under the lock, then pushes all four texts and visibilities whenever the card bit
 * or the everything bit is set. No observable fields are tracked, so later changes inside a card
 * are not picked up until the card is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.events.MatchEvent2;
import app.events.Player2;
import app.events.TeamSide;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.utils.CompactNumberFormatter;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MatchEventItemBinding extends ItemTextBinding {

    /**
     * Gives the untagged guideline and red card image slots 5 and 6, after the five tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty-flag bits: 1 = card, 4 = everything.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.center_guideline, 5);
        sViewsWithIds.put(R.id.redCard, 6);
    }

    public MatchEventItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MatchEventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four text views come from tagged slots 3, 4, 2 and 1 in that order, which fixes
        // which field holds which column.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        Guideline centerGuideline = (Guideline) bindings[5];
        AppCompatImageView redCard = (AppCompatImageView) bindings[6];
        firstTextView.setTag(null);
        secondTextView.setTag(null);
        thirdTextView.setTag(null);
        fourthTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MatchEvent2.Card card = mListener;
        String homeMinute = null;
        TeamSide teamSide = null;
        // Mask 5 is bits 1 and 4, the card and everything; nothing else in this binding sets a
        // bit.
        long changedFlags = dirtyFlags & 5L;
        boolean notAway;
        boolean notHome;
        String awayMinute;
        String playerName;
        if (changedFlags != 0L) {
            Player2 player;
            int matchMinute;
            if (card != null) {
                teamSide = card.teamSide;
                player = card.player;
                matchMinute = card.matchMinute;
            } else {
                player = null;
                matchMinute = 0;
            }
            // For a Home card, notAway is true and notHome is false, so the first two views show
            // and the last two hide. A null card leaves teamSide null, which makes both true and
            // shows all four with minute 0.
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
            // Both minutes format the same matchMinute with the same string, each through its own
            // view's resources.
            awayMinute = thirdTextView.getResources().getString(R.string.event_minutes, Integer.valueOf(matchMinute));
            homeMinute = firstTextView.getResources().getString(R.string.event_minutes, Integer.valueOf(matchMinute));
        } else {
            playerName = null;
            awayMinute = null;
            notAway = false;
            notHome = false;
        }
        if (changedFlags != 0L) {
            // When changedFlags is 0 no setter runs, so the null defaults above are never applied
            // to the views.
            TextViewBindings.setTextIfChanged(firstTextView, homeMinute);
            ViewExtensionsKt.setVisibilityAnimated(firstTextView, notAway, false);
            TextViewBindings.setTextIfChanged(secondTextView, playerName);
            ViewExtensionsKt.setVisibilityAnimated(secondTextView, notAway, false);
            TextViewBindings.setTextIfChanged(thirdTextView, awayMinute);
            ViewExtensionsKt.setVisibilityAnimated(thirdTextView, notHome, false);
            TextViewBindings.setTextIfChanged(fourthTextView, playerName);
            ViewExtensionsKt.setVisibilityAnimated(fourthTextView, notHome, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers nothing for observation.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 87 stores the card as mListener and sets bit 1. Id 244 also returns true, and any
        // other id returns false.
        if (87 == variableId) {
            mListener = (MatchEvent2.Card) value;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else {
            if (244 != variableId) {
                return false;
            }
            TeamSide teamSide = (TeamSide) value;
        }
        return true;
    }
}
