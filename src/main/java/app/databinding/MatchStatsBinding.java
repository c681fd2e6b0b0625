/*
 * Fills a match statistics screen made of eight included stat-row bindings. A full pass gives each
 * row its label and stat type. The helper supplies the view model, whose statistics, stat progress
 * and total-shots LiveData fill the rows with values. mDirtyFlags records which inputs changed.
 * executeBindings reads only those sources, pushes their values into the rows, then runs each
 * row's own pending bindings in the same pass. Invalidation, pending checks and the lifecycle
 * owner are forwarded to all eight rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.comments.MatchStatsFragment;
import app.events.Statistics;
import app.match.MatchDetailViewModel2;
import se.velrivik.pitch.model.entities.statssdk.MatchStatProgress;
import se.velrivik.pitch.model.entities.statssdk.MatchStatProgressItem;
import se.velrivik.pitch.model.entities.statssdk.MatchStatType;

public final class MatchStatsBinding extends FragmentLayoutBinding {
    /**
     * Describes the eight includes of the same row layout, nested inside the view in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located only by resource id, in slots 10 and 11; nothing in executeBindings binds a
     * value to them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit n marks a change in local field n (0 to 10); 0x800 is the helper variable and 0x2000 a
     * full rebind. Access is guarded by synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Each of the three parallel arrays has one entry per include: the layout name, its slot
        // in the mapped array (2 to 9) and its layout resource.
        final String[] array = new String[8];
        final int[] array2 = new int[8];
        final int[] array3 = new int[8];
        array[0] = "item_match_stats";
        array2[0] = 2;
        array3[0] = R.layout.item_match_stats;
        array[1] = "item_match_stats";
        array2[1] = 3;
        array3[1] = R.layout.item_match_stats;
        array[2] = "item_match_stats";
        array2[2] = 4;
        array3[2] = R.layout.item_match_stats;
        array[3] = "item_match_stats";
        array2[3] = 5;
        array3[3] = R.layout.item_match_stats;
        array[4] = "item_match_stats";
        array2[4] = 6;
        array3[4] = R.layout.item_match_stats;
        array[5] = "item_match_stats";
        array2[5] = 7;
        array3[5] = R.layout.item_match_stats;
        array[6] = "item_match_stats";
        array2[6] = 8;
        array3[6] = R.layout.item_match_stats;
        array[7] = "item_match_stats";
        array2[7] = 9;
        array3[7] = R.layout.item_match_stats;
        (sIncludes = new ViewDataBinding.IncludedLayouts(12)).setIncludes(1, array, array2, array3);
        (sViewsWithIds = new SparseIntArray()).put(com.facebook.stetho.R.id.title, 10);
        MatchStatsBinding.sViewsWithIds.put(R.id.poweredByForzaFootball, 11);
    }

    public MatchStatsBinding(final View view, final DataBindingComponent component) {
        // Passing sIncludes makes mapBindings create a child binding for each included row in
        // slots 2 to 9, next to the plain views.
        this(view, component, ViewDataBinding.mapBindings(component, view, 12, MatchStatsBinding.sIncludes, MatchStatsBinding.sViewsWithIds));
    }

    // The bound views have to be mapped before the super constructor runs
    private MatchStatsBinding(final View view, final DataBindingComponent component, final Object[] v) {
        // The row bindings from slots 2 to 9 and the header container from slot 1 are handed to
        // the parent in the order its constructor declares.
        super(component, view, (MatchStatProgressBinding)v[5], (MatchStatProgressBinding)v[6], (MatchStatProgressBinding)v[7], (MatchStatProgressBinding)v[2], (MatchStatProgressBinding)v[9], (MatchStatProgressBinding)v[3], (MatchStatProgressBinding)v[4], (LinearLayoutCompat)v[1], (MatchStatProgressBinding)v[8]);
        this.mDirtyFlags = -1L;
        // setContainedBinding links each row to this binding as its parent, so a row's rebind
        // request is routed through this binding's pass.
        if (this.primaryView != null) {
            setContainedBinding(this.primaryView);
        }
        if (this.secondaryView != null) {
            setContainedBinding(this.secondaryView);
        }
        ((NestedScrollView)v[0]).setTag((Object)null);
        if (this.tertiaryView != null) {
            setContainedBinding(this.tertiaryView);
        }
        if (this.quaternaryView != null) {
            setContainedBinding(this.quaternaryView);
        }
        if (this.quinaryView != null) {
            setContainedBinding(this.quinaryView);
        }
        if (this.senaryView != null) {
            setContainedBinding(this.senaryView);
        }
        if (this.septenaryView != null) {
            setContainedBinding(this.septenaryView);
        }
        this.headerLayout.setTag((Object)null);
        if (this.footerView != null) {
            setContainedBinding(this.footerView);
        }
        view.setTag(R.id.dataBinding, (Object)this);
        // Starts the first full pass, which sets labels and stat types before any values arrive.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The helper is read once into a local, so the view model lookups below all use the same
        // helper.
        final MatchStatsFragment helper = this.helper;
        MatchStatProgressItem corners;
        List<Integer> throwIns;
        List<Integer> cornerKicks;
        List<Integer> shotsOnGoalValues;
        List<Integer> offsides;
        List<Integer> ballPossession;
        List list;
        MatchStatProgressItem possession;
        List<Integer> goalkeeperSaves;
        List<Integer> freeKicks;
        MatchStatProgressItem shotsOnGoal;
        MatchStatProgressItem shots;
        // The labeled blocks let a branch that found its data break out past the lines that reset
        // the same locals to null.
        statsBlock: {
            // 0x2E80 combines all three source masks; with none of those bits set, every local is
            // null and the view calls below are skipped.
            if ((0x2E80L & mDirtyFlags) != 0x0L) {
                MatchDetailViewModel2 matchDetailViewModel2;
                if (helper != null) {
                    matchDetailViewModel2 = helper.getViewModel();
                }
                else {
                    matchDetailViewModel2 = null;
                }
                if ((mDirtyFlags & 0x2880L) != 0x0L) {
                    final LiveData liveData = (matchDetailViewModel2 != null) ? matchDetailViewModel2.totalShots : null;
                    // Observes total shots under slot 7; its emissions reach onFieldChange with n
                    // == 7.
                    this.updateLiveDataRegistration(7, liveData);
                    if (liveData != null) {
                        list = (List)liveData.getValue();
                    }
                    else {
                        list = null;
                    }
                }
                else {
                    list = null;
                }
                progressBlock: {
                    // A missing view model, LiveData or value falls through to the null
                    // assignments after this if.
                    if ((mDirtyFlags & 0x2A00L) != 0x0L) {
                        final LiveData liveData2 = (matchDetailViewModel2 != null) ? matchDetailViewModel2.statProgress : null;
                        this.updateLiveDataRegistration(9, liveData2);
                        MatchStatProgress value;
                        if (liveData2 != null) {
                            value = (MatchStatProgress)liveData2.getValue();
                        }
                        else {
                            value = null;
                        }
                        if (value != null) {
                            shots = value.getShots();
                            shotsOnGoal = value.getShotsOnGoal();
                            possession = value.getPossession();
                            corners = value.getCorners();
                            // All four progress items are set, so the resets below are skipped.
                            break progressBlock;
                        }
                    }
                    // Reached when the progress bits are clear or no progress value exists; each
                    // of the four items becomes null.
                    corners = null;
                    shots = null;
                    shotsOnGoal = null;
                    possession = null;
                }
                if ((mDirtyFlags & 0x2C00L) != 0x0L) {
                    final LiveData liveData3 = (matchDetailViewModel2 != null) ? matchDetailViewModel2.statistics : null;
                    // Observes the statistics LiveData under slot 10.
                    this.updateLiveDataRegistration(10, liveData3);
                    Statistics value2;
                    if (liveData3 != null) {
                        value2 = (Statistics)liveData3.getValue();
                    }
                    else {
                        value2 = null;
                    }
                    if (value2 != null) {
                        freeKicks = value2.freeKicks;
                        throwIns = value2.throwIns;
                        cornerKicks = value2.cornerKicks;
                        shotsOnGoalValues = value2.shotsOnGoal;
                        offsides = value2.offsides;
                        ballPossession = value2.ballPossession;
                        goalkeeperSaves = value2.goalkeeperSaves;
                        // Leaves the outer block so the seven lists keep the values just read.
                        break statsBlock;
                    }
                }
                // Reached when the statistics bits are clear or there is no Statistics value; this
                // also runs when only total shots or progress changed, and those nulls are not
                // applied because the statistics setters check 0x2C00.
                freeKicks = null;
                goalkeeperSaves = null;
                ballPossession = null;
                throwIns = null;
                cornerKicks = null;
                shotsOnGoalValues = null;
                offsides = null;
            }
            else {
                // No source bit and no helper bit is set, so every value stays null; the setters
                // below are skipped for the same reason.
                freeKicks = null;
                goalkeeperSaves = null;
                corners = null;
                ballPossession = null;
                possession = null;
                throwIns = null;
                cornerKicks = null;
                shotsOnGoalValues = null;
                offsides = null;
                shotsOnGoal = null;
                shots = null;
                list = null;
            }
        }
        // Labels come from string resources and are set only on a full pass. Possession uses
        // PERCENTAGE; the other seven rows use INTEGER.
        if ((mDirtyFlags & 0x2000L) != 0x0L) {
            final String string = getRoot().getResources().getString(R.string.corners);
            final String string2 = getRoot().getResources().getString(R.string.free_kicks);
            final String string3 = getRoot().getResources().getString(R.string.offsides);
            final String string4 = getRoot().getResources().getString(R.string.possession);
            final String string5 = getRoot().getResources().getString(R.string.saves);
            final String string6 = getRoot().getResources().getString(R.string.shots);
            final String string7 = getRoot().getResources().getString(R.string.shots_on_goal);
            final String string8 = getRoot().getResources().getString(R.string.throw_ins);
            this.primaryView.setLabel(string);
            this.primaryView.setStatType(MatchStatType.INTEGER);
            this.secondaryView.setLabel(string2);
            this.secondaryView.setStatType(MatchStatType.INTEGER);
            this.tertiaryView.setLabel(string3);
            this.tertiaryView.setStatType(MatchStatType.INTEGER);
            this.quaternaryView.setLabel(string4);
            this.quaternaryView.setStatType(MatchStatType.PERCENTAGE);
            this.quinaryView.setLabel(string5);
            this.quinaryView.setStatType(MatchStatType.INTEGER);
            this.senaryView.setLabel(string6);
            this.senaryView.setStatType(MatchStatType.INTEGER);
            this.septenaryView.setLabel(string7);
            this.septenaryView.setStatType(MatchStatType.INTEGER);
            this.footerView.setLabel(string8);
            this.footerView.setStatType(MatchStatType.INTEGER);
        }
        if ((mDirtyFlags & 0x2C00L) != 0x0L) {
            // senaryView is missing from this group: its values come from total shots under
            // 0x2880.
            this.primaryView.setProgressValues(cornerKicks);
            this.secondaryView.setProgressValues(freeKicks);
            this.tertiaryView.setProgressValues(offsides);
            this.quaternaryView.setProgressValues(ballPossession);
            this.quinaryView.setProgressValues(goalkeeperSaves);
            this.septenaryView.setProgressValues(shotsOnGoalValues);
            this.footerView.setProgressValues(throwIns);
        }
        if ((mDirtyFlags & 0x2A00L) != 0x0L) {
            // Only four rows get a progress item; the other four rows keep whatever they had.
            this.primaryView.setProgressItem(corners);
            this.quaternaryView.setProgressItem(possession);
            this.senaryView.setProgressItem(shots);
            this.septenaryView.setProgressItem(shotsOnGoal);
        }
        if ((mDirtyFlags & 0x2880L) != 0x0L) {
            this.senaryView.setProgressValues(list);
        }
        // Runs every row's pending bindings now, so the values just set appear in the same frame
        // as this pass.
        executeBindingsOn(this.quaternaryView);
        executeBindingsOn(this.senaryView);
        executeBindingsOn(this.septenaryView);
        executeBindingsOn(this.primaryView);
        executeBindingsOn(this.secondaryView);
        executeBindingsOn(this.tertiaryView);
        executeBindingsOn(this.footerView);
        executeBindingsOn(this.quinaryView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.quaternaryView.hasPendingBindings()) {
            return true;
        }
        if (this.senaryView.hasPendingBindings()) {
            return true;
        }
        if (this.septenaryView.hasPendingBindings()) {
            return true;
        }
        if (this.primaryView.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryView.hasPendingBindings()) {
            return true;
        }
        if (this.tertiaryView.hasPendingBindings()) {
            return true;
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.quinaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        this.quaternaryView.invalidateAll();
        this.senaryView.invalidateAll();
        this.septenaryView.invalidateAll();
        this.primaryView.invalidateAll();
        this.secondaryView.invalidateAll();
        this.tertiaryView.invalidateAll();
        this.footerView.invalidateAll();
        this.quinaryView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 10: {
                return this.onChangeItem10Value(n2);
            }
            case 9: {
                return this.onChangeItem9Value(n2);
            }
            case 8: {
                return this.onChangeItem8Value(n2);
            }
            case 7: {
                return this.onChangeItem7Value(n2);
            }
            case 6: {
                return this.onChangeItem6Value(n2);
            }
            case 5: {
                return this.onChangeItem5Value(n2);
            }
            case 4: {
                return this.onChangeItem4Value(n2);
            }
            case 3: {
                return this.onChangeItem3Value(n2);
            }
            case 2: {
                return this.onChangeItem2Value(n2);
            }
            case 1: {
                return this.onChangeItem1Value(n2);
            }
            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.quaternaryView.setLifecycleOwner(owner);
        this.senaryView.setLifecycleOwner(owner);
        this.septenaryView.setLifecycleOwner(owner);
        this.primaryView.setLifecycleOwner(owner);
        this.secondaryView.setLifecycleOwner(owner);
        this.tertiaryView.setLifecycleOwner(owner);
        this.footerView.setLifecycleOwner(owner);
        this.quinaryView.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (61 == n) {
            this.helper = (MatchStatsFragment)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            this.notifyPropertyChanged(61);
            this.requestRebind();
            return true;
        }
        if (244 != n) {
            return false;
        }
        return true;
    }

    public final boolean onChangeItem5Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Statistics emissions set 0x400, which selects mask 0x2C00 and refreshes the seven rows fed
     * from Statistics.
     */
    public final boolean onChangeItem10Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stat progress emissions set 0x200, which selects mask 0x2A00 and refreshes the four progress
     * items.
     */
    public final boolean onChangeItem9Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Total-shots emissions set 0x80, which selects mask 0x2880.
     */
    public final boolean onChangeItem7Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItem3Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItem8Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItem4Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItem2Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItem6Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItem1Value(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
