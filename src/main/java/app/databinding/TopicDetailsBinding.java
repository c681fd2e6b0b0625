/*
 * Abstract binding for a topic details screen. It holds an app bar with a toolbar, back button,
 * avatar, title, subtitle and countdown, a pull-to-refresh comment list, a comment input with a
 * send button, and an empty-state container. Four bindable values hold pinned feeds, feeds, a
 * comment listener and the fragment. The constructor only stores the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.chat.listeners.LongCharSequenceListener;
import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment;

public abstract class TopicDetailsBinding extends ViewDataBinding {

  // field bindings
  @NonNull
  public final FrameLayout emptyContainer;
  @NonNull
  public final TextView textAuthorName;
  @NonNull
  public final ElementsListView commentsList;
  @NonNull
  public final SendCommentView commentInput;
  @NonNull
  public final MaterialButton buttonSend;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final AppCompatImageView backButton;
  @NonNull
  public final FrameLayout root;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final CountdownTextView countdownText;
  @NonNull
  public final View overlay;
  @NonNull
  public final PullToRefresh refreshLayout;

  // bound values
  @Bindable
  public ViewBinder<Feed> mPinnedFeeds;
  @Bindable
  public ViewBinder<Feed> mFeeds;
  @Bindable
  public LongCharSequenceListener mCommentListener;
  @Bindable
  public TopicDetailsFragment mFragment;

  /**
   * Some parameter names differ from the fields: sendButton fills buttonSend and emptyText fills
   * textAuthorName, so the view passed last ends up in textAuthorName.
   */
  public TopicDetailsBinding(Object bindingComponent, View root, FrameLayout root_,
      MaterialButton sendButton, ElementsListView commentsList, FrameLayout emptyContainer,
      View divider, View overlay, AppBarLayout appBar, ImageView avatar,
      AppCompatImageView backButton, TextView titleText, PullToRefresh refreshLayout,
      SendCommentView commentInput, CountdownTextView countdownText, TextView subtitleText,
      Toolbar toolbar, TextView emptyText) {
    // Reserves 8 local observable field slots.
    super(bindingComponent, root, 8);
    // root goes to the base binding as the layout root, while root_ is stored in the public root
    // field.
    this.root = root_;
    this.buttonSend = sendButton;
    this.commentsList = commentsList;
    this.emptyContainer = emptyContainer;
    this.divider = divider;
    this.overlay = overlay;
    this.appBar = appBar;
    this.avatar = avatar;
    this.backButton = backButton;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.commentInput = commentInput;
    this.countdownText = countdownText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.textAuthorName = emptyText;
  }

  /**
   * Setters cover three of the four bindable values; mFragment has none here.
   */
  public abstract void setPinnedFeeds(@Nullable ViewBinder<Feed> pinnedFeeds);
  public abstract void setFeeds(@Nullable ViewBinder<Feed> feeds);
  public abstract void setCommentListener(@Nullable LongCharSequenceListener commentListener);
}
