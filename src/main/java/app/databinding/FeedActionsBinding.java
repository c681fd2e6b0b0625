/*
 * Binds a row of three feed action buttons: two RoundCornersButtons with a LikeButton between
 * them. Six setters store values, mark dirty bits and request a rebind, and two observed LiveData
 * sources (the feed's comments count in slot 0 and CurrentUser.shopStateFlow in slot 1) mark bits
 * through onFieldChange. executeBindings takes and clears the bits, recomputes only the values
 * their masks cover, and then updates visibility, like state, feed id and comment count. The three
 * click callbacks are routed by id to listeners that are read at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.callback.ClickCallback;
import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

@SuppressWarnings("unchecked")
public final class FeedActionsBinding extends FeedSelectorBinding implements
  ClickCallback.Listener {
  /**
   * Bits: 0x1 comment count, 0x2 shop state, 0x4 enabled, 0x8 feed, 0x10 first listener, 0x20
   * feed-id listener, 0x40 second listener, 0x80 feed id, 0x100 full rebind; higher bits are only
   * ever set on the local copy inside executeBindings.
   */
  public long mDirtyFlags = -1L;

  public final RoundCornersButton mboundView1;

  public final LikeButton mboundView2;

  public final RoundCornersButton mboundView3;

  public final ClickCallback mCallback5;

  public final ClickCallback mCallback7;

  public final ClickCallback mCallback6;

  public FeedActionsBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private FeedActionsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 0 is the container layout handed to the parent; slots 1 to 3 are the three buttons.
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.mboundView1 = (RoundCornersButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LikeButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (RoundCornersButton) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback5 = new ClickCallback(this, 1);
    mCallback7 = new ClickCallback(this, 3);
    mCallback6 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings includes 0x100, so resetting to this one bit makes
        // the next bind refresh all views.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (103 == variableId) {
      setIsEnabled((Boolean) variable);
    }
    else if (87 == variableId) {
      setFeed((Feed) variable);
    }
    else if (152 == variableId) {
      setFirstFeedLiveData((ViewBinder) variable);
    }
    else if (131 == variableId) {
      setFeedIdLiveData((ViewBinder) variable);
    }
    else if (170 == variableId) {
      setSecondFeedLiveData((ViewBinder) variable);
    }
    else if (102 == variableId) {
      setFeedId((Long) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setIsEnabled(Boolean Enabled) {
    this.isEnabled = Enabled;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }
  @Override
  public final void setFeed(Feed Feed) {
    this.feed = Feed;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  @Override
  public final void setFirstFeedLiveData(ViewBinder<Feed> FirstFeedLiveData) {
    // feedFirst and feedIdLiveData are read only in onClick, so their bits 0x10 and 0x20 lead to
    // no view update.
    this.feedFirst = FirstFeedLiveData;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }
  @Override
  public final void setSecondFeedLiveData(ViewBinder<Feed> SecondFeedLiveData) {
    this.feedSecond = SecondFeedLiveData;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }
  @Override
  public final void setFeedIdLiveData(ViewBinder<Long> FeedIdLiveData) {
    this.feedIdLiveData = FeedIdLiveData;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }
  @Override
  public final void setFeedId(Long FeedId) {
    this.feedId = FeedId;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the comments-count LiveData and slot 1 is CurrentUser.shopStateFlow, matching the
    // indexes given to updateLiveDataRegistration.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeCurrentUser(fieldId);
    }
    // local field 0 is the feed's comments count
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          changed = true;
      }
    }
    return changed;
  }

  /**
   * Reached for slot 1; a shopStateFlow change arrives with fieldId 0 and marks 0x2, so only the
   * LikeButton's logged-in state is rebound.
   */
  public final boolean onChangeCurrentUser(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isEnabled = this.isEnabled;
    Feed feed = this.feed;
    ViewBinder<Feed> feedSecond = this.feedSecond;
    Long feedId = this.feedId;
    // Mask 0x104 covers an isEnabled change or a full rebind; safeUnbox turns null into false, so
    // a null isEnabled binds as not liked.
    boolean isEnabledb0And = (dirtyFlags & 0x104L) != 0 ? ViewDataBinding.safeUnbox(isEnabled) : false;
    long commentsCount;
    // Mask 0x109: re-registering slot 0 on each pass makes the observer follow the current feed's
    // count, and a null feed drops the old observer while the count unboxes to 0.
    if ((dirtyFlags & 0x109L) != 0) {
        LiveData commentsCountLiveData;
        if (feed != null) {
            commentsCountLiveData = feed.getCommentsCount();
        } else {
            commentsCountLiveData = null;
        }
        updateLiveDataRegistration(0, commentsCountLiveData);
        commentsCount = ViewDataBinding.safeUnbox(commentsCountLiveData != null ? (Long) commentsCountLiveData.getValue() : null);
    } else {
        commentsCount = 0L;
    }
    boolean currentUserShopState;
    if ((dirtyFlags & 0x102L) != 0) {
        // The static shopStateFlow is registered again on each 0x102 pass; a null value reads as
        // false.
        LiveData currentUser = CurrentUser.shopStateFlow;
        updateLiveDataRegistration(1, currentUser);
        currentUserShopState = ViewDataBinding.safeUnbox(currentUser != null ? (Boolean) currentUser.getValue() : null);
    } else {
        currentUserShopState = false;
    }
    long secondFeedFlags = dirtyFlags & 0x140L;
    int feedSecondFlagGoneSecondLiveDataNull;
    // Mask 0x140 covers a second-listener change or a full rebind; for example a null feedSecond
    // yields 8 (View.GONE) and a non-null one 0 (View.VISIBLE).
    if (secondFeedFlags != 0) {
        boolean feedSecondNull = feedSecond == null;
        if (secondFeedFlags != 0) {
            dirtyFlags |= feedSecondNull ? 0x400L : 0x200L;
        }
        // the first button is hidden when no second-feed listener is set
        if (feedSecondNull) {
            feedSecondFlagGoneSecondLiveDataNull = 8;
        } else {
            feedSecondFlagGoneSecondLiveDataNull = 0;
        }
    } else {
        feedSecondFlagGoneSecondLiveDataNull = 0;
    }
    long flagFlags = dirtyFlags & 0x108L;
    boolean isEnabledFeedIsLiveStream;
    if (flagFlags != 0) {
        // The hide-comments flag is read only when the feed changed or on a full rebind; it sets
        // 0x1000 when on and 0x800 when off, and only 0x800 is tested for the livestream check.
        isEnabledFeedIsLiveStream = FeatureFlagsKt.isHideCommentsEnabled();
        if (flagFlags != 0) {
            if (isEnabledFeedIsLiveStream) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
    } else {
        isEnabledFeedIsLiveStream = false;
    }
    long feedIdFlags = dirtyFlags & 0x180L;
    long feedIdValue;
    // Mask 0x180 covers a feedId change or a full rebind; a null feedId unboxes to 0 before
    // LikeButton.bindFeedId.
    if (feedIdFlags != 0) {
        feedIdValue = ViewDataBinding.safeUnbox(feedId);
    } else {
        feedIdValue = 0L;
    }
    // the third button shows when the flag is on or the feed is a livestream
    boolean isEnabledFeedIsLiveStreamViewsLiveFlagFeedIsLiveStream = (dirtyFlags & 0x800L) != 0
        && (feed != null ? feed.getType() : null) == Type.LIVESTREAM;
    // Worked cases: flag on gives true; flag off gives true only for a LIVESTREAM feed, so flag
    // off with a null feed gives false; outside mask 0x108 the value is false and is not applied.
    long thirdButtonFlags = dirtyFlags & 0x108L;
    if (thirdButtonFlags != 0) {
        if (isEnabledFeedIsLiveStream) {
            isEnabledFeedIsLiveStreamViewsLiveFlagFeedIsLiveStream = true;
        }
    } else {
        isEnabledFeedIsLiveStreamViewsLiveFlagFeedIsLiveStream = false;
    }

    // Listeners are attached once per full rebind, not on each data change.
    if ((dirtyFlags & 0x100L) != 0) {
        this.mboundView1.setOnClickListener(mCallback5);
        this.mboundView2.setOnClickListener(mCallback6);
        this.mboundView3.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x140L) != 0) {
        this.mboundView1.setVisibility(feedSecondFlagGoneSecondLiveDataNull);
    }
    if ((dirtyFlags & 0x102L) != 0) {
        LikeButton.setLoggedIn(this.mboundView2, currentUserShopState);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        LikeButton.setLiked(this.mboundView2, isEnabledb0And);
    }
    if (feedIdFlags != 0) {
        LikeButton.bindFeedId(this.mboundView2, feedIdValue);
    }
    if (thirdButtonFlags != 0) {
        ViewExtensionsKt.setGoneState(this.mboundView3, isEnabledFeedIsLiveStreamViewsLiveFlagFeedIsLiveStream);
    }
    if ((dirtyFlags & 0x109L) != 0) {
        // The count text goes on the third button whenever the count, the feed or everything is
        // dirty.
        ViewExtensionsKt.setCountText(this.mboundView3, commentsCount);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Ids match the ClickCallbacks built in the constructor: 1 is the first button, 2 the like
    // button and 3 the third button.
    switch(sourceId) {
      case 1: {
        Feed feed = this.feed;
        ViewBinder<Feed> feedSecond = this.feedSecond;
        // Each branch reads the fields at click time, so a listener set after the last rebind is
        // still used; the feed may be null in branches 1 and 2.
        if (feedSecond != null) {
          feedSecond.bind(callbackArg_0, feed);
        }
        break;
      }
      case 2: {
        Feed feed = this.feed;
        ViewBinder<Feed> feedFirst = this.feedFirst;
        if (feedFirst != null) {
          feedFirst.bind(callbackArg_0, feed);
        }
        break;
      }
      case 3: {
        ViewBinder<Long> feedIdLiveData = this.feedIdLiveData;
        Feed feed = this.feed;
        // Branch 3 needs both a listener and a feed because it passes feed.getId().
        if (feedIdLiveData != null && feed != null) {
          feedIdLiveData.bind(callbackArg_0, feed.getId());
        }
        break;
      }
    }
  }
}
