/*
 * Pairs a ViewPager2 with a MultiStateView for a subclass to bind, tracking no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.kennyc.view.MultiStateView;

public abstract class PagerStateBinding extends ViewDataBinding {
  public final ViewPager2 pager;
  public final MultiStateView stateView;
  public PagerStateBinding(Object _bindingComponent, View _root, ViewPager2 pager,
      MultiStateView stateView) {
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.stateView = stateView;
  }
}
