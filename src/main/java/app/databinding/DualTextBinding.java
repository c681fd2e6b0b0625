/*
 * Abstract binding base holding two AppCompatTextView references and a countLiveData field for
 * subclasses; the 1 passed to ViewDataBinding reserves one observed-field slot that a subclass can
 * register a LiveData in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public abstract class DualTextBinding extends ViewDataBinding {
  public se.velrivik.pitch.utils.TabItem<LiveData<Integer>> countLiveData;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView topText;

  public DualTextBinding(Object _bindingComponent, View _root,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, 1);
    this.subtitleText = subtitleText;
    this.topText = titleText;
  }
}
