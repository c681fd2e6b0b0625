/*
 * Holds five text views (title, subtitle, date, price and footer) for a subclass that binds them.
 * Its handler field is typed as MatchEvent2.Goal and has no setter here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

public abstract class InfoTextBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;
  public final AppCompatTextView subtitleView;
  public final AppCompatTextView dateView;
  public final AppCompatTextView priceView;
  public final AppCompatTextView footerView;
  public MatchEvent2.Goal handler;
  public InfoTextBinding(Object _bindingComponent, View _root, AppCompatTextView titleView,
      AppCompatTextView subtitleView, AppCompatTextView dateView, AppCompatTextView priceView,
      AppCompatTextView footerView) {
    // Zero slots: no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.priceView = priceView;
    this.footerView = footerView;
  }
}
