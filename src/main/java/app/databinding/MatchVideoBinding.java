/*
 * Base binding for a screen that combines a ViewFlipper, a PlayerView, a web view, an app bar and
 * a bottom sheet with included toolbar, error, controls and player-control layouts. The
 * constructor stores the ten objects it is given and tells ViewDataBinding to track eleven local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.pitch.ui.custom.AppCompatWebView;
import se.velrivik.pitch.ui.custom.BottomSheetLinearLayout;
import se.velrivik.pitch.ui.fragment.StoryFragment;

public abstract class MatchVideoBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final BottomSheetLinearLayout bottomSheet;
    public final LinearLayout container;
    public final ViewFlipper contentFlipper;
    public final DialogButtonsBinding controlsLayout;
    public final ElementsFragmentBinding errorLayout;
    /**
     * This is not passed to the constructor, so it stays null until something assigns it.
     */
    public StoryFragment fragment;
    public final PlayerVideoBinding playerControls;
    public final PlayerView playerView;
    public final ConstraintFragmentBinding toolbarLayout;
    public final AppCompatWebView webView;

    public MatchVideoBinding(final Object o, final View view, final ViewFlipper contentFlipper, final LinearLayout container, final ConstraintFragmentBinding toolbarLayout, final ElementsFragmentBinding errorLayout, final PlayerView playerView, final DialogButtonsBinding controlsLayout, final PlayerVideoBinding playerControls, final AppCompatWebView webView, final AppBarLayout appBar, final BottomSheetLinearLayout bottomSheet) {
        super(o, view, 11);
        this.contentFlipper = contentFlipper;
        this.container = container;
        // toolbarLayout, errorLayout, controlsLayout and playerControls are bindings of included
        // layouts, not plain views.
        this.toolbarLayout = toolbarLayout;
        this.errorLayout = errorLayout;
        this.playerView = playerView;
        this.controlsLayout = controlsLayout;
        this.playerControls = playerControls;
        this.webView = webView;
        this.appBar = appBar;
        this.bottomSheet = bottomSheet;
    }
}
