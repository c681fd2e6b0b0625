package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shared base for several item layouts. Each constructor fills the slots with different views, so
 * their contents depend on which constructor ran. header may be a nested PlayerBinding,
 * so check its type before casting.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    public Object item;
    public final Object header;
    public final View icon;
    public final TextView title;
    public final TextView subtitle;
    public Object detail;
    public Object container;
    public Object extra;
    public Object trailingIcon;

    /**
     * In this form trailingIcon stays null, and both header and icon hold Barrier views.
     */
    public BaseItemBinding(final Object bindingComponent, final View view, final Barrier barrier, final AppCompatTextView appCompatTextView, final Barrier barrier2, final CircleImageView comment, final View divider, final RelativeTimeTextView time, final AppCompatTextView nickName) {
        super(bindingComponent, view, 0);
        this.header = barrier;
        this.title = appCompatTextView;
        this.icon = barrier2;
        this.detail = comment;
        this.container = divider;
        this.extra = time;
        this.subtitle = nickName;
    }

    /**
     * This form leaves detail, container, extra and trailingIcon null.
     */
    public BaseItemBinding(final Object bindingComponent, final View view, final PlayerBinding playerBinding, final AppCompatImageView appCompatImageView, final TextView textView, final TextView textView2) {
        super(bindingComponent, view, 1);
        this.header = playerBinding;
        this.icon = appCompatImageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    public BaseItemBinding(final Object bindingComponent, final View view, final AppCompatImageView headerImage, final AppCompatImageView iconImage, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView detailText, final MaterialCardView card, final AppCompatImageView extraImage, final AppCompatImageView trailingImage) {
        super(bindingComponent, view, 0);
        this.header = headerImage;
        this.icon = iconImage;
        this.title = titleText;
        this.subtitle = subtitleText;
        this.detail = detailText;
        this.container = card;
        this.extra = extraImage;
        this.trailingIcon = trailingImage;
    }

    /**
     * trailingIcon stays null here.
     */
    public BaseItemBinding(final Object bindingComponent, final View view, final View containerView, final View headerView, final TextView iconText, final TextView titleText, final TextView subtitleText, final TextView detailText, final TextView extraText) {
        super(bindingComponent, view, 3);
        this.container = containerView;
        this.header = headerView;
        this.icon = iconText;
        this.title = titleText;
        this.subtitle = subtitleText;
        this.detail = detailText;
        this.extra = extraText;
    }
}
