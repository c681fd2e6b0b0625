package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of a commentator's image comment (view_commentator_image, CommentLikeBinding): the image,
 * like and reply views, and the comment, match view model and item click variables.
 */
public abstract class CommentImageBinding extends ViewDataBinding {
    public final Object imageView;
    public final Object likeButton;
    public final Object roundCornersButton;
    public Object fComment;
    public Object fMatchDetail;
    public Object fOnItemClick;

    public CommentImageBinding(Object bindingComponent, View root, int localFieldCount, Object imageView, Object likeButton, Object roundCornersButton) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.likeButton = likeButton;
        this.roundCornersButton = roundCornersButton;
    }
}
