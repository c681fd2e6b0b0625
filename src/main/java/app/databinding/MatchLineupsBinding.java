/*
 * Fills the match-lineups layout from two plain variables: the lineup fragment, which supplies
 * home and away list binders, and MatchLineupData, which supplies formations, team names and
 * substitution lists. The values are pushed into four included bindings, two formation headers and
 * two substitution lists, and executeBindingsOn then runs those children in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to all four children
 * so parent and children stay in step. Nothing is observed, so a change reaches the views only
 * through the two setters or setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ItemBinding;
import app.comments.MatchLineupsFragment;

import com.ajansnaber.goztepe.R;

import java.util.List;

import se.velrivik.pitch.model.entities.match.MatchLineupData;
import se.velrivik.pitch.model.entities.match.SubstitutionModel;
import se.velrivik.pitch.model.entities.match.TeamLineupData;
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Binds through four included bindings. Dirty bits are 0x1 lineup state, 0x2 lineup data and 0x4,
 * the full rebind set by invalidateAll().
 */
public final class MatchLineupsBinding extends LineupFieldBinding
{
    /**
     * Records which included layouts sit under which parent: slot 1 holds the two formation
     * headers (slots 5 and 6), and slot 2 holds the two substitution lists (slots 7 and 8).
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The two field views have no binding tag and are found by id: the home team lineup at slot 9
     * and the away team lineup at slot 10.
     */
    public static final SparseIntArray viewIdToIndex;
    public final TitleSubtitleBinding awayFormation;
    /**
     * Shown only when the data reports unused substitutions.
     */
    public final View unusedSubstitutionsDivider;
    public final SubstitutionListBinding unusedSubstitutions;
    public final TitleSubtitleBinding homeFormation;
    /**
     * Shown only when the data reports used substitutions.
     */
    public final View usedSubstitutionsDivider;
    public final SubstitutionListBinding usedSubstitutions;
    public long dirtyFlags;
    
    static {
        // Eleven slots, the same count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        MatchLineupsBinding.sIncludes.setIncludes(1, new String[] { "item_s11_formation", "item_s11_formation" }, new int[] { 5, 6 }, new int[] { R.layout.item_s11_formation, R.layout.item_s11_formation });
        MatchLineupsBinding.sIncludes.setIncludes(2, new String[] { "layout_match_lineups_substitutions", "layout_match_lineups_substitutions" }, new int[] { 7, 8 }, new int[] { R.layout.layout_match_lineups_substitutions, R.layout.layout_match_lineups_substitutions });
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIdToIndex = sparseIntArray).put(R.id.homeTeamLineup, 9);
        MatchLineupsBinding.viewIdToIndex.put(R.id.awayTeamLineup, 10);
    }
    
    public MatchLineupsBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, MatchLineupsBinding.sIncludes, MatchLineupsBinding.viewIdToIndex));
    }

    private MatchLineupsBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass gets slot 10 (the away field view) first and slot 9 (the home field view)
        // second.
        super(bindingComponent, view, (Starting11FieldView)bindings[10], (Starting11FieldView)bindings[9]);
        // Sets all bits until invalidateAll() narrows them to 0x4 at the end of construction.
        this.dirtyFlags = -1L;
        ((NestedScrollView)bindings[0]).setTag((Object)null);
        ((LinearLayoutCompat)bindings[1]).setTag((Object)null);
        // setContainedBinding links each non-null child binding to this parent binding.
        this.homeFormation = (TitleSubtitleBinding)bindings[5];
        if (this.homeFormation != null) {
            setContainedBinding(this.homeFormation);
        }
        this.awayFormation = (TitleSubtitleBinding)bindings[6];
        if (this.awayFormation != null) {
            setContainedBinding(this.awayFormation);
        }
        ((LinearLayoutCompat)bindings[2]).setTag((Object)null);
        this.usedSubstitutions = (SubstitutionListBinding)bindings[7];
        if (this.usedSubstitutions != null) {
            setContainedBinding(this.usedSubstitutions);
        }
        this.unusedSubstitutions = (SubstitutionListBinding)bindings[8];
        if (this.unusedSubstitutions != null) {
            setContainedBinding(this.unusedSubstitutions);
        }
        (this.usedSubstitutionsDivider = (View)bindings[3]).setTag((Object)null);
        (this.unusedSubstitutionsDivider = (View)bindings[4]).setTag((Object)null);
        // Stores the binding on the root view under R.id.dataBinding so the binding can be looked
        // up from that view.
        view.setTag(R.id.dataBinding, (Object)this);
        // Called last so the four child fields are set before invalidateAll forwards to them.
        this.invalidateAll();
    }
    
    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MatchLineupsFragment lineupState = this.lineupState;
        final MatchLineupData matchLineupData = this.matchLineupData;
        String homeFormationText = null;
        // Lineup-state bit or full-rebind bit.
        final long stateDirty = 0x5L & dirty;
        ItemBinding awayBinder;
        ItemBinding homeBinder;
        // Binders are fetched only when the fragment is set. Otherwise both stay null, and null is
        // what gets pushed to the lists.
        if (stateDirty != 0x0L && lineupState != null) {
            awayBinder = (ItemBinding)lineupState.getAwayLineupsBinder();
            homeBinder = (ItemBinding)lineupState.getHomeLineupsBinder();
        }
        else {
            homeBinder = null;
            awayBinder = null;
        }
        // Both flags start false, so missing data hides both dividers and marks both lists as not
        // loaded.
        boolean hasUsedSubsData = false;
        boolean hasUnusedSubsData = false;
        // Lineup-data bit or full-rebind bit.
        final long dataDirty = 0x6L & dirty;
        List<SubstitutionModel> homeUsedSubs;
        List<SubstitutionModel> homeUnusedSubs;
        List<SubstitutionModel> awayUsedSubs;
        List<SubstitutionModel> awayUnusedSubs;
        String homeTeamName;
        String awayFormationText;
        String awayTeamName;
        if (dataDirty != 0x0L) {
            TeamLineupData home;
            TeamLineupData away;
            // With no data, both teams are null, so every title, subtitle and list becomes null.
            if (matchLineupData != null) {
                hasUnusedSubsData = matchLineupData.getHasUnusedSubsData();
                hasUsedSubsData = matchLineupData.getHasUsedSubsData();
                home = matchLineupData.getHome();
                away = matchLineupData.getAway();
            }
            else {
                away = null;
                home = null;
            }
            if (home != null) {
                homeUsedSubs = home.getUsedSubs();
                homeFormationText = home.getFormation();
                homeTeamName = home.getTeamName();
                homeUnusedSubs = home.getUnusedSubs();
            }
            else {
                homeUnusedSubs = null;
                homeUsedSubs = null;
                homeFormationText = null;
                homeTeamName = null;
            }
            if (away != null) {
                awayUsedSubs = away.getUsedSubs();
                awayFormationText = away.getFormation();
                awayUnusedSubs = away.getUnusedSubs();
                awayTeamName = away.getTeamName();
            }
            else {
                awayUnusedSubs = null;
                awayFormationText = null;
                awayTeamName = null;
                awayUsedSubs = null;
            }
        }
        else {
            homeUnusedSubs = null;
            homeUsedSubs = null;
            awayUnusedSubs = null;
            homeTeamName = null;
            awayFormationText = null;
            awayTeamName = null;
            awayUsedSubs = null;
        }
        // Example: setLineupData alone gives dirty 0x2, so dataDirty is 0x2 and stateDirty is 0.
        // Only this block runs, and the binders already set on the lists are kept.
        if (dataDirty != 0x0L) {
            this.homeFormation.setTitle(homeFormationText);
            this.homeFormation.setSubtitle(homeTeamName);
            this.awayFormation.setTitle(awayFormationText);
            this.awayFormation.setSubtitle(awayTeamName);
            this.usedSubstitutions.setAwaySubstitutions(awayUsedSubs);
            this.usedSubstitutions.setHomeSubstitutions(homeUsedSubs);
            this.usedSubstitutions.setIsLoaded(hasUsedSubsData);
            this.unusedSubstitutions.setAwaySubstitutions(awayUnusedSubs);
            this.unusedSubstitutions.setHomeSubstitutions(homeUnusedSubs);
            this.unusedSubstitutions.setIsLoaded(hasUnusedSubsData);
            ViewExtensionsKt.setVisible(this.usedSubstitutionsDivider, hasUsedSubsData);
            ViewExtensionsKt.setVisible(this.unusedSubstitutionsDivider, hasUnusedSubsData);
        }
        // The same binder pair goes to both lists, each receiving the home and away binders.
        if (stateDirty != 0x0L) {
            this.usedSubstitutions.setAwayTeam(awayBinder);
            this.usedSubstitutions.setHomeTeam(homeBinder);
            this.unusedSubstitutions.setAwayTeam(awayBinder);
            this.unusedSubstitutions.setHomeTeam(homeBinder);
        }
        // The labels come from string resources, not from variables, so they are set only on a
        // full rebind.
        if ((dirty & 0x4L) != 0x0L) {
            this.usedSubstitutions.setLabelText(getRoot().getResources().getString(R.string.used_substitutes));
            this.unusedSubstitutions.setLabelText(getRoot().getResources().getString(R.string.unused_substitutes));
        }
        // Runs the children now, so the values just pushed show up in this pass instead of waiting
        // for each child's own rebind.
        executeBindingsOn(this.homeFormation);
        executeBindingsOn(this.awayFormation);
        executeBindingsOn(this.usedSubstitutions);
        executeBindingsOn(this.unusedSubstitutions);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A dirty parent reports pending at once, without asking the children.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.homeFormation.hasPendingBindings()) {
            return true;
        }
        if (this.awayFormation.hasPendingBindings()) {
            return true;
        }
        if (this.usedSubstitutions.hasPendingBindings()) {
            return true;
        }
        return this.unusedSubstitutions.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in, then marks each child for a full rebind too.
            this.dirtyFlags = 4L;
        }
        this.homeFormation.invalidateAll();
        this.awayFormation.invalidateAll();
        this.usedSubstitutions.invalidateAll();
        this.unusedSubstitutions.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The children get the same owner so any LiveData inside them follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.homeFormation.setLifecycleOwner(lifecycleOwner);
        this.awayFormation.setLifecycleOwner(lifecycleOwner);
        this.usedSubstitutions.setLifecycleOwner(lifecycleOwner);
        this.unusedSubstitutions.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Id 61 sets the fragment and id 40 sets the lineup data. Any other id returns false.
        if (61 == variableId) {
            this.setLineupState((MatchLineupsFragment)variable);
            return true;
        }
        if (40 != variableId) {
            return false;
        }
        this.setLineupData((MatchLineupData)variable);
        return true;
    }
    
    @Override
    public final void setLineupData(final MatchLineupData matchLineupData) {
        this.matchLineupData = matchLineupData;
        synchronized (this) {
            // Bit 0x2 limits the next pass to the data-driven views.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(40);
        this.requestRebind();
    }
    
    @Override
    public final void setLineupState(final MatchLineupsFragment lineupState) {
        this.lineupState = lineupState;
        synchronized (this) {
            // Bit 0x1 limits the next pass to the list binders.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }
}
