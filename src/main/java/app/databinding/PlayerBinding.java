/*
 * Abstract base for a player row binding: it keeps a flag image in a shadow container, name and
 * position texts and an action button, and leaves binding a Player to subclasses through
 * setPlayer.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dd.ShadowLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.response.Player;

public abstract class PlayerBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatImageView flagImage;
    public final TextView positionLabel;
    public final ShadowLayout flagContainer;
    public final TextView fullName;
    public Player player;

    /**
     * Arguments map by position: titleView to fullName, subtitleView to positionLabel and
     * shadowLayout to flagContainer.
     */
    public PlayerBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, ShadowLayout shadowLayout, TextView titleView, TextView subtitleView, MaterialButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.flagImage = imageView;
        this.flagContainer = shadowLayout;
        this.fullName = titleView;
        this.positionLabel = subtitleView;
        this.actionButton = actionButton;
    }

    public abstract void setPlayer(Player player);
}
