package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.ui.handlers.BasePremiumFragment;

/**
 * Base for a pager layout with a button, three texts, an icon list, a dots indicator and a pager.
 * The page adapter variable is typed BasePremiumFragment.
 */
public abstract class PagerIndicatorBinding extends ViewDataBinding {
   public BasePremiumFragment mPageAdapter;
   public final MaterialButton button;
   public final AppCompatTextView titleTextView;
   public final AppCompatTextView subtitleTextView;
   public final RecyclerView iconsRecyclerView;
   public final SpringDotsIndicator dotsIndicator;
   public final AppCompatTextView footerTextView;
   public final ViewPager viewPager;

   public PagerIndicatorBinding(Object bindingComponent, View root, MaterialButton button, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView, RecyclerView iconsRecyclerView, SpringDotsIndicator dotsIndicator, AppCompatTextView footerTextView, ViewPager viewPager) {
      // Reserves four observable slots for the concrete binding.
      super(bindingComponent, root, 4);
      this.button = button;
      this.titleTextView = titleTextView;
      this.subtitleTextView = subtitleTextView;
      this.iconsRecyclerView = iconsRecyclerView;
      this.dotsIndicator = dotsIndicator;
      this.footerTextView = footerTextView;
      this.viewPager = viewPager;
   }
}
