/*
 * Binds a substitution event to six text views inherited from EventBaseBinding, in two groups of
 * three. setVariable stores the event for id 87 and sets bit 0x1; invalidateAll sets 0x4, and
 * executeBindings rewrites everything when either bit is set. Each group gets the match minute and
 * the two players' display names. The first group is shown unless the side is Away, and the second
 * unless it is Home.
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

public final class SubstitutionBinding extends EventBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // pending change bits; -1 marks everything as changed
    public long dirtyFlags = -1L;

    static {
        // The substitution icon is found by id into slot 7; slots 0 to 6 are tagged views.
        VIEW_IDS.put(R.id.substitution, 7);
    }

    public SubstitutionBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SubstitutionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The six text views are passed from slots 4, 5, 6, 3, 2 and 1, and that order decides
        // which view receives which value in executeBindings.
        super(root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], bindingComponent);
        AppCompatImageView substitutionView = (AppCompatImageView) bindings[7];
        this.nameView.setTag(null);
        this.homeNameView.setTag(null);
        this.minutesView.setTag(null);
        this.awayNameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.yellowCardView.setTag(null);
        this.redCardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 87 stores the event and marks 0x1; any id other than 87 and 244 returns false.
        if (87 == variableId) {
            this.event = (MatchEvent2.Substitution) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            super.requestRebind();
        }
        else {
            if (244 != variableId) {
                return false;
            }
            TeamSide teamSide = (TeamSide) variable;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x5 mask, so a full invalidate rewrites all six views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing triggers a field change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MatchEvent2.Substitution event = this.event;
        String nameViewResourcesGetStringEventMinutesEventMatchMinute = null;
        TeamSide teamSide = null;
        // Mask 0x5 covers a changed event or a full invalidate.
        long eventDirty = dirtyFlags & 0x5L;
        boolean teamSideNotAway;
        String eventPlayerOutNameOrShirtNumber;
        String awayNameViewResourcesGetStringEventMinutesEventMatchMinute;
        String eventPlayerInNameOrShirtNumber;
        boolean teamSideNotHome;
        if (eventDirty != 0) {
            Player2 eventPlayerOut;
            int eventMatchMinute;
            Player2 eventPlayerIn;
            // A null event gives minute 0, null players and a null side.
            if (event != null) {
                // read event.teamSide
                teamSide = event.teamSide;
                // read event.playerOut
                eventPlayerOut = event.playerOut;
                // read event.matchMinute
                eventMatchMinute = event.matchMinute;
                // read event.playerIn
                eventPlayerIn = event.playerIn;
            } else {
                eventPlayerOut = null;
                eventPlayerIn = null;
                eventMatchMinute = 0;
            }

            // read event.teamSide != TeamSide.Away
            teamSideNotAway = (teamSide) != (TeamSide.Away);
            // read event.teamSide != TeamSide.Home
            teamSideNotHome = (teamSide) != (TeamSide.Home);
            // read CompactNumberFormatter.getDisplayName(eventPlayerOut)
            eventPlayerOutNameOrShirtNumber = CompactNumberFormatter.getDisplayName(eventPlayerOut);
            // read awayNameView.getResources().getString(R.string.event_minutes, eventMatchMinute)
            awayNameViewResourcesGetStringEventMinutesEventMatchMinute = awayNameView.getResources().getString(R.string.event_minutes, eventMatchMinute);
            // read nameView.getResources().getString(R.string.event_minutes, eventMatchMinute)
            nameViewResourcesGetStringEventMinutesEventMatchMinute = nameView.getResources().getString(R.string.event_minutes, eventMatchMinute);
            // read CompactNumberFormatter.getDisplayName(eventPlayerIn)
            eventPlayerInNameOrShirtNumber = CompactNumberFormatter.getDisplayName(eventPlayerIn);
        } else {
            // These defaults are never written, because the view block below tests the same
            // eventDirty value.
            eventPlayerOutNameOrShirtNumber = null;
            eventPlayerInNameOrShirtNumber = null;
            awayNameViewResourcesGetStringEventMinutesEventMatchMinute = null;
            teamSideNotHome = false;
            teamSideNotAway = false;
        }
        // Example: side Home makes teamSideNotAway true and teamSideNotHome false, so nameView,
        // homeNameView and minutesView show and the other three hide. Away reverses this, and a
        // null side shows all six.
        if (eventDirty != 0) {
            TextViewBindings.setTextIfChanged(this.nameView, nameViewResourcesGetStringEventMinutesEventMatchMinute);
            ViewExtensionsKt.setVisibilityAnimated(this.nameView, teamSideNotAway, false);
            // The first group writes minute, incoming player, outgoing player; the second writes
            // minute, outgoing, incoming, so the player order is mirrored between the groups.
            TextViewBindings.setTextIfChanged(this.homeNameView, eventPlayerInNameOrShirtNumber);
            ViewExtensionsKt.setVisibilityAnimated(this.homeNameView, teamSideNotAway, false);
            TextViewBindings.setTextIfChanged(this.minutesView, eventPlayerOutNameOrShirtNumber);
            ViewExtensionsKt.setVisibilityAnimated(this.minutesView, teamSideNotAway, false);
            // This minute string was built from awayNameView's own resources with the same format
            // and minute as the one given to nameView.
            TextViewBindings.setTextIfChanged(this.awayNameView, awayNameViewResourcesGetStringEventMinutesEventMatchMinute);
            ViewExtensionsKt.setVisibilityAnimated(this.awayNameView, teamSideNotHome, false);
            TextViewBindings.setTextIfChanged(this.yellowCardView, eventPlayerOutNameOrShirtNumber);
            ViewExtensionsKt.setVisibilityAnimated(this.yellowCardView, teamSideNotHome, false);
            TextViewBindings.setTextIfChanged(this.redCardView, eventPlayerInNameOrShirtNumber);
            ViewExtensionsKt.setVisibilityAnimated(this.redCardView, teamSideNotHome, false);
        }
    }
}
