package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

/**
 * Holds six text views of a stats row and an injury model variable, with no observable field slots
 * reserved.
 */
public abstract class StatsRowBinding extends ViewDataBinding {

    public final AppCompatTextView actionView;
    public final AppCompatTextView footerView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    public MatchEvent2.Injury model;

    /**
     * The view arguments come in a different order from the field declarations, and actionTextVIew
     * is stored as actionView.
     */
    public StatsRowBinding(View root, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView, AppCompatTextView labelView, AppCompatTextView footerView, AppCompatTextView actionTextVIew, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.footerView = footerView;
        this.actionView = actionTextVIew;
    }
}
