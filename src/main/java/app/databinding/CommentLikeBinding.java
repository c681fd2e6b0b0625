/*
 * Binds a comment row. It shows the comment's image and a countdown from its insertion time. It
 * shows the liked state and like count from two observed LiveData values, and it sends clicks on
 * its two buttons to an item listener or to the match-detail view model. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears those
 * bits under the lock and refreshes only the views those bits cover. Observer slot 0 holds the
 * liked LiveData and slot 1 the likes LiveData, and both are re-registered whenever the comment
 * changes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import app.chat.listeners.ItemClickListener;
import app.match.MatchDetailViewModel2;
import app.callback.ClickListener;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CommentLikeBinding extends CommentImageBinding implements ClickListener.ClickHandler {

  /**
   * Built with source id 1, which case 1 of onClick handles; executeBindings attaches it to
   * roundCornersButton.
   */
  public final ClickListener mCallback42;

  /**
   * Built with source id 2, which case 2 of onClick handles; executeBindings attaches it to
   * likeButton.
   */
  public final ClickListener mCallback43;

  public final CountdownTextView countdownText;

  // Dirty bits: 0x1 liked, 0x2 likes, 0x4 match detail, 0x8 comment, 0x10 item click, 0x20 all
  public long mDirtyFlags = -1;

  public CommentLikeBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings collects the layout's 5 bound views into an array indexed by binding index, and
    // the private constructor unpacks that array.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private CommentLikeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The 2 given to the superclass is the count of observed-field slots, one for liked and one
    // for likes; indexes 1, 3 and 2 are the image, the like button and the rounded button.
    super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (LikeButton) bindings[3], (RoundCornersButton) bindings[2]);
    ((AppCompatImageView) this.imageView).setTag(null);
    ((LikeButton) this.likeButton).setTag(null);
    ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
    constraintLayout.setTag(null);
    this.countdownText = ((CountdownTextView) bindings[4]);
    this.countdownText.setTag(null);
    ((RoundCornersButton) this.roundCornersButton).setTag(null);
    // Storing the binding under the dataBinding tag lets the library find this instance from the
    // root view.
    root.setTag(R.id.dataBinding, this);
    this.mCallback42 = new ClickListener(this, 1);
    this.mCallback43 = new ClickListener(this, 2);
    // Replaces the initial -1 with just the 0x20 bit, so the first executeBindings applies
    // everything, including the click listeners.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing the flags under the lock means that bits set while views are being
      // updated carry over to the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Comment homeComment = (Comment) this.fComment;
    boolean localLikedGetValue = false;
    Date commentInsertedAt;
    long localLikesGetValue;
    String commentImage;

    // 0x2b covers all, comment, likes and liked. The 0x4 and 0x10 bits are never tested in this
    // method, because onClick reads the match detail and the item listener at click time.
    if ((dirtyFlags & 0x2bL) != 0) {
      if ((dirtyFlags & 0x28L) != 0 && homeComment != null) {
        commentInsertedAt = homeComment.getInsertedAt();
        commentImage = homeComment.getImage();
      } else {
        commentInsertedAt = null;
        commentImage = null;
      }
      if ((dirtyFlags & 0x29L) != 0) {
            LiveData<Boolean> commentLiked = null;
            if (homeComment != null) {
              commentLiked = homeComment.getLiked();
            }
            updateLiveDataRegistration(0, commentLiked);
            // safeUnbox turns a missing comment, LiveData or value into false, so the button shows
            // as not liked.
            localLikedGetValue = ViewDataBinding.safeUnbox(commentLiked != null ? commentLiked.getValue() : null);
      }
      if ((dirtyFlags & 0x2aL) != 0) {
            LiveData<Long> commentLikes = null;
            if (homeComment != null) {
              commentLikes = homeComment.getLikes();
            }
            // Registration is redone on each comment change so the slot-1 observer follows the new
            // comment's likes LiveData; a null comment registers null.
            updateLiveDataRegistration(1, commentLikes);
            localLikesGetValue = ViewDataBinding.safeUnbox(commentLikes != null ? commentLikes.getValue() : null);
      } else {
            localLikesGetValue = 0L;
      }
    } else {
      localLikesGetValue = 0L;
      commentInsertedAt = null;
      commentImage = null;
    }
    // Example: a change to the liked LiveData sets only 0x1. Then 0x1 & 0x28 is 0, so the image
    // and countdown are left alone, and 0x1 & 0x2a is 0, so the like count is skipped. Only
    // setLiked runs.
    if ((dirtyFlags & 0x28L) != 0) {
            AppCompatImageView imageView = (AppCompatImageView) this.imageView;
            // The same placeholder drawable fills both drawable arguments; the image string is
            // null when there is no comment.
            ViewExtensionsKt.loadImageWithOptions(imageView, commentImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.image_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(((AppCompatImageView) this.imageView).getContext(), R.drawable.image_placeholder), null, null, null, null);
          se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(this.countdownText, commentInsertedAt, null);
    }
    // Listeners are set only on a full invalidation, because they read fComment, fOnItemClick and
    // fMatchDetail when clicked, not when bound.
    if ((dirtyFlags & 0x20L) != 0) {
      ((LikeButton) this.likeButton).setOnClickListener(this.mCallback43);
      ((RoundCornersButton) this.roundCornersButton).setOnClickListener(this.mCallback42);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      LikeButton.setLiked((LikeButton) this.likeButton, localLikedGetValue);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      LikeButton.setLikeCount((LikeButton) this.likeButton, localLikesGetValue);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // localFieldId matches the slot given to updateLiveDataRegistration: 0 is liked and 1 is
    // likes. Any other id reports no change.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      androidx.lifecycle.MutableLiveData likes = (androidx.lifecycle.MutableLiveData) object;
      return onChangeLikes(fieldId);
    }
    androidx.lifecycle.MutableLiveData liked = (androidx.lifecycle.MutableLiveData) object;
    // Only fieldId 0 sets the liked bit; returning true lets the library schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Counterpart of the liked branch: fieldId 0 sets 0x2 and reports a change, and every other id
   * reports none.
   */
  public final boolean onChangeLikes(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Case 1 comes from the rounded button and passes the current comment to the item listener. Case
   * 2 comes from the like button and asks the match-detail view model to toggle that comment's
   * like. Each case does nothing when its target is null.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        Comment fComment = (Comment) this.fComment;
        boolean fOnItemClickJavaLangObjectNull = false;
        ItemClickListener<Comment> fOnItemClick = (ItemClickListener<Comment>) this.fOnItemClick;
        fOnItemClickJavaLangObjectNull = (fOnItemClick) != (null);
        if (fOnItemClickJavaLangObjectNull) {
          fOnItemClick.onItemClick(fComment);
        }
        break;
      }
      case 2: {
        MatchDetailViewModel2 fMatchDetail = (MatchDetailViewModel2) this.fMatchDetail;
        Comment fComment = (Comment) this.fComment;
        boolean fMatchDetailJavaLangObjectNull = false;
        fMatchDetailJavaLangObjectNull = (fMatchDetail) != (null);
        if (fMatchDetailJavaLangObjectNull) {
          fMatchDetail.toggleCommentLike(fComment);
        }
        break;
      }
    }
  }

  /**
   * Accepts ids 114, 87 and 170. Id 114 stores the match detail directly, while 87 and 170 go
   * through their setters; any other id returns false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (114 == variableId) {
      this.fMatchDetail = (MatchDetailViewModel2) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(114);
      requestRebind();
    }
    else if (87 == variableId) {
      setComment((Comment) variable);
    }
    else if (170 == variableId) {
      setOnItemClick((ItemClickListener<Comment>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets 0x8, so the next pass re-reads the image and insertion time and re-registers both
   * LiveData observers for the new comment.
   */
  public final void setComment(Comment Comment) {
    this.fComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(87);
    requestRebind();
  }

  public final void setOnItemClick(ItemClickListener<Comment> OnItemClick) {
    this.fOnItemClick = OnItemClick;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(170);
    requestRebind();
  }
}
