/*
 * Binds a Comment to a comment row: an avatar, a like button with liked state and count, three
 * text views and a reply button. The setters for comment, item callback and view model set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and refreshes only the views whose inputs changed. The comment's user, likes and liked LiveData
 * are registered in local field slots 0, 1 and 2, so their updates arrive through onFieldChange as
 * bits 1, 2 and 4. Clicks on reply and like come back through onClick with ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;
import app.match.MatchDetailViewModel2;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.StringUtils;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CommentItemBinding6 extends CommentItemBinding4 implements ClickListener.ClickHandler {
    /**
     * Maps the barrier's view id to index 7 of the bindings array, so mapBindings stores it there
     * even though nothing is bound to it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 64. Bits: 1
     * user, 2 likes, 4 liked, 8 view model, 16 comment, 32 item callback, 64 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public CommentItemBinding6(View view, DataBindingComponent component) {
        // Eight views are collected: the root at index 0, the bound views at 1 to 6 and the
        // barrier at 7.
        this(view, component, mapBindings(component, view, 8, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they are looked up only once.
    private CommentItemBinding6(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (LikeButton) bindings[6], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (RoundCornersButton) bindings[5]);
        Barrier barrier = (Barrier) bindings[7];
        // Clears the tags mapBindings used to find these views.
        this.avatarView.setTag((Object) null);
        this.likeButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.nameView.setTag((Object) null);
        this.dateView.setTag((Object) null);
        this.bodyView.setTag((Object) null);
        this.replyButton.setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding so it can be recovered from
        // the view later.
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, (Object) this);
        // Each ClickListener forwards to onClick with its own id: 2 for the like button and 1 for
        // the reply button, as wired in executeBindings.
        this.mCallback2 = new ClickListener((ClickListener.ClickHandler) this, 2);
        this.mCallback1 = new ClickListener((ClickListener.ClickHandler) this, 1);
        // Sets the full-refresh bit 64 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the lock means bits added by setters during this
        // pass are kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        boolean liked;
        long likeCount;
        String role;
        String commentatorName;
        String text;
        // 87 is 64 + 16 + 4 + 2 + 1, so a full refresh, a new comment or any LiveData change
        // recomputes values; the view model bit (8) or callback bit (32) alone skips this block.
        if ((dirtyFlags & 87) != 0) {
            // 81 = 64 + 16 + 1. For example, a new comment (16) re-reads the user LiveData and
            // capitalizes its role string; a null comment, user or value gives a null role.
            if ((dirtyFlags & 81) != 0) {
                LiveData user = null;
                if (comment != null) {
                    user = comment.getUser();
                }
                // Points slot 0 at the current comment's user LiveData, dropping the observer on
                // any previous one; with null it only removes the old registration.
                updateLiveDataRegistration(0, user);
                User value = user == null ? null : (User) user.getValue();
                String roleString = value == null ? null : value.getRoleString();
                role = StringUtils.capitalize(roleString);
            } else {
                role = null;
            }
            if ((dirtyFlags & 82) != 0) {
                LiveData likes = null;
                if (comment != null) {
                    likes = comment.getLikes();
                }
                updateLiveDataRegistration(1, likes);
                // safeUnbox turns a missing count into 0.
                likeCount = ViewDataBinding.safeUnbox(likes == null ? null : (Long) likes.getValue());
            } else {
                likeCount = 0;
            }
            // 80 = 64 + 16: text and commentator name come from plain getters, not LiveData, so
            // they change only when the comment is replaced or everything is invalidated.
            if ((dirtyFlags & 80) != 0 && comment != null) {
                text = comment.getText();
                commentatorName = comment.getCommentatorName(this.getRoot().getContext());
            } else {
                text = null;
                commentatorName = null;
            }
            if ((dirtyFlags & 84) != 0) {
                LiveData likedData = null;
                if (comment != null) {
                    likedData = comment.getLiked();
                }
                updateLiveDataRegistration(2, likedData);
                // A null liked value unboxes to false.
                liked = ViewDataBinding.safeUnbox(likedData != null ? (Boolean) likedData.getValue() : null);
            } else {
                liked = false;
            }
        } else {
            likeCount = 0;
            liked = false;
            commentatorName = null;
            role = null;
            text = null;
        }
        // Bit 64 is set only by invalidateAll, so the avatar image and both click listeners are
        // set once per full refresh.
        if ((dirtyFlags & 64) != 0) {
            ViewExtensionsKt.setImageResourceByName(this.avatarView, "ic_club_logo_with_stars");
            this.likeButton.setOnClickListener(this.mCallback2);
            this.replyButton.setOnClickListener(this.mCallback1);
        }
        // Each view is written only when its own mask matches; for example, a likes update (bit 2)
        // only calls setLikeCount.
        if ((dirtyFlags & 84) != 0) {
            LikeButton.setLiked(this.likeButton, liked);
        }
        if ((dirtyFlags & 82) != 0) {
            LikeButton.setLikeCount(this.likeButton, likeCount);
        }
        if ((dirtyFlags & 80) != 0) {
            // The comment text goes to nameView with link handling, and the commentator name goes
            // to dateView.
            ViewExtensionsKt.setTextWithLinks(this.nameView, text, false);
            TextViewBindings.setTextIfChanged(this.dateView, commentatorName);
        }
        if ((dirtyFlags & 81) != 0) {
            TextViewBindings.setTextIfChanged(this.bodyView, role);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 64 alone satisfies every mask in
            // executeBindings.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateLiveDataRegistration: 0 user, 1 likes, 2 liked;
        // any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onLikedChanged(fieldId);
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            return onLikesChanged(fieldId);
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        // Only field id 0 marks the slot dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int i, View view) {
        // Id 1 is the reply button: the current comment goes to the item callback, and nothing
        // happens if no callback is set.
        if (i == 1) {
            Comment comment = this.comment;
            ItemClickListener itemClickListener = this.clickHandler;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(comment);
            }
        } else if (i == 2) {
            MatchDetailViewModel2 matchDetailViewModel2 = this.viewModel;
            Comment comment2 = this.comment;
            if (matchDetailViewModel2 != null) {
                matchDetailViewModel2.toggleCommentLike(comment2);
            }
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Maps variable id 114 to the view model, 87 to the comment and 170 to the item callback;
        // other ids return false. Bit 8 is in no executeBindings mask because the view model is
        // read only when the like button is clicked.
        if (114 == i) {
            this.viewModel = (MatchDetailViewModel2) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(114);
            requestRebind();
        } else if (87 == i) {
            setComment((Comment) obj);
        } else if (170 == i) {
            setItemCallback((ItemClickListener) obj);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Handles slot 1 and sets bit 2, so only the like count is refreshed.
     */
    public final boolean onLikesChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2 and sets bit 4, so only the liked state is refreshed.
     */
    public final boolean onLikedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 is in every value mask, so a new comment recomputes all texts and re-registers all
     * three LiveData observers.
     */
    public final void setComment(Comment comment) {
        this.comment = comment;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    /**
     * Bit 32 matches no mask in executeBindings; onClick reads the callback at click time.
     */
    public final void setItemCallback(ItemClickListener<Comment> itemClickListener) {
        this.clickHandler = itemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }
}
