/*
 * Shared abstract binding base for several layouts that differ in their views. Each constructor
 * takes one layout's views, stores them in the same fields and passes its own count of tracked
 * observable fields: 7, 1, 2 or 3. The fields are typed as View or Object, so one field can hold a
 * different widget depending on which constructor ran. Code that reads a field must know which
 * constructor built the binding before it casts that field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;

public abstract class FixtureEventBinding extends ViewDataBinding {

  @NonNull
  public final View iconOne;
  @NonNull
  public final View iconTwo;
  @NonNull
  public final View iconThree;
  @NonNull
  public final MaterialButton primaryButton;
  @NonNull
  public final View layoutContainer;
  @NonNull
  public final AppCompatTextView firstLabel;
  @NonNull
  public final AppCompatTextView secondLabel;
  /**
   * None of these constructors sets item, listener or model, so they stay null until assigned
   * elsewhere.
   */
  public Object item;
  public Object listener;
  public Object model;
  /**
   * These Object fields hold whatever the chosen constructor passed in. recycler, for example, is
   * an AppCompatTextView from the second constructor, a RecyclerView from the third and a
   * MaterialCardView from the fourth, so any cast must match the constructor that was used.
   */
  public Object extraView;
  public Object valueText;
  public Object recycler;
  public Object webView;
  public Object space;

  /**
   * In this form iconOne and iconTwo receive MaterialButtons, iconThree a ForegroundImageView and
   * layoutContainer a LinearLayout. The Object fields extraView, valueText, recycler, webView and
   * space stay null.
   */
  public FixtureEventBinding(Object _bindingComponent, View _root, MaterialButton primaryButton,
      MaterialButton iconOne, LinearLayout layoutContainer, MaterialButton iconTwo,
      ForegroundImageView iconThree, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
    super(_bindingComponent, _root, 7);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.primaryButton = primaryButton;
    this.layoutContainer = layoutContainer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public FixtureEventBinding(Object _bindingComponent, View _root, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, PartnerLogo extraView,
      MaterialButton primaryButton, MaterialButton layoutContainer, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, AppCompatTextView valueText, AppCompatTextView recycler) {
    // This form fills every view field except webView and space. Here layoutContainer is a
    // MaterialButton and extraView is a PartnerLogo.
    super(_bindingComponent, _root, 1);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.extraView = extraView;
    this.primaryButton = primaryButton;
    this.layoutContainer = layoutContainer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.valueText = valueText;
    this.recycler = recycler;
  }

  /**
   * This form fills every view field. iconThree and extraView are plain Views, while webView and
   * space are TextViews.
   */
  public FixtureEventBinding(Object _bindingComponent, View _root, AppCompatImageView iconOne,
      MaterialButton primaryButton, View iconThree, LinearLayout layoutContainer,
      AppCompatImageView iconTwo, RecyclerView recycler, View extraView,
      AppCompatTextView firstLabel, TextView webView, AppCompatTextView secondLabel,
      AppCompatTextView valueText, TextView space) {
    super(_bindingComponent, _root, 2);
    this.iconOne = iconOne;
    this.primaryButton = primaryButton;
    this.iconThree = iconThree;
    this.layoutContainer = layoutContainer;
    this.iconTwo = iconTwo;
    this.recycler = recycler;
    this.extraView = extraView;
    this.firstLabel = firstLabel;
    this.webView = webView;
    this.secondLabel = secondLabel;
    this.valueText = valueText;
    this.space = space;
  }

  /**
   * This form also fills every view field. iconThree, extraView and layoutContainer all receive
   * Barriers, webView is an AdWebView and space is a Space.
   */
  public FixtureEventBinding(Object _bindingComponent, View _root, Barrier iconThree,
      Barrier extraView, Barrier layoutContainer, MaterialCardView recycler,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, AdWebView webView, Space space,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, MaterialButton primaryButton,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, 3);
    this.iconThree = iconThree;
    this.extraView = extraView;
    this.layoutContainer = layoutContainer;
    this.recycler = recycler;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.webView = webView;
    this.space = space;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.primaryButton = primaryButton;
    this.valueText = valueText;
  }

}
