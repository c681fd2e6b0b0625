/*
 * Binds an article feed item: a scroll view holding a header include, a content-buttons include, a
 * title and a read-more text body. Setters store a variable, OR in a dirty bit and request a
 * rebind, and the four Feed LiveData values (text, likes, liked, title) set bits 0x1, 0x2, 0x4 and
 * 0x8 through onFieldChange. executeBindings takes and clears the flags under the lock. It
 * re-reads only the values whose bits are set and pushes them to the views and both includes, then
 * runs the includes' own bindings. Taps on contentLayout reach onClick through the ClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import app.binding2.TextViewBindings;
import app.callbacks.ClickListener;
import app.chat.listeners.ViewBinder;
import app.chat.listeners.ViewClickAdapter;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ArticleFeedBinding extends FeedBinding implements ClickListener.ClickHandler {
    /**
     * Starts at -1 so every bit is set; invalidateAll() at the end of the constructor narrows it
     * to 0x800, and every mask tested in executeBindings contains 0x800, so the first pass updates
     * everything.
     */
    public long dirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        // Seven mapped views: view 1 holds the content-buttons include in slot 6, and view 2
        // (contentLayout) holds the header include in slot 5.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[]{"layout_content_buttons_dark"}, new int[]{6}, new int[]{R.layout.layout_content_buttons_dark});
        includes.setIncludes(2, new String[]{"layout_article_header"}, new int[]{5}, new int[]{R.layout.layout_article_header});
    }

    public final NestedScrollView scrollView;
    public final FeedSelectorBinding contentButton;
    public final UserCountdownBinding header;
    public final AppCompatTextView titleView;
    public final AppCompatTextView textView;
    public final LinearLayout contentLayout;
    public final ClickListener clickListener;

    public ArticleFeedBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Maps the seven views once and hands the array to the private constructor, since the
        // super call must come first.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, null));
    }

    // Takes the views mapped once before the super constructor runs.
    private ArticleFeedBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] views) {
        super(root, bindingComponent);
        this.scrollView = (NestedScrollView) views[0];
        // Clears the tag data binding used to locate the view.
        this.scrollView.setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        this.contentButton = (FeedSelectorBinding) views[6];
        // Registers the include as a contained child of this binding.
        if (this.contentButton != null) {
            setContainedBinding(this.contentButton);
        }
        this.contentLayout = (LinearLayout) views[2];
        this.contentLayout.setTag(null);
        this.header = (UserCountdownBinding) views[5];
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        this.titleView = (AppCompatTextView) views[3];
        this.titleView.setTag(null);
        this.textView = (AppCompatTextView) views[4];
        this.textView.setTag(null);
        // Stores this binding on the root, so a later lookup of the root returns it.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick when contentLayout is tapped.
        this.clickListener = new ClickListener(this, 1);
        // Must run last: it calls invalidateAll() on header and contentButton, which are only
        // assigned above.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Passes the owner on so LiveData inside both includes follows the same lifecycle.
        super.setLifecycleOwner(owner);
        this.header.setLifecycleOwner(owner);
        this.contentButton.setLifecycleOwner(owner);
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step, so a bit set by another thread during the pass
        // survives for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Feed feed = this.feed;
        ViewBinder<Feed> feedList = this.feedList;
        Boolean value = this.selected;
        ViewBinder<Long> likesCount = this.likesCount;
        ViewBinder<Feed> savedFeeds = this.savedFeeds;
        ViewBinder<Feed> pendingFeeds = this.pendingFeeds;
        Long feedGetLikesLiveDataValue;
        User feedGetUser;
        String user;
        Boolean feedGetLikedValue;
        Date feedGetInsertedAt;
        String feedGetTextValue;
        String stringValue;
        // 0xa9f joins every bit that can change a Feed-derived value: the four LiveData bits, feed
        // (0x10), selected (0x80), pending (0x200) and the full pass (0x800).
        if ((dirtyFlags & 0xa9fL) != 0) {
            // 0x891 is text changed, feed replaced, selected changed or full pass; the text is
            // re-read when selected changes because setReadMoreText takes both.
            if ((dirtyFlags & 0x891L) != 0) {
                LiveData textValue = feed != null ? feed.getText() : null;
                // Slot 0 moves the observer to the current feed's text LiveData, so a change there
                // comes back as onFieldChange id 0; a null feed leaves nothing registered.
                this.updateLiveDataRegistration(0, textValue);
                feedGetTextValue = textValue != null ? (String) textValue.getValue() : null;
            } else {
                feedGetTextValue = null;
            }
            if ((dirtyFlags & 0x812L) != 0) {
                LiveData feedGetLikesLiveData = feed != null ? feed.getLikes() : null;
                this.updateLiveDataRegistration(1, feedGetLikesLiveData);
                feedGetLikesLiveDataValue = feedGetLikesLiveData != null ? (Long) feedGetLikesLiveData.getValue() : null;
            } else {
                feedGetLikesLiveDataValue = null;
            }
            // User and insertedAt are plain getters, not observed, so they refresh only when feed
            // is replaced (0x10) or on a full pass.
            if ((dirtyFlags & 0x810L) != 0) {
                if (feed != null) {
                    feedGetUser = feed.getUser();
                    feedGetInsertedAt = feed.getInsertedAt();
                } else {
                    feedGetUser = null;
                    feedGetInsertedAt = null;
                }
                user = feedGetUser != null ? feedGetUser.getTitleFullName() : null;
            } else {
                feedGetUser = null;
                user = null;
                feedGetInsertedAt = null;
            }
            if ((dirtyFlags & 0x814L) != 0) {
                LiveData feedGetLikedLiveData = feed != null ? feed.getLiked() : null;
                this.updateLiveDataRegistration(2, feedGetLikedLiveData);
                feedGetLikedValue = feedGetLikedLiveData != null ? (Boolean) feedGetLikedLiveData.getValue() : null;
            } else {
                feedGetLikedValue = null;
            }
            if ((dirtyFlags & 0x818L) != 0) {
                LiveData feedGetTitleLiveData = feed != null ? feed.getTitle() : null;
                this.updateLiveDataRegistration(3, feedGetTitleLiveData);
                stringValue = feedGetTitleLiveData != null ? (String) feedGetTitleLiveData.getValue() : null;
            } else {
                stringValue = null;
            }
        } else {
            feedGetLikedValue = null;
            stringValue = null;
            feedGetTextValue = null;
            feedGetLikesLiveDataValue = null;
            feedGetUser = null;
            user = null;
            feedGetInsertedAt = null;
        }
        boolean selected;
        boolean getSelectedNot;
        if ((dirtyFlags & 0x891L) != 0) {
            // safeUnbox turns a null selected into false.
            selected = ViewDataBinding.safeUnbox(value);
            if ((dirtyFlags & 0x880L) != 0) {
                // With selected true, this gives false, so nested scrolling is turned off while
                // the item is selected.
                getSelectedNot = ViewDataBinding.safeUnbox(!selected);
            } else {
                getSelectedNot = false;
            }
        } else {
            getSelectedNot = false;
            selected = false;
        }
        // The header callback comes from savedFeeds, which setPending fills, and is rebuilt when
        // feed, savedFeeds or the full-pass bit is set; a null savedFeeds gives a null callback.
        ViewClickAdapter feedsBinderToViewListenerFeed = (dirtyFlags & 0xa10L) != 0 && savedFeeds != null ? savedFeeds.toViewListener(feed) : null;
        // View.setNestedScrollingEnabled exists only from API 21.
        if ((dirtyFlags & 0x880L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.scrollView.setNestedScrollingEnabled(getSelectedNot);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.contentButton.setFeed(feed);
            this.header.setDate(feedGetInsertedAt);
            this.header.setSubtitle(user);
            this.header.setUser(feedGetUser);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            // The current likes value is what contentButton receives through setFeedId.
            this.contentButton.setFeedId(feedGetLikesLiveDataValue);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            this.contentButton.setIsEnabled(feedGetLikedValue);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.contentButton.setFeedIdLiveData(likesCount);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.contentButton.setFirstFeedLiveData(feedList);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.contentButton.setSecondFeedLiveData(pendingFeeds);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // clickListener never changes, so it is attached only on the full pass.
            this.contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            this.header.setCallback(feedsBinderToViewListenerFeed);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, stringValue);
        }
        if ((dirtyFlags & 0x891L) != 0) {
            ViewExtensionsKt.setReadMoreText(this.textView, feedGetTextValue, selected);
        }
        // Runs after the values are pushed, so the includes bind the new values in this same pass.
        executeBindingsOn(this.header);
        executeBindingsOn(this.contentButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either include still has dirty bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.contentButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-pass bit already covers every other bit.
            this.dirtyFlags = 0x800L;
        }
        this.header.invalidateAll();
        this.contentButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration slots 0 to 3 used in executeBindings.
        switch (localFieldId) {
            case 0:
                return onFeedTextChanged(((androidx.lifecycle.MutableLiveData) object), fieldId);
            case 1:
                return onFeedLikesChanged(fieldId);
            case 2:
                return onFeedLikedChanged(fieldId);
            case 3:
                return onFeedTitleChanged(fieldId);
        }
        return false;
    }

    private boolean onFeedTextChanged(androidx.lifecycle.MutableLiveData FeedText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onFeedLikesChanged(int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFeedLikedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFeedTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        final Boolean selected = this.selected;
        final Feed feed = this.feed;
        final ViewBinder<Long> commentsCount = this.commentsCount;
        // Acts only when selected unboxes to true and both commentsCount and feed are non-null.
        // For example, a null selected gives false and the tap does nothing; otherwise the feed id
        // is bound to the tapped view.
        if ((ViewDataBinding.safeUnbox(selected) ? true : false) && (((commentsCount) != (null) ? true : false) && (((feed) != (null) ? true : false)))) {
            commentsCount.bind(view, feed.getId());
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id routes to its setter; an unknown id returns false so the caller can tell
        // the variable is not part of this layout.
        switch (variableId) {
            case 250:
                setFeed((Feed) variable);
                break;
            case 133:
                setComments((ViewBinder<Long>) variable);
                break;
            case 152:
                setFeeds((ViewBinder<Feed>) variable);
                break;
            case 85:
                setSelected((Boolean) variable);
                break;
            case 131:
                setLikes((ViewBinder<Long>) variable);
                break;
            case 156:
                setPending((ViewBinder<Feed>) variable);
                break;
            case 170:
                setSaved((ViewBinder<Feed>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void setFeed(@androidx.annotation.Nullable Feed feed) {
        // Bit 0x10 re-reads every feed value and re-registers all four LiveData observers on the
        // next pass.
        this.feed = feed;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    @Override
    public final void setComments(@androidx.annotation.Nullable ViewBinder<Long> comments) {
        // commentsCount is read only at click time, so its bit 0x20 is in none of executeBindings'
        // masks.
        this.commentsCount = comments;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(133);
        requestRebind();
    }

    @Override
    public final void setFeeds(@androidx.annotation.Nullable ViewBinder<Feed> feeds) {
        // Bit 0x40 forwards feedList to contentButton.setFirstFeedLiveData.
        this.feedList = feeds;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    @Override
    public final void setSelected(@androidx.annotation.Nullable Boolean selected) {
        // Bit 0x80 re-reads the text and recomputes nested scrolling.
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public final void setLikes(@androidx.annotation.Nullable ViewBinder<Long> likes) {
        // Bit 0x100 forwards likesCount to contentButton.setFeedIdLiveData.
        this.likesCount = likes;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }

    @Override
    public final void setPending(@androidx.annotation.Nullable ViewBinder<Feed> pending) {
        // setPending stores into savedFeeds; bit 0x200 rebuilds the header callback from it.
        this.savedFeeds = pending;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void setSaved(@androidx.annotation.Nullable ViewBinder<Feed> saved) {
        // setSaved stores into pendingFeeds; bit 0x400 forwards it to
        // contentButton.setSecondFeedLiveData.
        this.pendingFeeds = saved;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }

}
