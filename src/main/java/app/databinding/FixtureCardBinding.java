/*
 * Holds view references and untyped variable slots for several card and row layouts in one
 * abstract binding, with one constructor per view arrangement. Each constructor passes the binding
 * component, the root view and a count of observed fields to the base class, then stores its views
 * in the shared fields. Fields that a given constructor does not assign stay null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FixtureCardBinding extends ViewDataBinding {
    /**
     * No constructor sets boundItem, and none sets selectedIndex, totalCount or player either, so
     * all of these start null.
     */
    public Object boundItem;
    public final View container;
    public final View barrierView;

    public final View titleView;

    public final View subtitleView;

    public Object extraData;

    public Object layoutRoot;

    /** The variables of item_player_view (PlayerItemBinding2): the row's index, the row count and its player. */
    public Object selectedIndex;

    public Object totalCount;

    public Object player;

    /**
     * Stores its views by position: the first view goes to container, the second to barrierView,
     * and so on through layoutRoot. The observed-field count comes from the caller rather than
     * being fixed.
     */
    public FixtureCardBinding(Object dataBindingComponent, View root, int localFieldCount, View fixtureTitle, TextView fixtureSubtitle, TextView fixtureDetail, View extraView, View extraData, ConstraintLayout layoutRoot) {
        super(dataBindingComponent, root, localFieldCount);
        this.container = fixtureTitle;
        this.barrierView = fixtureSubtitle;
        this.titleView = fixtureDetail;
        this.subtitleView = extraView;
        this.extraData = extraData;
        this.layoutRoot = layoutRoot;
    }

    /**
     * Frame-and-barrier arrangement with no observed fields; extraData and layoutRoot are left
     * null.
     */
    public FixtureCardBinding(Object dataBindingComponent, View root, FrameLayout container, Barrier barrier, TextView fixtureTitle, TextView fixtureSubtltle) {
        super(dataBindingComponent, root, 0);
        this.container = container;
        this.barrierView = barrier;
        this.titleView = fixtureTitle;
        this.subtitleView = fixtureSubtltle;
    }

    /**
     * Card arrangement that reserves one observed field in the base class. Here the detail text,
     * not a barrier, fills barrierView.
     */
    public FixtureCardBinding(Object dataBindingComponent, View root, MaterialCardView card, TextView fixtureTitle, TextView fixtureSubtltle, TextView fixtureDetail) {
        super(dataBindingComponent, root, 1);
        this.container = card;
        this.titleView = fixtureTitle;
        this.subtitleView = fixtureSubtltle;
        this.barrierView = fixtureDetail;
    }

    /**
     * Button row with no observed fields: the image goes to container, the button to barrierView,
     * the space to titleView, and the two text views to subtitleView and extraData.
     */
    public FixtureCardBinding(Object dataBindingComponent, View root, AppCompatImageView arrowImage, MaterialButton container, Space barrier, AppCompatTextView fixtureTitle, AppCompatTextView fixtureSubtitle) {
        super(dataBindingComponent, root, 0);
        this.container = arrowImage;
        this.barrierView = container;
        this.titleView = barrier;
        this.subtitleView = fixtureTitle;
        this.extraData = fixtureSubtitle;
    }
}
