/*
 * Abstract binding base holding a back button and a player view. It has a fragment variable and
 * reserves no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import se.velrivik.pitch.ui.fragment.collectid.CollectIdVideoDetailsFragment;

public abstract class VideoDetailsBinding2 extends ViewDataBinding {

  public final AppCompatImageButton backButton;

  public final PlayerView playerView;

  /**
   * Not final and left null by the constructor, so it can be assigned after construction.
   */
  public CollectIdVideoDetailsFragment fragment;

  public VideoDetailsBinding2(
      Object _bindingComponent,
      View _root,
      AppCompatImageButton backButton,
      PlayerView playerView
  ) {
    super(_bindingComponent, _root, 0);
      this.backButton = backButton;
      this.playerView = playerView;
  }
}
