/*
 * Abstract binding that holds a rank card's views and seven bindable variables for a subclass to
 * bind: two LiveData values, a user rank, a comment handler and three click handlers. The views
 * are three image views, three PartnerLogo views, six buttons and a score text.
 */
package app.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11CommentState;
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank;
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import starting11.BannerViewModel;

public abstract class Starting11RankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cardCircleLogo0;

  @NonNull
  public final AppCompatImageView cardCircleLogo1;

  @NonNull
  public final AppCompatImageView cardCircleLogo3;

  @NonNull
  public final PartnerLogo followLogo;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final PartnerLogo shareLogo;

  @NonNull
  public final PartnerLogo cardLogo0;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton predictButton;

  @NonNull
  public final MaterialButton commentButton;

  @NonNull
  public final MaterialButton likeButton;

  @NonNull
  public final MaterialButton rankButton;

  /**
   * Both LiveData variables hold values that change over time. Their setters and observation are
   * left to a subclass.
   */
  @Bindable
  public LiveData<Spannable> spannableText;

  @Bindable
  public LiveData<Starting11CommentState> commentState;

  @Bindable
  public ItemClickListener<Starting11UserRank> likeClickHandler;

  @Bindable
  public Starting11UserRank userRank;

  @Bindable
  public BannerViewModel commentHandler;

  @Bindable
  public ItemClickListener<Starting11UserRank> profileClickHandler;

  @Bindable
  public ItemClickListener<Starting11UserRank> rankClickHandler;

  public Starting11RankBinding(Object _bindingComponent, View _root,
      AppCompatImageView avatar, AppCompatImageView badge, AppCompatImageView crest,
      PartnerLogo awayLogo, PartnerLogo homeLogo, PartnerLogo partnerLogo,
      MaterialButton primaryButton, MaterialButton quaternaryButton, MaterialButton quinaryButton,
      MaterialButton secondaryButton, MaterialButton senaryButton, MaterialButton tertiaryButton,
      AppCompatTextView footerText) {
    // The 2 reserves two observed local fields for the subclass.
    super(_bindingComponent, _root, 2);
    // Arguments are matched by position, not by name: avatar, badge and crest become
    // cardCircleLogo0, cardCircleLogo1 and cardCircleLogo3, and awayLogo, homeLogo and partnerLogo
    // become followLogo, shareLogo and cardLogo0.
    this.cardCircleLogo0 = avatar;
    this.cardCircleLogo1 = badge;
    this.cardCircleLogo3 = crest;
    this.followLogo = awayLogo;
    this.shareLogo = homeLogo;
    this.cardLogo0 = partnerLogo;
    // The buttons map as primary to follow, secondary to comment, tertiary to rank, quaternary to
    // share, quinary to predict and senary to like; callers must pass them in the constructor's
    // order.
    this.followButton = primaryButton;
    this.shareButton = quaternaryButton;
    this.predictButton = quinaryButton;
    this.commentButton = secondaryButton;
    this.likeButton = senaryButton;
    this.rankButton = tertiaryButton;
    this.scoreText = footerText;
  }
}
