/*
 * Abstract binding for the teams screen that holds the root layout, the included toolbar binding,
 * the view pager, the tab layout and a fragment variable.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.team.TeamsFragment;

public abstract class TeamsFragmentBinding3 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TeamsFragmentBinding toolbar;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public TeamsFragment teamsFragment;

    public TeamsFragmentBinding3(Object obj, View view, ConstraintLayout constraintLayout, TeamsFragmentBinding toolbarTeamsBinding, ViewPager viewPager, TabLayout tabLayout) {
        // The 1 is the number of local observed field slots that ViewDataBinding reserves for this
        // binding.
        super(obj, view, 1);
        this.rootLayout = constraintLayout;
        this.toolbar = toolbarTeamsBinding;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
