/*
 * Holds the views of a comment list item for data binding (avatar, like button, name, date, body
 * and reply button), plus assignable comment, view-model and click-handler variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ItemClickListener;
import app.match.MatchDetailViewModel2;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;

public abstract class CommentItemBinding4 extends ViewDataBinding {
    public Comment comment;
    public MatchDetailViewModel2 viewModel;
    public ItemClickListener clickHandler;
    public final ImageView avatarView;
    public final AppCompatTextView bodyView;
    public final AppCompatTextView dateView;
    public final LikeButton likeButton;
    public final AppCompatTextView nameView;
    public final RoundCornersButton replyButton;

    /**
     * Callers pass the views in this parameter order, which differs from the field declaration
     * order.
     */
    public CommentItemBinding4(Object _bindingComponent, View _root, ImageView avatarView, LikeButton likeButton, AppCompatTextView nameView, AppCompatTextView dateView, AppCompatTextView bodyView, RoundCornersButton replyButton) {
        // 3 reserves three local observable slots for change tracking.
        super(_bindingComponent, _root, 3);
        this.avatarView = avatarView;
        this.likeButton = likeButton;
        this.nameView = nameView;
        this.dateView = dateView;
        this.bodyView = bodyView;
        this.replyButton = replyButton;
    }
}
