/*
 * Abstract data-binding holder for a user countdown layout. It exposes a frame container, an icon,
 * a photo, a CountdownTextView and a label as final views, keeps fields for the user, date,
 * subtitle and ViewListener variables, and declares one abstract setter for each of these four
 * variables, which a concrete binding must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import app.chat.listeners.ViewListener;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.CountdownTextView;

public abstract class UserCountdownBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ImageView icon;
    public final AppCompatImageView photo;
    public final CountdownTextView countdownView;
    public final TextView label;

    public User user;
    public Date date;
    public String subtitle;
    public ViewListener callback;

    public UserCountdownBinding(Object object, View view, FrameLayout frameLayout, ImageView imageView,
                                AppCompatImageView appCompatImageView, CountdownTextView countdownTextView,
                                TextView textView) {
        // No observable local fields are tracked.
        super(object, view, 0);

        this.container = frameLayout;
        this.icon = imageView;
        this.photo = appCompatImageView;
        this.countdownView = countdownTextView;
        this.label = textView;
    }

    public abstract void setUser(User user);

    public abstract void setDate(Date date);

    public abstract void setSubtitle(String string);

    public abstract void setCallback(ViewListener viewListener);
}
