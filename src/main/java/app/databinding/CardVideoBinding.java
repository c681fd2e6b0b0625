/*
 * Holds the views of a video card layout for data binding: a nested sign-up form binding, a
 * constraint-layout container and an ExoPlayer PlayerView, plus an assignable fragment variable.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import se.velrivik.pitch.ui.fragment.onboarding.v2.CardVideoRenderingFragment;

public abstract class CardVideoBinding extends ViewDataBinding {
    public final SignUpFormBinding controls;
    public final ConstraintLayout container;
    public CardVideoRenderingFragment fragment;
    public final PlayerView playerView;

    public CardVideoBinding(Object _bindingComponent, View _root, SignUpFormBinding controls, ConstraintLayout container, PlayerView playerView) {
        // The 1 passed up reserves one local observable slot for change tracking.
        super(_bindingComponent, _root, 1);
        this.controls = controls;
        this.container = container;
        this.playerView = playerView;
    }
}
