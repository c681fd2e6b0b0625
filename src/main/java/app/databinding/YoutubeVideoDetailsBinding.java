/*
 * Abstract binding base for a YouTube video details screen. It keeps a YouTubePlayerView, a
 * multi-state view, a pull-to-refresh view, an element list, a comment input and a FrameLayout
 * container as final fields, plus a fragment slot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.YoutubeVideoDetailsFragment;

public abstract class YoutubeVideoDetailsBinding extends ViewDataBinding {

  public YoutubeVideoDetailsFragment mFragment;
  @NonNull
  public final ElementsListView elementsList;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final PullToRefresh refresh;
  @NonNull
  public final SendCommentView comments;
  @NonNull
  public final MultiStateView stateView;
  @NonNull
  public final YouTubePlayerView player;

  public YoutubeVideoDetailsBinding(Object _bindingComponent, View _root,
      ElementsListView elementsList, FrameLayout container, PullToRefresh refresh,
      SendCommentView comments, MultiStateView stateView, YouTubePlayerView player) {
    // The 9 tells ViewDataBinding how many observable fields the subclass may track by local id.
    super(_bindingComponent, _root, 9);
    this.elementsList = elementsList;
    this.container = container;
    this.refresh = refresh;
    this.comments = comments;
    this.stateView = stateView;
    this.player = player;
  }
}
