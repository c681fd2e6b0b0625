/*
 * Holds a title and a subtitle string for a subclass that implements their setters; no views or
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  public String subtitle;
  public String title;
  public TitleSubtitleBinding(View _root, Object _bindingComponent) {
    // The root comes first in this constructor but second in the super call.
    super(_bindingComponent, _root, 0);
  }
  public abstract void setSubtitle(String subtitle);
  public abstract void setTitle(String title);
}
