/*
 * Abstract data binding base for a shop screen layout: an app bar with toolbar and category tabs,
 * a background view, an included binding, a scroll view holding two RecyclerViews, and a
 * SwipeRefreshLayout, all exposed as public final fields set once by a subclass through the
 * constructor, plus a fragment variable typed ShopFragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.shop.ShopFragment;

/**
 * Holds the shop screen's views. premiumBanner is an included binding rather than a view, so its own
 * views are reached through it. fragment is not set here and stays null until assigned.
 */
public abstract class ShopFragmentBinding2 extends ViewDataBinding {
  public ShopFragment fragment;
  public final AppBarLayout appBar;
  public final TabLayout categoryTabs;
  public final View viewBackground;
  public final ToggleClickBinding premiumBanner;
  public final NestedScrollView scrollView;
  public final RecyclerView recyclerView;
  public final RecyclerView recyclerViewFeatured;
  public final SwipeRefreshLayout swipeRefresh;
  public final Toolbar toolbar;

  public ShopFragmentBinding2(Object _bindingComponent, View _root,
      AppBarLayout appBar, TabLayout tabLayout, View viewBackground, ToggleClickBinding emptyLayout,
      NestedScrollView scrollView, RecyclerView recyclerView, RecyclerView recyclerViewFeatured,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    // The 17 is the local field count for ViewDataBinding, so a subclass may register observable
    // slots with ids 0 to 16; premiumBanner takes the value passed as emptyLayout.
    super(_bindingComponent, _root, 17);
    this.appBar = appBar;
    this.categoryTabs = tabLayout;
    this.viewBackground = viewBackground;
    this.premiumBanner = emptyLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewFeatured = recyclerViewFeatured;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }
}
