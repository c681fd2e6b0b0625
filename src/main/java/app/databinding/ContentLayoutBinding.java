/*
 * Abstract ViewDataBinding base whose view slots are filled differently by each of six
 * constructors. Each constructor takes a distinct set of typed views and a fixed or caller-given
 * count of observed local fields. Every constructor assigns the five final slots, while each
 * Object slot is set only by the constructors that take it and otherwise stays null. Because slots
 * are typed Object or View, code reading one must cast it to the type its constructor stored
 * there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.custom.RoundCornersButton;

// Shared base for several layouts; each constructor fills the slots its layout uses.
public abstract class ContentLayoutBinding extends ViewDataBinding {

    /**
     * No constructor assigns this slot, so it starts null.
     */
    public Object mItemData;

    /**
     * This is typed Object because the constructors store a MaterialButton, TextView,
     * MaterialCardView, ImageView or a nested BitmapImageBinding here.
     */
    public final Object primaryView;

    public final View secondaryView;

    public final View tertiaryView;

    public Object headerView;

    public Object iconView;

    public final View dividerView;

    public Object titleView;

    public final View footerView;

    public Object subtitleView;

    public Object badgeView;

    /**
     * Only the constructor taking an explicit local field count sets this slot; every other
     * constructor leaves it null.
     */
    public Object actionView;

    /**
     * This is the only constructor where the caller chooses the number of observed local fields;
     * the others fix it at 1, 2 or 5.
     */
    public ContentLayoutBinding(Object obj, View root, int localFieldCount, MaterialButton primaryView, AppCompatImageView secondaryView, AppCompatImageView tertiaryView, ImageView headerView, AppCompatImageView iconView, AppCompatImageView badgeView, MaterialButton dividerView, AppCompatTextView footerView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView actionView) {
        super(obj, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.headerView = headerView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    /**
     * Fixes one observed local field. titleView, subtitleView and actionView stay null, and
     * secondaryView holds a checkbox.
     */
    public ContentLayoutBinding(Object obj, View root, View dividerView, MaterialButton primaryView, AppCompatCheckBox secondaryView, TextView tertiaryView, TextView iconView, TextView badgeView, TextView headerView, View footerView) {
        super(obj, root, 1);
        this.dividerView = dividerView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /**
     * Fixes five observed local fields. iconView holds a Barrier and actionView stays null.
     */
    public ContentLayoutBinding(Object obj, View root, TextView primaryView, TextView dividerView, TextView secondaryView, View tertiaryView, Barrier iconView, ImageView badgeView, TextView headerView, View footerView, TextView titleView, TextView subtitleView) {
        super(obj, root, 5);
        this.primaryView = primaryView;
        this.dividerView = dividerView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Fixes one observed local field. headerView and actionView stay null, and tertiaryView and
     * badgeView hold LinearLayouts.
     */
    public ContentLayoutBinding(Object obj, View root, MaterialCardView primaryView, AppCompatTextView footerView, ImageView dividerView, AppCompatTextView titleView, TextView secondaryView, LinearLayout tertiaryView, AppCompatTextView subtitleView, ImageView iconView, LinearLayout badgeView) {
        super(obj, root, 1);
        this.primaryView = primaryView;
        this.footerView = footerView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }

    /**
     * Fixes two observed local fields. headerView, iconView, badgeView and actionView stay null,
     * and tertiaryView holds a RoundCornersButton.
     */
    public ContentLayoutBinding(Object obj, View root, ImageView primaryView, Barrier dividerView, AppCompatImageView secondaryView, AppCompatTextView footerView, AppCompatTextView titleView, AppCompatTextView subtitleView, RoundCornersButton tertiaryView) {
        super(obj, root, 2);
        this.primaryView = primaryView;
        this.dividerView = dividerView;
        this.secondaryView = secondaryView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tertiaryView = tertiaryView;
    }

    /**
     * Fixes two observed local fields. primaryView holds a nested binding rather than a view and
     * badgeView holds a Guideline; titleView, subtitleView and actionView stay null.
     */
    public ContentLayoutBinding(Object obj, View root, BitmapImageBinding primaryView, MaterialCardView dividerView, AppCompatImageView secondaryView, Guideline badgeView, LinearLayoutCompat headerView, LinearLayoutCompat footerView, AppCompatImageView tertiaryView, AppCompatImageView iconView) {
        super(obj, root, 2);
        this.primaryView = primaryView;
        this.dividerView = dividerView;
        this.secondaryView = secondaryView;
        this.badgeView = badgeView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.tertiaryView = tertiaryView;
        this.iconView = iconView;
    }
}
