/*
 * Base binding that pairs a TabLayout with a RecyclerView and holds a GenderTabFragment as its
 * viewModel variable; the constructor stores both views and tells ViewDataBinding to track two
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.team.binding.GenderTabFragment;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public GenderTabFragment viewModel;

    public TabbedListBinding(final Object o, final View view, final TabLayout tabLayout, final RecyclerView recyclerView) {
        super(o, view, 2);
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }
}
