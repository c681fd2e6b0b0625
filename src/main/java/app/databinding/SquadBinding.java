/*
 * Abstract binding base that holds an app bar, two dividers, two RecyclerViews and a toolbar
 * handed in by a subclass, plus a public SquadFragment field for the bound fragment; each
 * constructor argument is stored in the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.pitch.ui.fragment.SquadFragment;

public abstract class SquadBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final View topDivider;
    public final View bottomDivider;
    public final RecyclerView playersList;
    public final RecyclerView substitutesList;
    public final Toolbar toolbar;
    public SquadFragment fragment;

    public SquadBinding(Object _bindingComponent, View _root, AppBarLayout appBar, View topDivider, View bottomDivider, RecyclerView playersList, RecyclerView substitutesList, Toolbar toolbar) {

        // 6 is the local observable field count given to ViewDataBinding.
        super(_bindingComponent, _root, 6);

        this.appBar = appBar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.playersList = playersList;
        this.substitutesList = substitutesList;
        this.toolbar = toolbar;
    }
}
