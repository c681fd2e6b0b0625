/*
 * Declares the view references and fragment variable for a tab layout holding a TabLayout, a
 * ViewPager and a ViewPager2, reserving two observable field slots for the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.collectid.CollectIdScannedFragment;

public abstract class CollectIdTabsBinding extends ViewDataBinding {

    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager2;
    public CollectIdScannedFragment fragment;

    public CollectIdTabsBinding(Object bindingComponent, View root, ViewPager viewPager, TabLayout tabLayout, ViewPager2 viewPager2) {
        // The last argument reserves two local observable slots in ViewDataBinding.
        super(bindingComponent, root, 2);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }
}
