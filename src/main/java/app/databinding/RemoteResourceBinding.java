/*
 * Abstract binding base for a screen with a comment input, a toolbar and a web view, kept as final
 * fields, plus a fragment slot. It reserves eleven observable field slots for the subclass that
 * binds it.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.RemoteResourceFragment;

public abstract class RemoteResourceBinding extends ViewDataBinding {

  public RemoteResourceFragment fragment;
  @NonNull
  public final SendCommentView commentView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final WebView webView;

  public RemoteResourceBinding(Object _bindingComponent, View _root, SendCommentView commentView,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, 11);
    this.commentView = commentView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
