/*
 * Binds a Comment to a comment row: avatar, commenter name, body text with links, the commenter's
 * role, like state and like count, plus like and reply buttons. The comment's user, likes and
 * liked LiveData are observed as local fields 0, 1 and 2. onFieldChange turns a change in each
 * into dirty bit 0x1, 0x2 or 0x4, so executeBindings refreshes only the matching views. Taps on
 * the like and reply buttons reach onClick through BindingClickListener with source ids 2 and 1.
 * onClick then forwards to the view model's toggleCommentLike or to the item click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.callback.BindingClickListener;
import app.chat.listeners.ItemClickListener;
import app.match.MatchDetailViewModel2;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.StringUtils;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CommentItemBinding5 extends CommentItemBinding4 implements BindingClickListener.ClickHandler  {

    /**
     * Slot 7 is the barrier, a view with an id but no binding expression. Listing it here lets
     * mapBindings place it in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
    }

    // Dirty bits: 0x1 user, 0x2 likes, 0x4 liked, 0x8 viewModel, 0x10 comment,
    // 0x20 item click listener, 0x40 full rebind
    public long dirtyFlags = -1L;
    public final BindingClickListener likeClickListener;
    public final BindingClickListener commentClickListener;

    public CommentItemBinding5(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are eight slots: 0 is the root ConstraintLayout, 1 to 6 are the bound views passed
        // to the superclass, and 7 is the barrier.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private CommentItemBinding5(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] parameterArray) {
        super(bindingComponent, view, (ImageView) parameterArray[1], (LikeButton) parameterArray[6],
                (AppCompatTextView) parameterArray[4], (AppCompatTextView) parameterArray[2],
                (AppCompatTextView) parameterArray[3], (RoundCornersButton) parameterArray[5]);
        final Barrier barrier = (Barrier) parameterArray[7];
        this.avatarView.setTag(null);
        this.likeButton.setTag(null);
        ((ConstraintLayout) parameterArray[0]).setTag(null);
        this.bodyView.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.replyButton.setTag(null);
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // The second constructor argument is the source id handed back to onClick, so 2 means like
        // and 1 means reply.
        this.likeClickListener = new BindingClickListener(this, 2);
        this.commentClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long allFlags;
        synchronized (this) {
            allFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Comment comment = this.comment;
        boolean isLiked;
        long likesCount;
        String role;
        String commentatorName;
        String text;
        // 0x57 is user, likes, liked, comment and full rebind. A change to only the view model
        // (0x8) or the click handler (0x20) skips every value read.
        if ((allFlags & (0x57L)) != 0) {
            if ((allFlags & (0x51L)) != 0) {
                LiveData user = comment != null ? comment.getUser() : null;
                // Re-registering local field 0 with the current comment's user LiveData means the
                // new comment's user is observed instead of the previous one's. A null comment
                // registers null.
                updateLiveDataRegistration(0, user);
                User value = user != null ? (User) user.getValue() : null;
                role = StringUtils.capitalize(value != null ? value.getRoleString() : null);
            } else {
                role = null;
            }
            if ((allFlags & (0x52L)) != 0) {
                LiveData likes = comment != null ? comment.getLikes() : null;
                updateLiveDataRegistration(1, likes);
                // safeUnbox turns a missing or null count into 0.
                likesCount = ViewDataBinding.safeUnbox(likes != null ? (Long) likes.getValue() : null);
            } else {
                likesCount = 0L;
            }
            // Text and name come from plain getters, not LiveData, so they are re-read only when
            // the comment itself is replaced or on full rebind.
            if ((allFlags & (0x50L)) != 0 && comment != null) {
                text = comment.getText();
                commentatorName = comment.getCommentatorName(getRoot().getContext());
            } else {
                text = null;
                commentatorName = null;
            }
            if ((allFlags & (0x54L)) != 0) {
                LiveData liked = comment != null ? comment.getLiked() : null;
                updateLiveDataRegistration(2, liked);
                // A null liked value unboxes to false.
                isLiked = ViewDataBinding.safeUnbox(liked != null ? (Boolean) liked.getValue() : null);
            } else {
                isLiked = false;
            }
        } else {
            likesCount = 0L;
            isLiked = false;
            commentatorName = null;
            role = null;
            text = null;
        }
        // This runs only on full rebind: the avatar resource is fixed, and both listeners are
        // created once in the constructor, so attaching them again would change nothing.
        if ((allFlags & (0x40L)) != 0) {
            ViewExtensionsKt.setImageResourceByName(this.avatarView, "ic_club_logo_with_stars");
            this.likeButton.setOnClickListener(this.likeClickListener);
            this.replyButton.setOnClickListener(this.commentClickListener);
        }
        if ((allFlags & (0x54L)) != 0) LikeButton.setLiked(this.likeButton, isLiked);
        if ((allFlags & (0x52L)) != 0) LikeButton.setLikeCount(this.likeButton, likesCount);
        if ((allFlags & (0x50L)) != 0) {
            ViewExtensionsKt.setTextWithLinks(this.bodyView, text, false);
            TextViewBindings.setTextIfChanged(this.nameView, commentatorName);
        }
        // dateView receives the capitalized role string from the user, refreshed when the user
        // LiveData or the comment changes.
        if ((allFlags & (0x51L)) != 0) TextViewBindings.setTextIfChanged(this.dateView, role);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                boolean changed = false;
                // Only fieldId 0 marks the user bit. The same rule holds for likes and liked in
                // onChangeLikes and onChangeLiked.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeLikes(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return this.onChangeLiked(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 is the reply button and 2 is the like button; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                MatchDetailViewModel2 viewModel = this.viewModel;
                Comment comment = this.comment;
                // The like toggle is dropped when no view model is set; the comment is passed as
                // is, even when null.
                if (viewModel != null) {
                    viewModel.toggleCommentLike(comment);
                }
            }
        } else {
            Comment comment = this.comment;
            ItemClickListener itemClickListener = this.clickHandler;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(comment);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean currentVariable = true;
        // 114 is the view model, 87 the comment and 170 the click handler. The view model is
        // stored directly rather than through a setter.
        if (114 == variableId) {
            this.viewModel = (MatchDetailViewModel2) value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(114);
            requestRebind();
        }
        else if (87 == variableId) {
            this.setComment((Comment) value);
        }
        else if (170 == variableId) {
            this.setItemClickHandler((ItemClickListener) value);
        }
        else {
            currentVariable = false;
        }
        return currentVariable;
    }

    public final boolean onChangeLiked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLikes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is in every value mask, so replacing the comment re-reads all comment fields and
     * re-registers its three LiveData.
     */
    public final void setComment(Comment comment) {
        this.comment = comment;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    /**
     * No mask in executeBindings includes 0x20. The handler is read in onClick when a tap arrives,
     * so no view depends on this bit.
     */
    public final void setItemClickHandler(ItemClickListener<Comment> itemClickListener) {
        this.clickHandler = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }
}
