/*
 * Abstract holder for the quiz results layout's views: an action button, container, icon, gauge,
 * frame, and title, subtitle and percent text views. A concrete subclass passes these in, and they
 * are exposed as final fields next to the QuizResultsFragment variable that the layout's
 * expressions can read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import pl.pawelkleczkowski.customgauge.CustomGauge;

import se.velrivik.pitch.ui.fragment.social.QuizResultsFragment;

public abstract class QuizResultsBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final CustomGauge gaugeView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView percentView;

    public QuizResultsFragment mFragment;

    public QuizResultsBaseBinding(Object _bindingComponent, View _root, MaterialButton actionButton,
                                     LinearLayout container, AppCompatImageView iconView, CustomGauge gaugeView,
                                     FrameLayout frameLayout, AppCompatTextView titleView, AppCompatTextView subtitleView,
                                     AppCompatTextView percentView) {
        // The third argument tells ViewDataBinding how many observable slots the concrete binding
        // may register for change tracking; here that is two.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.container = container;
        this.iconView = iconView;
        this.gaugeView = gaugeView;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.percentView = percentView;
    }

}
