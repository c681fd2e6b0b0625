/*
 * Holds an avatar, a title and a RecyclerView of subscription benefits. Its variables are a click
 * listener, the pager item binding, the pager items and a hide flag, and a subclass implements the
 * setters that bind them. One observable field slot is reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ItemBinding;
import app.chat.listeners.ClickListener;

import se.velrivik.pitch.model.entities.subscriptionBenefits.SubscriptionPagerItem;

/**
 * Three of the four variables have abstract setters. mHideContainer has none, so it can only be written
 * as the public field.
 */
public abstract class ProfileViewModelBinding extends ViewDataBinding {
  public final CircleImageView avatar;
  public final RecyclerView benefitsList;
  public final AppCompatTextView titleView;
  public ClickListener mClickListener;
  public ItemBinding<SubscriptionPagerItem> mPagerItemBinding;
  public Iterable<SubscriptionPagerItem> mPagerItems;
  public Boolean mHideContainer;
  public ProfileViewModelBinding(Object _bindingComponent, View _root,
      CircleImageView avatar, RecyclerView benefitsList, AppCompatTextView titleView) {
    super(_bindingComponent, _root, 1);
    this.avatar = avatar;
    this.benefitsList = benefitsList;
    this.titleView = titleView;
  }
  /**
   * Parameter names differ from what is set: setPagerItemBinding takes pagerItems and
   * setPagerItems takes benefits, so go by the type.
   */
  public abstract void setClickListener(ClickListener selected);
  public abstract void setPagerItemBinding(ItemBinding<SubscriptionPagerItem> pagerItems);
  public abstract void setPagerItems(Iterable<SubscriptionPagerItem> benefits);
}
