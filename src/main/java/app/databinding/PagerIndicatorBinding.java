/*
 * Holds the button, texts, offers list, dots indicator and pager of a subscription offer screen,
 * with a field for the premium fragment. The count of 4 passed to ViewDataBinding reserves four
 * observed slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.ui.handlers.BasePremiumFragment;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
   public BasePremiumFragment fragment;
   public final MaterialButton materialButton;
   public final AppCompatTextView appCompatTextView;
   public final AppCompatTextView tvSubscriptionOfferDescription;
   public final RecyclerView rvSubscriptionOffers;
   public final SpringDotsIndicator dotsIndicator;
   public final AppCompatTextView tvSubscriptionTerms;
   public final ViewPager vpSubscriptionOfferSlider;

   public PagerIndicatorBinding(Object bindingComponent, View root, MaterialButton button, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView, RecyclerView iconsRecyclerView, SpringDotsIndicator dotsIndicator, AppCompatTextView footerTextView, ViewPager viewPager) {
      super(bindingComponent, root, 4);
      this.materialButton = button;
      // Parameters are stored under other names: titleTextView becomes appCompatTextView,
      // subtitleTextView becomes tvSubscriptionOfferDescription, iconsRecyclerView becomes
      // rvSubscriptionOffers and footerTextView becomes tvSubscriptionTerms.
      this.appCompatTextView = titleTextView;
      this.tvSubscriptionOfferDescription = subtitleTextView;
      this.rvSubscriptionOffers = iconsRecyclerView;
      this.dotsIndicator = dotsIndicator;
      this.tvSubscriptionTerms = footerTextView;
      this.vpSubscriptionOfferSlider = viewPager;
   }
}
