/*
 * Abstract binding for a row of four text views and two image views, with a MatchEvent2.Card
 * variable. It observes no local fields, so the views change only through subclass bindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

public abstract class ItemStatsBinding extends ViewDataBinding {

    public final AppCompatTextView captionView;

    public final AppCompatImageView leadingIcon;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView valueView;

    public final AppCompatImageView trailingIcon;

    /**
     * No setter is declared here, and the constructor leaves this null.
     */
    public MatchEvent2.Card mListener;

    /**
     * Parameter order differs from field order, so callers must pass the views in this order.
     */
    public ItemStatsBinding(Object obj, View root, AppCompatTextView captionView, AppCompatTextView subtitleView, AppCompatTextView titleView, AppCompatTextView valueView, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon) {
        super(obj, root, 0);
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }
}
