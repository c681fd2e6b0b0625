package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dd.ShadowLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.response.Player;

/**
 * Abstract base that holds the player card views. Subclasses bind the player through setPlayer.
 */
public abstract class PlayerBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatImageView imageView;
    public final TextView subtitleView;
    public final ShadowLayout shadowLayout;
    public final TextView titleView;
    public Player player;

    public PlayerBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, ShadowLayout shadowLayout, TextView titleView, TextView subtitleView, MaterialButton actionButton) {
        // Passes 0 observed fields, so this base registers no change listeners.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.shadowLayout = shadowLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    public abstract void setPlayer(Player player);
}
