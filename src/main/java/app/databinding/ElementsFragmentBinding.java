/*
 * Abstract binding base for a story screen layout that holds fourteen views, among them a comments
 * list, a comment input, player controls and several buttons. It also holds the StoryFragment
 * variable, which subclasses receive through setViewModel.
 */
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

public abstract class ElementsFragmentBinding extends ViewDataBinding {

    /**
     * Each view parameter is stored unchanged in the final field of the same name, so callers must
     * pass the views in exactly this order.
     */
    public ElementsFragmentBinding(Object _bindingComponent, View _root,
        ElementsListView commentsList,
        MaterialButton keyboardButton, CoordinatorLayout coordinator,
        AppCompatEditText commentInput, MaterialButton likeButton,
        ExtendedFloatingActionButton fab, MaterialButton collapseButton,
        PlayerControlView playerControls, View playerDim,
        MaterialButton previousButton, Toolbar toolbar, MaterialButton viewsButton,
        MaterialButton commentsButton, ConstraintLayout mutedLayout) {
        // The third argument makes ViewDataBinding reserve 13 observable local fields, so subclass
        // local field ids must fall between 0 and 12.
        super(_bindingComponent, _root, 13);
        this.commentsList = commentsList;
        this.keyboardButton = keyboardButton;
        this.coordinator = coordinator;
        this.commentInput = commentInput;
        this.likeButton = likeButton;
        this.fab = fab;
        this.collapseButton = collapseButton;
        this.playerControls = playerControls;
        this.playerDim = playerDim;
        this.previousButton = previousButton;
        this.toolbar = toolbar;
        this.viewsButton = viewsButton;
        this.commentsButton = commentsButton;
        this.mutedLayout = mutedLayout;
    }
    public final ElementsListView commentsList;
    public final MaterialButton keyboardButton;
    public final CoordinatorLayout coordinator;
    public final AppCompatEditText commentInput;
    public final MaterialButton likeButton;
    public final ExtendedFloatingActionButton fab;
    public final MaterialButton collapseButton;
    public final PlayerControlView playerControls;
    /**
     * playerDim is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View playerDim;
    public final MaterialButton previousButton;
    public final Toolbar toolbar;
    public final MaterialButton viewsButton;
    public final MaterialButton commentsButton;
    public final ConstraintLayout mutedLayout;

    /**
     * viewModel is typed as StoryFragment, the fragment itself, not a ViewModel class.
     */
    public StoryFragment viewModel;

    public abstract void setViewModel(StoryFragment viewModel);
}
