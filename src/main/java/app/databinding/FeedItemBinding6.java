/*
 * Abstract data-binding base for a feed item layout: it exposes the thumbnail, avatar, title and
 * subtitle views and holds the variables a concrete binding reads, namely the Feed, its position,
 * the host Activity and FeedFragment, and a primary and secondary ViewBinder<Feed>.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ViewBinder;

import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.fragment.FeedFragment;

public abstract class FeedItemBinding6 extends ViewDataBinding {
  public final ForegroundImageView thumbnail;

  public final AppCompatImageView avatar;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public ViewBinder<Feed> mSecondaryBinder;

  public ViewBinder<Feed> mPrimaryBinder;

  public Activity mActivity;

  public Feed mFeed;

  public FeedFragment mFeedFragment;

  public Integer mPosition;

  public FeedItemBinding6(Object _bindingComponent, View _root,
      ForegroundImageView thumbnail, AppCompatImageView avatar, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    // Seven local slots are reserved for fields the concrete binding observes for changes.
    super(_bindingComponent, _root, 7);
    this.thumbnail = thumbnail;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
