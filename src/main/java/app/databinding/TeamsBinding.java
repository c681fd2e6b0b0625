/*
 * Binding for a teams screen built around a pager and a tab layout, with an included toolbar
 * layout that has its own binding. The constructor maps five slots, including the include,
 * registers the included binding as contained, and invalidates both. setVariable stores the
 * TeamsFragment under bit 2 and invalidateAll sets bit 4. executeBindings passes the fragment down
 * to the included binding, decides from the flavor's branch list whether the tab layout is gone,
 * and always runs the included binding's pass. Pending state, invalidation and the lifecycle owner
 * are forwarded to the include as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.ajansnaber.goztepe.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.config.AppSettings;
import app.config.Sport;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TeamsBinding extends TeamsFragmentBinding3 {

    /**
     * Five slots, matching the count given to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray VIEW_INDEXES;

    public long dirtyFlags = -1L;

    static {

        String[] layouts = {"include_toolbar_teams"};

        // The include sits inside the view at slot 1, and its binding lands in slot 3.
        INCLUDES.setIncludes(1, layouts, new int[]{3}, new int[]{R.layout.include_toolbar_teams});

        VIEW_INDEXES = new SparseIntArray();

        // The pager is found by id at slot 4; the tab layout at slot 2 is found without this map.
        VIEW_INDEXES.put(R.id.pager, 4);
    }

    public TeamsBinding(View _root, DataBindingComponent _bindingComponent) {

        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, INCLUDES, VIEW_INDEXES));
    }

    // Views are mapped once so the included binding is created only once.
    private TeamsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {

        super(_bindingComponent, _root,

                (ConstraintLayout) bindings[1],

                (TeamsFragmentBinding) bindings[3],
                (ViewPager) bindings[4],
                (TabLayout) bindings[2]);

        rootLayout.setTag(null);

        ViewDataBinding viewPagerAdapter = toolbar;

        // Registers this binding as the containing binding of the include.
        if (viewPagerAdapter != null)

            setContainedBinding(viewPagerAdapter);

        ((LinearLayout) bindings[0]).setTag(null);

        tabLayout.setTag(null);

        _root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        boolean constantTeamSingleLeague = false;

        AppSettings.TeamTabFeatures tryGetInstanceGetTeamTabFeatures = null;
        List<Sport> getBranches = null;
        int getBranchesGetSize2 = 0;
        boolean getBranchesGetSizeEquals1 = false;
        TeamsFragment teamsFragmentVar = null;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bits: 1 the include reported a change, 2 fragment set, 4 full invalidate; mask 6
        // re-sends the fragment.
        long dirtyFlagsAndMethods = dirtyFlags & 6L;

        if (dirtyFlagsAndMethods != 0) {

            teamsFragmentVar = teamsFragment;
        }

        // Mask 4 is the invalidate bit alone, so the branch check runs on the first pass and after
        // invalidateAll, not when the fragment changes.
        long dirtyFlagsAndConstantTeamSingleLeague = dirtyFlags & 4L;

        if (dirtyFlagsAndConstantTeamSingleLeague != 0) {

            tryGetInstanceGetTeamTabFeatures = AppFlavor.INSTANCE.getInstance().getTeamTabFeatures();

            if (tryGetInstanceGetTeamTabFeatures != null)

                getBranches = tryGetInstanceGetTeamTabFeatures.branches;

            // A null features object or a null list counts as zero branches; exactly one branch
            // makes the flag true, so one sport gives true and zero or two give false.
            getBranchesGetSize2 = getBranches != null ? getBranches.size() : 0;

            if (getBranchesGetSize2 == 1)

                getBranchesGetSizeEquals1 = true;

            if (dirtyFlagsAndConstantTeamSingleLeague != 0)

                constantTeamSingleLeague = getBranchesGetSizeEquals1;
        }

        if (dirtyFlagsAndMethods != 0)

            this.toolbar.setFragment(teamsFragmentVar);

        // setGoneState receives true only for a single branch.
        if (dirtyFlagsAndConstantTeamSingleLeague != 0)

            ViewExtensionsKt.setGoneState(tabLayout, constantTeamSingleLeague);

        // Runs on every pass so the include applies its own pending changes, such as the fragment
        // set just above.
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0)

                return true;
        }

        // Pending if either this binding or the included one has work.
        if (toolbar.hasPendingBindings())

            return true;

        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 4L;
        }

        // The include is invalidated too, so a full rebind covers its views.
        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {

        boolean dirtyChanged = false;

        // Only local field 0, the included binding, is handled, and only fieldId 0 sets bit 1.
        if (localFieldId != 0)

            return false;

        TeamsFragmentBinding toolbarBinding = (TeamsFragmentBinding) objectField;

        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 0x01L;

                dirtyChanged = true;
            }
        }

        return dirtyChanged;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);

        // Forwarded so the include observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Variable 61 carries the fragment; bit 2 falls only in mask 6, so only the include's
        // fragment is updated.
        if (61 == variableId) {

            this.teamsFragment = (TeamsFragment) variable;

            synchronized (this) {

                this.dirtyFlags |= 0x02L;
            }

            notifyPropertyChanged(61);

            requestRebind();
        }
        else {

            variableSet = false;
        }

        return variableSet;
    }
}
