/*
 * Holds the views of a video details screen as final fields, so the concrete binding and the
 * screen code can reach them directly, plus a streamFragment variable field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.kennyc.view.MultiStateView;
import com.brivolix.amg_quaridex.AMGQuariDex;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment;

public abstract class BrivoLixVideoDetailsFragmentBinding extends ViewDataBinding {
   public BrivoLixVideoDetailsFragment streamFragment;
   public final AppCompatImageButton optionsButton;
   public final ElementsListView elementsList;
   public final MediaRouteButton castButton;
   public final AppCompatImageView playButton;
   public final PullToRefresh pullToRefresh;
   public final SendCommentView sendCommentView;
   public final MultiStateView multiStateView;
   public final AMGQuariDex quariDex;

   public BrivoLixVideoDetailsFragmentBinding(
      Object bindingComponent,
      View view,
      AppCompatImageButton backButton,
      ElementsListView elementsList,
      MediaRouteButton castButton,
      AppCompatImageView coverImage,
      PullToRefresh pullToRefresh,
      SendCommentView commentView,
      MultiStateView multiStateView,
      AMGQuariDex quariDex
   ) {
      // 12 is the number of observable field slots the concrete subclass can register.
      super(bindingComponent, view, 12);
      // Several parameters are stored under other names: backButton becomes optionsButton,
      // coverImage becomes playButton and commentView becomes sendCommentView. Callers must pass
      // views in parameter order, whatever the field names say.
      this.optionsButton = backButton;
      this.elementsList = elementsList;
      this.castButton = castButton;
      this.playButton = coverImage;
      this.pullToRefresh = pullToRefresh;
      this.sendCommentView = commentView;
      this.multiStateView = multiStateView;
      this.quariDex = quariDex;
   }
}
