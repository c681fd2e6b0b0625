/*
 * Abstract binding for a participant row with avatar, position, name and rating views, plus a
 * participant and a selected flag set through abstract setters. No local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant;

public abstract class Starting11ParticipantBinding extends ViewDataBinding {

    public final ImageView avatarView;

    public final TextView positionView;

    public final TextView nameView;

    public final TextView ratingView;

    public Starting11Participant mParticipant;

    /**
     * This is boxed, so it is null rather than false until setSelected supplies a value.
     */
    public Boolean mIsSelected;

    public Starting11ParticipantBinding(Object obj, View root, ImageView avatarView, TextView positionView, TextView nameView, TextView ratingView) {
        super(obj, root, 0);
        this.avatarView = avatarView;
        this.positionView = positionView;
        this.nameView = nameView;
        this.ratingView = ratingView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setParticipant(Starting11Participant participant);
}
