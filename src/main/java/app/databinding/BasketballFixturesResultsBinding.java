/*
 * Abstract data binding for a basketball fixtures and results screen. It holds final references to
 * the app bar, card, fixtures list, extended floating button and toolbar, plus a settable fragment
 * reference, and leaves all binding logic to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment;

public abstract class BasketballFixturesResultsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public BasketballFixturesResultsFragment fragment;
    public final MaterialCardView cardView;
    public final RecyclerView fixturesList;
    public final ExtendedFloatingActionButton fab;
    public final Toolbar toolbar;
    /** The balloon that points at the results while they are scrolled out of view; the subclass sets it. */
    public View resultsBallon;

    /**
     * Passes 7 to the base constructor as the number of observable slots a subclass may register.
     * The view arguments are stored as given, in the order appBar, cardView, fixturesList, fab,
     * toolbar.
     */
    public BasketballFixturesResultsBinding(final Object bindingComponent, final View root, final AppBarLayout appBar, final MaterialCardView cardView, final RecyclerView fixturesList, final ExtendedFloatingActionButton fab, final Toolbar toolbar) {
        super(bindingComponent, root, 7);
        this.appBar = appBar;
        this.cardView = cardView;
        this.fixturesList = fixturesList;
        this.fab = fab;
        this.toolbar = toolbar;
    }
}
