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
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView crest;

  @NonNull
  public final PartnerLogo awayLogo;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final PartnerLogo homeLogo;

  @NonNull
  public final PartnerLogo partnerLogo;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton quaternaryButton;

  @NonNull
  public final MaterialButton quinaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton senaryButton;

  @NonNull
  public final MaterialButton tertiaryButton;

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

  /**
   * The argument order differs from the field order: footerText comes last, after the six buttons,
   * and callers must pass views in exactly this order.
   */
  public Starting11RankBinding(Object _bindingComponent, View _root,
      AppCompatImageView avatar, AppCompatImageView badge, AppCompatImageView crest,
      PartnerLogo awayLogo, PartnerLogo homeLogo, PartnerLogo partnerLogo,
      MaterialButton primaryButton, MaterialButton quaternaryButton, MaterialButton quinaryButton,
      MaterialButton secondaryButton, MaterialButton senaryButton, MaterialButton tertiaryButton,
      AppCompatTextView footerText) {
    // 2 is the number of observable slots available to the subclass. The two LiveData variables
    // are the only observable inputs declared here.
    super(_bindingComponent, _root, 2);
    this.avatar = avatar;
    this.badge = badge;
    this.crest = crest;
    this.awayLogo = awayLogo;
    this.homeLogo = homeLogo;
    this.partnerLogo = partnerLogo;
    this.primaryButton = primaryButton;
    this.quaternaryButton = quaternaryButton;
    this.quinaryButton = quinaryButton;
    this.secondaryButton = secondaryButton;
    this.senaryButton = senaryButton;
    this.tertiaryButton = tertiaryButton;
    this.footerText = footerText;
  }
}
