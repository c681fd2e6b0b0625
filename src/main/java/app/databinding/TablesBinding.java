/*
 * Abstract binding for a tables screen with an AppBarLayout, a toolbar and a nested
 * LeagueTableBinding, plus an assignable TablesFragment handler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.pitch.ui.fragment.TablesFragment;

public abstract class TablesBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final LeagueTableBinding contentBinding;
    public TablesFragment mHandler;
    public final Toolbar toolbar;

    public TablesBinding(Object component, View view, AppBarLayout appBarLayout, LeagueTableBinding contentBinding, Toolbar toolbar) {
        // Reserves five observable local field slots.
        super(component, view, 5);
        this.appBarLayout = appBarLayout;
        this.contentBinding = contentBinding;
        this.toolbar = toolbar;
    }
}
