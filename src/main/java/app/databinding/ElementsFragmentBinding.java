package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PlayerControlView;
import se.velrivik.pitch.ui.fragment.StoryFragment;

/**
 * Abstract base for the story elements screen. It holds fourteen views and a StoryFragment
 * variable, and subclasses implement setViewModel and the rebinding.
 */
public abstract class ElementsFragmentBinding extends ViewDataBinding {

    /**
     * Each view is assigned once to a final field. The arguments must keep the order in which the
     * subclass casts its view slots.
     */
    public ElementsFragmentBinding(Object _bindingComponent, View _root,
        ElementsListView elementsList,
        MaterialButton addButton, CoordinatorLayout coordinator,
        AppCompatEditText searchInput, MaterialButton retryButton,
        ExtendedFloatingActionButton fab, MaterialButton filterButton,
        PlayerControlView playerControl, View divider,
        MaterialButton sortButton, Toolbar toolbar, MaterialButton saveButton,
        MaterialButton clearButton, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, 13);
        this.elementsList = elementsList;
        this.addButton = addButton;
        this.coordinator = coordinator;
        this.searchInput = searchInput;
        this.retryButton = retryButton;
        this.fab = fab;
        this.filterButton = filterButton;
        this.playerControl = playerControl;
        this.divider = divider;
        this.sortButton = sortButton;
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.clearButton = clearButton;
        this.contentLayout = contentLayout;
    }
    public final ElementsListView elementsList;
    public final MaterialButton addButton;
    public final CoordinatorLayout coordinator;
    public final AppCompatEditText searchInput;
    public final MaterialButton retryButton;
    public final ExtendedFloatingActionButton fab;
    public final MaterialButton filterButton;
    public final PlayerControlView playerControl;
    public final View divider;
    public final MaterialButton sortButton;
    public final Toolbar toolbar;
    public final MaterialButton saveButton;
    public final MaterialButton clearButton;
    public final ConstraintLayout contentLayout;

    /**
     * mViewModel is typed as StoryFragment, the fragment itself, not a ViewModel class.
     */
    public StoryFragment mViewModel;

    public abstract void setViewModel(StoryFragment viewModel);
}
