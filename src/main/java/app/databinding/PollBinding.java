/*
 * Abstract data-binding base for a poll layout. It exposes the poll's image, question, vote count,
 * date, options list and results views, the vote and share buttons, an ad web view and container,
 * and two included AdBannerBinding2 bindings for the top and bottom banners. A concrete binding
 * reads the Poll and its index, the listeners for voting, polls and banners, an ItemBinding for
 * the options list, and LiveData for the two banners and the poll ad.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ads.PollAd;

import app.binding.ItemBinding;
import app.chat.listeners.ClickListener;
import app.chat.listeners.ItemClickListener;

import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.model.entities.social.Poll;

public abstract class PollBinding extends ViewDataBinding {
  public final AppCompatImageView pollImage;

  public final MaterialButton voteButton;

  public final View contentLayout;

  public final LinearLayout optionsLayout;

  public final AdWebView webView;

  public final RecyclerView optionsList;

  public final View divider;

  public final LinearLayout resultsContainer;

  /**
   * Nested binding of an included banner layout; the bottom banner uses the same binding type.
   */
  public final AdBannerBinding2 topAdBinding;

  public final FrameLayout adContainer;

  public final AdBannerBinding2 bottomAdBinding;

  public final MaterialButton shareButton;

  public final AppCompatTextView questionText;

  public final AppCompatTextView votesText;

  public final AppCompatTextView dateText;

  /**
   * mOnVote is a plain ClickListener, while the banner and poll listeners are ItemClickListener
   * instances typed by AdBanner or Poll.
   */
  public ClickListener mOnVote;

  public ItemClickListener<AdBanner> mBannerClickListener;

  public ItemClickListener<Poll> mPollItemListener;

  public ItemClickListener<Poll> mPollClickListener;

  public ItemBinding mItemBinding;

  public Poll mPoll;

  public Integer mPollIndex;

  public LiveData<AdBanner> mBottomBanner;

  public LiveData<AdBanner> mTopBanner;

  public LiveData<PollAd> mPollAd;

  public PollBinding(Object _bindingComponent, View _root,
      AppCompatImageView pollImage, MaterialButton voteButton, View contentLayout,
      LinearLayout optionsLayout, AdWebView webView, RecyclerView optionsList, View divider,
      LinearLayout resultsContainer, AdBannerBinding2 topAdBinding, FrameLayout adContainer,
      AdBannerBinding2 bottomAdBinding, MaterialButton shareButton,
      AppCompatTextView questionText, AppCompatTextView votesText, AppCompatTextView dateText) {
    // Ten local slots are reserved for values the concrete binding observes for changes.
    super(_bindingComponent, _root, 10);
    this.pollImage = pollImage;
    this.voteButton = voteButton;
    this.contentLayout = contentLayout;
    this.optionsLayout = optionsLayout;
    this.webView = webView;
    this.optionsList = optionsList;
    this.divider = divider;
    this.resultsContainer = resultsContainer;
    this.topAdBinding = topAdBinding;
    this.adContainer = adContainer;
    this.bottomAdBinding = bottomAdBinding;
    this.shareButton = shareButton;
    this.questionText = questionText;
    this.votesText = votesText;
    this.dateText = dateText;
  }
}
