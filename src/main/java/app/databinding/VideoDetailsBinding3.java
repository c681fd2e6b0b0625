/*
 * Holds the views of a video page inside a pull-to-refresh view, for a subclass to bind: a player,
 * a cast button, a fullscreen button, an elements list, a comment box and a state view.
 * videoFragment has no setter, and 13 observable field slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.ui.PlayerView;
import com.kennyc.view.MultiStateView;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment;

public abstract class VideoDetailsBinding3 extends ViewDataBinding {
  public final AppCompatImageButton fullscreenButton;
  public final ElementsListView elementsList;
  public final MediaRouteButton castButton;
  public final PlayerView player;
  /**
   * pullToRefresh is the custom PullToRefresh view, not SwipeRefreshLayout as in the shop binding.
   */
  public final PullToRefresh pullToRefresh;
  public final SendCommentView comment;
  public final MultiStateView stateView;
  public VideoDetailsFragment videoFragment;
  public VideoDetailsBinding3(Object _bindingComponent, View _root,
      AppCompatImageButton backButton, ElementsListView elementsList, MediaRouteButton castButton,
      PlayerView player, PullToRefresh refreshLayout, SendCommentView commentView,
      MultiStateView stateView) {
    super(_bindingComponent, _root, 13);
    // The backButton argument is stored as fullscreenButton, and refreshLayout and commentView
    // become pullToRefresh and comment.
    this.fullscreenButton = backButton;
    this.elementsList = elementsList;
    this.castButton = castButton;
    this.player = player;
    this.pullToRefresh = refreshLayout;
    this.comment = commentView;
    this.stateView = stateView;
  }
}
