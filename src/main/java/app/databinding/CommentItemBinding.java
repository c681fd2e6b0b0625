/*
 * Declares the views of a comment row and the variables its layout binds: the comment, an answer
 * count and two click listeners, with binding logic left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.chat.listeners.ViewBinder;

public abstract class CommentItemBinding extends ViewDataBinding {
    public final FrameLayout container;

    public Comment comment;

    public final TextView authorName;

    public app.chat.listeners.ItemClickListener<Comment> itemClickListener;

    public final CountdownTextView countdown;

    public final ImageView avatar;

    public Integer answerCount;

    public ViewBinder<Comment> commentClickListener;

    public final AppCompatImageButton deleteButton;

    public final TextView timestamp;

    /**
     * Passes 2 as the count of observed local fields; only the six views are stored here, while
     * comment, answerCount and both listeners start null.
     */
    public CommentItemBinding(Object _bindingComponent, View _root, FrameLayout container, ImageView avatar, TextView authorName, AppCompatImageButton deleteButton, TextView timestamp, CountdownTextView countdown) {
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.avatar = avatar;
        this.authorName = authorName;
        this.deleteButton = deleteButton;
        this.timestamp = timestamp;
        this.countdown = countdown;
    }
}
