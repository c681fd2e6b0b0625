/*
 * Abstract binding for a team match card: two material cards, home and away logos, texts for
 * title, score, status, time and venue, and an ad web view inside a root ConstraintLayout. It
 * carries six bindable values, including the match, an ad result LiveData and a progress float,
 * each with an abstract setter that subclasses implement. The constructor only stores the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import ads.WebViewAdContent;
import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;

public abstract class TeamMatchBinding extends ViewDataBinding {

  // field bindings
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final MaterialCardView secondCard;
  @NonNull
  public final AppCompatImageView awayLogo;
  @NonNull
  public final AdWebView adWebView;
  @NonNull
  public final AppCompatImageView logo;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView scoreText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView venueText;

  // bound values
  @Bindable
  public Drawable placeholder;
  @Bindable
  public LiveData<WebViewAdContent.WebViewAd> resultLiveData;
  @Bindable
  public Match match;
  /**
   * progress is a primitive float, so it starts at 0 and cannot be null, unlike the other bound
   * values.
   */
  @Bindable
  public float progress;
  @Bindable
  public TeamsFragment.TeamsPagerAdapter.TeamsBranch teamListener;
  @Bindable
  public ViewBinder<Match> matchFeed;

  /**
   * Two roots arrive: root goes to the base binding as the layout root, while root_ is stored in
   * the public root field.
   */
  public TeamMatchBinding(Object bindingComponent, View root, ConstraintLayout root_,
      MaterialCardView card, TextView titleText, MaterialCardView secondCard,
      AppCompatImageView logo, TextView scoreText, AppCompatImageView awayLogo, TextView timeText,
      AdWebView adWebView, TextView statusText, TextView venueText) {
    // Reserves 3 local observable field slots.
    super(bindingComponent, root, 3);
    this.root = root_;
    this.card = card;
    this.titleText = titleText;
    this.secondCard = secondCard;
    this.logo = logo;
    this.scoreText = scoreText;
    this.awayLogo = awayLogo;
    this.timeText = timeText;
    this.adWebView = adWebView;
    this.statusText = statusText;
    this.venueText = venueText;
  }

  /**
   * These setters match the six bindable fields one-to-one by name.
   */
  public abstract void setPlaceholder(@Nullable Drawable placeholder);
  public abstract void setResultLiveData(@Nullable LiveData<WebViewAdContent.WebViewAd> resultLiveData);
  public abstract void setMatch(@Nullable Match match);
  public abstract void setProgress(float progress);
  public abstract void setTeamListener(@Nullable TeamsFragment.TeamsPagerAdapter.TeamsBranch teamListener);
  public abstract void setMatchFeed(@Nullable ViewBinder<Match> matchFeed);
}
