/*
 * Holds the views of a card screen (a ViewPager2 pager, a tab strip and a toolbar) for a subclass
 * that binds them. The cardsFragment variable is a public field with no setter here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment;

public abstract class CashlessCardsBinding2 extends ViewDataBinding {
  public final ViewPager2 pager;
  public final TabLayout tabLayout;
  public final Toolbar toolbar;
  public CashlessCardsFragment cardsFragment;
  public CashlessCardsBinding2(Object _bindingComponent, View _root,
      ViewPager2 pager, TabLayout tabLayout, Toolbar toolbar) {
    // The third argument reserves 4 observable field slots for the subclass to track.
    super(_bindingComponent, _root, 4);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}
