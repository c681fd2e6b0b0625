/*
 * Holds eight included match-stat progress bindings, a header layout and a MatchStatsFragment
 * variable named helper. The constructor only stores the objects it receives.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.comments.MatchStatsFragment;

public abstract class FragmentLayoutBinding extends ViewDataBinding {
    /**
     * Public, not final and never assigned here, so it stays null until something else sets it.
     */
    public MatchStatsFragment helper;
    public final MatchStatProgressBinding primaryView;
    public final MatchStatProgressBinding secondaryView;
    public final MatchStatProgressBinding tertiaryView;
    public final MatchStatProgressBinding quaternaryView;
    public final MatchStatProgressBinding quinaryView;
    public final MatchStatProgressBinding senaryView;
    public final MatchStatProgressBinding septenaryView;
    public final LinearLayoutCompat headerLayout;
    public final MatchStatProgressBinding footerView;

    public FragmentLayoutBinding(Object _bindingComponent, View _root
        , MatchStatProgressBinding primaryView, MatchStatProgressBinding secondaryView, MatchStatProgressBinding tertiaryView
        , MatchStatProgressBinding quaternaryView, MatchStatProgressBinding quinaryView, MatchStatProgressBinding senaryView
        , MatchStatProgressBinding septenaryView, LinearLayoutCompat headerLayout, MatchStatProgressBinding footerView) {
        // Reserves 11 observable local-field slots in the base class, then stores each included
        // binding and the header in parameter order.
        super(_bindingComponent, _root, 11);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.quinaryView = quinaryView;
        this.senaryView = senaryView;
        this.septenaryView = septenaryView;
        this.headerLayout = headerLayout;
        this.footerView = footerView;
    }
}
