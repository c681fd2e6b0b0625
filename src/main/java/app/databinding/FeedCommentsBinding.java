/*
 * Binds one feed post with its latest comments. The post goes to an included topic layout, the
 * latest comments fill a RecyclerView, and a "view all comments" row and button are shown or
 * hidden from the comment count, the latest list and whether comments are enabled. Setters and
 * LiveData changes set bits in dirtyFlags and request a rebind. executeBindings then reads and
 * clears the bits, re-reads the feed's LiveData, derives the visibility flags, pushes values to
 * the views and the topic binding, and finally runs the topic's own bindings. A button click goes
 * through clickListener to onClick, which hands the feed's id to the comments listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import app.callback.ClickCallback;

import java.util.List;

import app.binding2.TextViewBindings;
import app.chat.listeners.FeedItemListener;
import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class FeedCommentsBinding extends FeedBinding3 implements ClickCallback.ClickHandler {

  /**
   * There are five binding slots, and slot 4 is filled by inflating layout_topic inside the root
   * at slot 0.
   */
  public static final ViewDataBinding.IncludedLayouts gILayouts = new ViewDataBinding.IncludedLayouts(5);
  static
  {
    String[] includes0 = {"layout_topic"};
    gILayouts.setIncludes(0, includes0, new int[]{4}, new int[]{R.layout.layout_topic});
  }

  // 0x400: initial bind; 0x800-0x4000: flags derived while binding
  public long dirtyFlags = -1L;

  /**
   * Binding of the included topic layout; it receives the feed and listeners in executeBindings
   * and is invalidated, checked for pending work and given the lifecycle owner together with this
   * binding.
   */
  public final FeedBinding topic;

  public final LinearLayout viewAllComments;

  public final AppCompatTextView viewAllCommentsBtn;

  public final ClickCallback clickListener;

  public FeedCommentsBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, gILayouts, null));
  }

  private FeedCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[2]
       , (LinearLayout) bindings[0]
       );
    this.commentList.setTag(null);
    this.topic = (FeedBinding) bindings[4];
    if (this.topic != null) {
      setContainedBinding(this.topic);
    }
    this.viewAllComments = (LinearLayout) bindings[1];
    this.viewAllComments.setTag(null);
    this.viewAllCommentsBtn = (AppCompatTextView) bindings[3];
    this.viewAllCommentsBtn.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source id 1; onClick ignores the id because this is the only callback.
    this.clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Feed feed = this.feed;
    ViewBinder<Feed> feedClickListener = this.feedClickListener;
    boolean commentsEnabled = this.commentsEnabled;
    app.binding.ItemBinding<Comment> commentItemBinding = this.commentItemBinding;
    ViewBinder<Long> commentsClickListener = this.commentsClickListener;
    ViewBinder<Feed> topicFeedListener = this.topicFeedListener;
    boolean viewAllCommentsBtnGone = true;
    LiveData feedCommentsCount;
    Long feedCommentsCountValue;
    String stringFormatViewAllComments;
    LiveData feedLatestComments;
    List feedLatestCommentsValue;
    // Bit 0x1 is the comments-count LiveData, 0x4 the latest-comments LiveData, 0x8 the feed
    // variable and 0x400 the initial bind, and the count and list are only read when one of them
    // is set. Registering each LiveData under local field 0 or 2 routes its later changes to
    // onFieldChange.
    if ((dirtyFlags & 0x40dL) != 0) {
      if ((dirtyFlags & 0x409L) != 0) {
        if (feed != null) {
          feedCommentsCount = feed.getCommentsCount();
        } else {
          feedCommentsCount = null;
        }
        updateLiveDataRegistration(0, feedCommentsCount);
        if (feedCommentsCount != null) {
          feedCommentsCountValue = (Long) feedCommentsCount.getValue();
        } else {
          feedCommentsCountValue = null;
        }
        // getString returns the view_all_comments pattern, and String.format fills it with the
        // current count value.
        stringFormatViewAllComments = String.format(
            viewAllCommentsBtn.getResources().getString(R.string.view_all_comments), feedCommentsCountValue);
      } else {
        stringFormatViewAllComments = null;
        feedCommentsCount = null;
        feedCommentsCountValue = null;
      }
      if ((dirtyFlags & 0x40cL) != 0) {
        if (feed != null) {
          feedLatestComments = feed.getLatestComments();
        } else {
          feedLatestComments = null;
        }
        updateLiveDataRegistration(2, feedLatestComments);
        feedLatestCommentsValue = feedLatestComments != null ? (List) feedLatestComments.getValue() : null;
      } else {
        feedLatestComments = null;
        feedLatestCommentsValue = null;
      }
    } else {
      stringFormatViewAllComments = null;
      feedCommentsCount = null;
      feedCommentsCountValue = null;
      feedLatestComments = null;
      feedLatestCommentsValue = null;
    }
    boolean commentsDisabled;
    // 0x20 is commentsEnabled; the derived bit 0x800 (enabled) or 0x1000 (disabled) decides
    // whether the latest-comments list is consulted below.
    if ((dirtyFlags & 0x42dL) != 0) {
      commentsDisabled = !commentsEnabled;
      if (commentsDisabled) {
        dirtyFlags |= 0x1000L;
      } else {
        dirtyFlags |= 0x800L;
      }
    } else {
      commentsDisabled = false;
    }
    boolean viewAllCommentsGone;
    // With comments enabled, the row is gone only when the latest list is empty, and a null list
    // leaves it shown. The LiveData is fetched again here because the earlier block skips it when
    // only 0x20 is dirty.
    if ((dirtyFlags & 0x800L) != 0) {
      if (feed != null) {
        feedLatestComments = feed.getLatestComments();
      }
      updateLiveDataRegistration(2, feedLatestComments);
      if (feedLatestComments != null) {
        feedLatestCommentsValue = (List) feedLatestComments.getValue();
      }
      if (feedLatestCommentsValue != null) {
        viewAllCommentsGone = feedLatestCommentsValue.isEmpty();
      } else {
        viewAllCommentsGone = false;
      }
    } else {
      viewAllCommentsGone = false;
    }
    if ((dirtyFlags & 0x42dL) != 0) {
      // Disabled comments always hide the row. The result sets derived bit 0x4000 (hidden) or
      // 0x2000 (shown), and only the shown case needs the count.
      if (commentsDisabled) {
        viewAllCommentsGone = true;
      }
      if (viewAllCommentsGone) {
        dirtyFlags |= 0x4000L;
      } else {
        dirtyFlags |= 0x2000L;
      }
    } else {
      viewAllCommentsGone = false;
    }
    boolean feedCommentsCountLessThan2;
    if ((dirtyFlags & 0x2000L) != 0) {
      if (feed != null) {
        feedCommentsCount = feed.getCommentsCount();
      }
      updateLiveDataRegistration(0, feedCommentsCount);
      // safeUnbox turns a null count into 0, so a missing count counts as less than two and hides
      // the button. For example, a count of 5 leaves the button shown, while a count of 1 hides
      // it.
      feedCommentsCountLessThan2 = ViewDataBinding.safeUnbox(
          feedCommentsCount != null ? (Long) feedCommentsCount.getValue() : feedCommentsCountValue) < 2L;
    } else {
      feedCommentsCountLessThan2 = false;
    }
    long viewAllCommentsBtnDirty = dirtyFlags & 0x42dL;
    if (viewAllCommentsBtnDirty != 0) {
      // The button starts as gone and only follows the count when the row itself is shown, so a
      // hidden row keeps the button hidden too.
      if (!viewAllCommentsGone) {
        viewAllCommentsBtnGone = feedCommentsCountLessThan2;
      }
    } else {
      viewAllCommentsBtnGone = false;
    }
    if ((dirtyFlags & 0x440L) != 0) {
      ViewExtensionsKt.setItemBinding(this.commentList, commentItemBinding);
    }
    // Applied once per full invalidation: the list is marked as not fixed-size, the topic is
    // marked selected and the button's click listener is attached.
    if ((dirtyFlags & 0x400L) != 0) {
      this.commentList.setHasFixedSize(false);
      this.topic.setSelected(Boolean.TRUE);
      this.viewAllCommentsBtn.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x40cL) != 0) {
      ViewExtensionsKt.setListItems(this.commentList, feedLatestCommentsValue);
    }
    if ((dirtyFlags & 0x408L) != 0) {
      this.topic.setFeed(feed);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      this.topic.setFeeds(feedClickListener);
    }
    // The same comments listener is given to the topic as both its comments handler and its likes
    // handler.
    if ((dirtyFlags & 0x500L) != 0) {
      this.topic.setComments(commentsClickListener);
      this.topic.setLikes(commentsClickListener);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      this.topic.setSaved(topicFeedListener);
    }
    if ((dirtyFlags & 0x42cL) != 0) {
      ViewExtensionsKt.setGoneState(this.viewAllComments, viewAllCommentsGone);
    }
    if ((dirtyFlags & 0x409L) != 0) {
      TextViewBindings.setTextIfChanged(this.viewAllCommentsBtn, stringFormatViewAllComments);
    }
    if (viewAllCommentsBtnDirty != 0) {
      ViewExtensionsKt.setGoneState(this.viewAllCommentsBtn, viewAllCommentsBtnGone);
    }
    // Runs the child's pending bindings after its variables were set above, so the topic shows the
    // new feed in the same pass.
    executeBindingsOn(this.topic);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included topic also counts as pending here.
    if (topic.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x400L;
    }
    // Invalidating the child too makes a full rebind redraw the topic layout.
    topic.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        androidx.lifecycle.MutableLiveData commentsCount = (androidx.lifecycle.MutableLiveData) object;
        // fieldId 0 means the LiveData's value changed; setting 0x1 makes the next pass re-read
        // the count, reformat the button text and recheck visibility.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        LiveData feedData = (LiveData) object;
        return onChangeViewModelFeed(fieldId);
      }
      case 2 : {
        androidx.lifecycle.MutableLiveData latestComments = (androidx.lifecycle.MutableLiveData) object;
        return onChangeViewModelFeedLatestComments(fieldId);
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.topic.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    Feed feed = this.feed;
    ViewBinder<Long> commentsClickListener = this.commentsClickListener;
    // The click does nothing until both the feed and the comments listener are set; the listener
    // then gets the clicked view and the feed's id.
    if (commentsClickListener != null && feed != null) {
      commentsClickListener.bind(callbackArg_0, feed.getId());
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (87 == variableId) {
      this.feed = (Feed) variable;
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(87);
      requestRebind();
    } else if (152 == variableId) {
      setFeedClickListener((ViewBinder<Feed>) variable);
    } else if (32 == variableId) {
      // The Boolean is unboxed into setCommentsEnabled, so a null value throws
      // NullPointerException.
      setCommentsEnabled((Boolean) variable);
    } else if (30 == variableId) {
      setCommentItemBinding((app.binding.ItemBinding<Comment>) variable);
    } else if (13 == variableId) {
      LiveData data = (LiveData) variable;
    } else if (169 == variableId) {
      // Stored without a dirty bit or rebind because executeBindings does not read it.
      this.itemListener = (FeedItemListener) variable;
    } else if (125 == variableId) {
      setCommentsClickListener((ViewBinder<Long>) variable);
    } else {
      if (156 != variableId) {
        return false;
      }
      setTopicFeedListener((ViewBinder<Feed>) variable);
    }
    return true;
  }

  public final boolean onChangeViewModelFeed(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelFeedLatestComments(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x40 only affects the RecyclerView's item binding, through mask 0x440.
   */
  public final void setCommentItemBinding(app.binding.ItemBinding<Comment> commentItemBinding) {
    this.commentItemBinding = commentItemBinding;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(30);
    requestRebind();
  }

  /**
   * Bit 0x20 feeds the visibility branches keyed on mask 0x42d, not the list contents.
   */
  public final void setCommentsEnabled(boolean commentsEnabled) {
    this.commentsEnabled = commentsEnabled;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  public final void setCommentsClickListener(ViewBinder<Long> commentsClickListener) {
    this.commentsClickListener = commentsClickListener;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(125);
    requestRebind();
  }

  public final void setFeedClickListener(ViewBinder<Feed> feedClickListener) {
    this.feedClickListener = feedClickListener;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(152);
    requestRebind();
  }

  public final void setTopicFeedListener(ViewBinder<Feed> topicFeedListener) {
    this.topicFeedListener = topicFeedListener;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(156);
    requestRebind();
  }

}
