/*
 * Abstract base for a starting-eleven player item binding. It holds the player, a click listener
 * and the substitute and captain flags, plus the six views a concrete subclass maps. The four
 * abstract setters leave storing each variable, and any rebind, to that subclass. The constructor
 * only stores the views and reserves no LiveData slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ClickListener;
import se.velrivik.pitch.model.entities.starting11.Starting11Player;
import se.velrivik.pitch.ui.custom.RoundedImageView;

public abstract class Starting11PlayerBinding2 extends ViewDataBinding {

    public Starting11Player mPlayer;

    public ClickListener mListener;

    /**
     * Both flags are boxed Booleans, so null is a possible value distinct from false.
     */
    public Boolean mIsSubstitute;

    public Boolean mIsCaptain;

    public final ImageView badgeView;

    public final ImageView shirtView;

    public final ImageView flagView;

    public final ImageView statusView;

    public final RoundedImageView photoView;

    public final ConstraintLayout rootLayout;

    public Starting11PlayerBinding2(Object _bindingComponent, View _root,
                                ImageView badgeView, ImageView shirtView,
                                ImageView flagView, ImageView statusView,
                                RoundedImageView photoView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.badgeView = badgeView;
        this.shirtView = shirtView;
        this.flagView = flagView;
        this.statusView = statusView;
        this.photoView = photoView;
        this.rootLayout = rootLayout;
    }

    public abstract void setIsSubstitute(Boolean isSubstitute);

    public abstract void setIsCaptain(Boolean isCaptain);

    public abstract void setPlayer(Starting11Player player);

    public abstract void setListener(ClickListener listener);
}
