/*
 * Abstract binding base for a comment-entry layout that holds the emoji list, text field,
 * container and send button a subclass passes in. It also keeps a CommentHandler field, which
 * subclasses set by implementing setCommentHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.comment.CommentHandler;
import se.velrivik.pitch.ui.custom.EmojiList;

public abstract class CommentInputBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public final EmojiList emojiList;
    public final AppCompatEditText commentInput;
    public final ConstraintLayout commentLayout;
    public final MaterialButton sendButton;
    /**
     * Not assigned in this class, so it stays null until a subclass writes it.
     */
    public CommentHandler commentHandler;

    public CommentInputBinding(Object bindingComponent, View root,
            EmojiList emojiList, AppCompatEditText commentInput, ConstraintLayout commentLayout,
            MaterialButton sendButton) {
        // The 2 is the number of observable local fields the base class tracks for this layout.
        super(bindingComponent, root, 2);
        this.emojiList = emojiList;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.sendButton = sendButton;
    }

    public abstract void setCommentHandler(CommentHandler commentHandler);
}
