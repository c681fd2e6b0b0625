/*
 * Abstract binding for a comment row. It holds a LinearLayout container, and keeps the comment,
 * its position and two callbacks as plain public fields. It reserves one observable local field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public abstract class CommentItemBinding3 extends ViewDataBinding {
    public final LinearLayout container;
    public app.chat.listeners.ItemClickListener<Comment> commentHolder;
    public ViewBinder<Comment> commentCallback;
    public Comment comment;
    public Integer position;

    public CommentItemBinding3(Object bindingComponent, View root, LinearLayout container) {
        // The 1 is the local field count ViewDataBinding reserves for observables.
        super(bindingComponent, root, 1);
        this.container = container;
    }
}
