/*
 * Abstract binding base with seven constructors; each accepts a different set of objects and
 * spreads them over the same few fields, so one class can serve layouts of quite different shapes.
 * titleView and actionButton are final Views that every constructor sets. The other fields are
 * plain Objects that a given constructor may leave null, so readers must cast them to whatever
 * their constructor stored. The constructors also differ in how many local fields the base
 * observes: 0, 1 or 3.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.velrivik.pitch.ui.custom.RoundCornersButton;

public abstract class SubscriptionOptionsBinding extends ViewDataBinding {
    public final View actionButton;

    public Object spacerView;

    public Object subtitleView;

    public Object valueView;

    public Object bodyView;

    public final View titleView;

    public Object iconView;

    /**
     * No constructor assigns item; it stays null until something else sets it.
     */
    public Object item;

    /**
     * Observes no local fields; every argument is stored, and spacerView stays null.
     */
    public SubscriptionOptionsBinding(Object _bindingComponent, View _root, TextView titleView, View actionButton, RoundCornersButton bodyView, ImageView iconView, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Observes three local fields; bodyView and spacerView stay null, and iconView holds a
     * MaterialButton.
     */
    public SubscriptionOptionsBinding(Object _bindingComponent, View _root, MaterialButton iconView, MaterialButton actionButton, LinearLayout titleView, LinearLayout subtitleView, MaterialButton valueView) {
        super(_bindingComponent, _root, 3);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Here a RoundCornersButton goes into iconView and two ImageViews into subtitleView and
     * bodyView; every field is filled.
     */
    public SubscriptionOptionsBinding(Object _bindingComponent, View _root, View actionButton, ImageView subtitleView, ImageView bodyView, RoundCornersButton iconView, MaterialButton valueView, AppCompatTextView titleView, AppCompatTextView spacerView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.bodyView = bodyView;
        this.spacerView = spacerView;
    }

    /**
     * bodyView receives a nested MaterialCardBinding rather than a view, so for objects built this
     * way it must be cast to that binding type, not to View.
     */
    public SubscriptionOptionsBinding(Object _bindingComponent, View _root, AppCompatImageButton actionButton, TextView titleView, MaterialCardBinding bodyView, TextView subtitleView, TextView valueView, MaterialButton iconView, Space spacerView) {
        super(_bindingComponent, _root, 3);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
        this.spacerView = spacerView;
    }

    /**
     * actionButton holds a Barrier layout helper and valueView a FrameLayout; every field is
     * filled.
     */
    public SubscriptionOptionsBinding(Object _bindingComponent, View _root, Barrier actionButton, View subtitleView, FrameLayout valueView, AppCompatImageView bodyView, ImageView iconView, ImageView spacerView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.spacerView = spacerView;
        this.titleView = titleView;
    }

    /**
     * Observes one local field; bodyView, iconView and spacerView stay null.
     */
    public SubscriptionOptionsBinding(Object _bindingComponent, View _root, FloatingActionButton actionButton, MaterialCardView titleView, AppCompatTextView subtitleView, AppCompatTextView valueView) {
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * Takes the binding component last, unlike the others, and leaves iconView, subtitleView,
     * valueView and spacerView null.
     */
    public SubscriptionOptionsBinding(View _root, TextView titleView, RecyclerView actionButton, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
        // TableRowBinding, this constructor's one caller, reads its trend list as bodyView
        this.bodyView = actionButton;
    }
}
