/*
 * Holds the eighteen views of a story video screen: header and bottom layouts, player controls, a
 * segmented progress bar, a thumbnail, share, comment and send buttons, a comment input with its
 * hint and a floating button. The StoryFragment variable can only arrive through the abstract
 * setPlayerFragment, so subclasses decide how it reaches the views. The constructor only stores
 * the views and reserves sixteen observable field slots in the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PlayerControlView;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.custom.SegmentedProgressBar;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.StoryFragment;

public abstract class PlayerVideoBinding extends ViewDataBinding {
    public final RoundCornersButton actionButton;
    public final LinearLayout bottomLayout;
    public final MaterialButton commentButton;
    public final SendCommentView commentInput;
    public final TextView commentHint;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final View divider;
    public final TextView durationText;
    public final ExtendedFloatingActionButton fab;
    public final LinearLayout headerLayout;
    public final ElementsListView elementsList;
    public final MaterialButton sendButton;
    public StoryFragment mPlayerFragment;
    public final PlayerControlView playerControls;
    public final SegmentedProgressBar progressBar;
    public final View separator;
    public final MaterialButton shareButton;
    public final AppCompatImageView thumbnailImage;

    /**
     * Subclasses implement this to accept the fragment that drives the player; nothing in this
     * class reads mPlayerFragment.
     */
    public abstract void setPlayerFragment(StoryFragment storyFragment);

    /**
     * The eighteen views arrive in an order that differs from the field declarations. Swapping two
     * arguments of the same type, such as the MaterialButtons or the two plain Views, would
     * compile and bind the wrong view.
     */
    public PlayerVideoBinding(Object bindingComponent, View view, LinearLayout headerLayout, RoundCornersButton actionButton, ElementsListView elementsList, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, LinearLayout bottomLayout, AppCompatImageView thumbnailImage, ExtendedFloatingActionButton fab, MaterialButton commentButton, PlayerControlView playerControls, View divider, MaterialButton shareButton, SegmentedProgressBar progressBar, TextView durationText, SendCommentView commentInput, View separator, TextView commentHint, MaterialButton sendButton) {
        super(bindingComponent, view, 16);
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.elementsList = elementsList;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.thumbnailImage = thumbnailImage;
        this.fab = fab;
        this.commentButton = commentButton;
        this.playerControls = playerControls;
        this.divider = divider;
        this.shareButton = shareButton;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.commentInput = commentInput;
        this.separator = separator;
        this.commentHint = commentHint;
        this.sendButton = sendButton;
    }
}
