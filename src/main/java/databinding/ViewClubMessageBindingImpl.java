package databinding;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import app.chat.listeners.ItemClickListener;
import app.databinding.CommentItemBinding;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.ui.custom.CountdownTextView;

/**
 * A club message (view_club_message): the commentator's name, the message text and when it was
 * published; a tap on the message goes to the item click listener (variable 170).
 */
public final class ViewClubMessageBindingImpl extends CommentItemBinding {
    private final TextView messageText;
    private long mDirtyFlags = -1L;

    public ViewClubMessageBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ViewClubMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2],
                (AppCompatImageButton) bindings[3], (TextView) bindings[4], (CountdownTextView) bindings[5]);
        messageText = (TextView) bindings[6];
        for (int i = 0; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        container.setOnClickListener(v -> {
            ItemClickListener<Comment> listener = itemClickListener;
            if (listener != null) {
                listener.onItemClick(comment);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 87) {
            comment = (Comment) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(87);
            requestRebind();
            return true;
        }
        if (variableId == 170) {
            itemClickListener = (ItemClickListener<Comment>) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        Comment comment = this.comment;
        Date published = comment == null ? null : comment.getPublishedAt() != null ? comment.getPublishedAt() : comment.getInsertedAt();
        authorName.setText(comment == null ? null : comment.getCommentatorName(getRoot().getContext()));
        messageText.setText(comment == null ? null : comment.getText());
        timestamp.setText(published == null ? null : DateUtils.getRelativeTimeSpanString(published.getTime()));
    }
}
