/*
 * Holds the avatar image, name text and subtitle views for one message entry. The messages list,
 * the current message and its index are kept as bindable fields that subclasses read and set. The
 * super call reserves one observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;

public abstract class AvatarBinding extends ViewDataBinding {
    public final CircleImageView avatarView;
    public final AppCompatTextView nameText;
    public final AppCompatTextView subtitleText;
    public LiveData<List<PostOnboardingMessages.Message>> messages;
    public PostOnboardingMessages.Message message;
    public Integer index;

    public AvatarBinding(Object _bindingComponent, View _root, CircleImageView avatarView, AppCompatTextView nameText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, 1);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
}
