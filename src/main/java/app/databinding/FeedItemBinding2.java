/*
 * Binds one feed entry to its card and keeps the card in step with it. The entry exposes comment
 * count, title, liked flag, like count and text as LiveData, and CurrentUser exposes a further
 * LiveData; each one is observed under its own slot number. A change to any of them sets one bit
 * in mDirtyFlags and schedules a rebind. executeBindings then takes and clears the mask, reads
 * only the values whose bits are set, and writes them into the like button, the comment button and
 * three text views. The share and like clicks come back through two ClickCallback ids into
 * onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ViewBinder;
import share.ShareHelper;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Also acts as the listener for its own two ClickCallback objects, so a click arrives in onClick
 * carrying the id given at construction (1 or 2).
 */
public final class FeedItemBinding2 extends PurchaseCardBinding implements ClickCallback.Listener {
    /**
     * Maps view resource ids (authorAvatar, authorName, dot, barrier) to slots 7 to 10 of the
     * array built by mapBindings. Slots 0 to 6 are filled from the views the layout marks for
     * binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LikeButton likeButton;
    /**
     * Id 2 in onClick, attached to the like button, so a like tap goes to the viewBinder.
     */
    public final ClickCallback likeClickListener;
    /**
     * Bit layout: 0x1 comment count, 0x2 title, 0x4 liked, 0x8 likes, 0x10 text, 0x20 current-user
     * LiveData, 0x40 viewBinder, 0x80 item, 0x100 full rebind. Every read and write happens under
     * synchronized(this).
     */
    public long mDirtyFlags;
    public final RoundCornersButton shareButton;
    /**
     * Id 1 in onClick, attached to the share button.
     */
    public final ClickCallback shareClickListener;
    public final RoundCornersButton commentButton;
    // This layout's names for the inherited slots: badge text, countdown timer and title.
    public final View badgeView;
    public final View timerView;
    public final View footerView;
    // The variables: the Feed item (id 8) and the click binder (id 152).
    public Object item;
    public Object viewBinder;

    static {
        sViewsWithIds.put(R.id.authorAvatar, 7);
        sViewsWithIds.put(R.id.authorName, 8);
        sViewsWithIds.put(R.id.dot, 9);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 10);
    }

    /**
     * mapBindings walks the inflated tree once and returns an 11-slot array of views, which the
     * private constructor below splits up.
     */
    public FeedItemBinding2(final View view, final DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
    }

    // The bound views have to be mapped before the super constructor runs
    private FeedItemBinding2(final View view, final DataBindingComponent component, final Object[] v) {
        // Passes the id-only views (slots 7, 8, 10, 9) and the tagged text and countdown views
        // (slots 3, 1, 2) to the parent constructor in the order its signature fixes.
        super(component, view, (AppCompatImageView)v[7], (AppCompatTextView)v[8], (Barrier)v[10], (AppCompatTextView)v[9], (AppCompatTextView)v[3], (CountdownTextView)v[1], (AppCompatTextView)v[2]);
        this.badgeView = (View)this.seventhView;
        this.timerView = (View)this.eighthView;
        this.footerView = (View)this.ninthView;
        // -1 marks everything dirty until invalidateAll, at the end of the constructor, narrows
        // the mask to the full-rebind bit.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)v[0]).setTag((Object)null);
        (this.shareButton = (RoundCornersButton)v[4]).setTag((Object)null);
        (this.likeButton = (LikeButton)v[5]).setTag((Object)null);
        (this.commentButton = (RoundCornersButton)v[6]).setTag((Object)null);
        ((AppCompatTextView)this.badgeView).setTag((Object)null);
        ((CountdownTextView)this.timerView).setTag((Object)null);
        ((AppCompatTextView)this.footerView).setTag((Object)null);
        // Registers this binding on the root view under R.id.dataBinding, so the library can find
        // the binding again from the view.
        view.setTag(R.id.dataBinding, (Object)this);
        // The listeners are created only after the views exist; executeBindings attaches them on
        // the first full pass.
        this.shareClickListener = new ClickCallback(this, 1);
        this.likeClickListener = new ClickCallback(this, 2);
        // Schedules the first full bind; no view shows data until that pass runs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // Copying and clearing the mask under the lock means a change that arrives while binding
        // runs sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Feed feed = (Feed)this.item;
        boolean currentUserAllowed;
        // 0x120 is the full-rebind bit plus the current-user bit 0x20.
        if ((mDirtyFlags & 0x120L) != 0x0L) {
            final LiveData currentUserShopEnabled = CurrentUser.shopStateFlow;
            // Observes this LiveData under slot 5, so its emissions reach onFieldChange with n ==
            // 5.
            this.updateLiveDataRegistration(5, currentUserShopEnabled);
            // safeUnbox turns a missing LiveData or a null value into false.
            currentUserAllowed = ViewDataBinding.safeUnbox((currentUserShopEnabled != null) ? ((Boolean)currentUserShopEnabled.getValue()) : null);
        }
        else {
            currentUserAllowed = false;
        }
        long commentsCountValue;
        String titleValue;
        boolean likedValue;
        Date insertedAt;
        long likesValue;
        String textValue;
        // 0x19f is the full-rebind bit, the item bit 0x80 and the five feed LiveData bits 0x1 to
        // 0x10. If none is set, all feed-derived locals keep their neutral defaults.
        if ((mDirtyFlags & 0x19fL) != 0x0L) {
            if ((mDirtyFlags & 0x181L) != 0x0L) {
                LiveData commentsCount = null;
                if (feed != null) {
                    commentsCount = feed.getCommentsCount();
                }
                // With a null feed this passes null, which ends observation of the previous
                // entry's LiveData in slot 0.
                this.updateLiveDataRegistration(0, commentsCount);
                commentsCountValue = ViewDataBinding.safeUnbox((commentsCount != null) ? ((Long)commentsCount.getValue()) : null);
            }
            else {
                commentsCountValue = 0L;
            }
            if ((mDirtyFlags & 0x182L) != 0x0L) {
                LiveData title = null;
                if (feed != null) {
                    title = feed.getTitle();
                }
                this.updateLiveDataRegistration(1, title);
                if (title != null) {
                    titleValue = (String)title.getValue();
                }
                else {
                    titleValue = null;
                }
            }
            else {
                titleValue = null;
            }
            if ((mDirtyFlags & 0x184L) != 0x0L) {
                LiveData liked = null;
                if (feed != null) {
                    liked = feed.getLiked();
                }
                this.updateLiveDataRegistration(2, liked);
                likedValue = ViewDataBinding.safeUnbox((liked != null) ? ((Boolean)liked.getValue()) : null);
            }
            else {
                likedValue = false;
            }
            // insertedAt is a plain value and not LiveData, so it is re-read only when the item
            // itself changes or on a full pass (mask 0x180).
            insertedAt = ((mDirtyFlags & 0x180L) != 0x0L && feed != null) ? feed.getInsertedAt() : null;
            if ((mDirtyFlags & 0x188L) != 0x0L) {
                LiveData likes = null;
                if (feed != null) {
                    likes = feed.getLikes();
                }
                this.updateLiveDataRegistration(3, likes);
                likesValue = ViewDataBinding.safeUnbox((likes != null) ? ((Long)likes.getValue()) : null);
            }
            else {
                likesValue = 0L;
            }
            if ((mDirtyFlags & 0x190L) != 0x0L) {
                LiveData text = null;
                if (feed != null) {
                    text = feed.getText();
                }
                this.updateLiveDataRegistration(4, text);
                if (text != null) {
                    textValue = (String)text.getValue();
                }
                else {
                    textValue = null;
                }
            }
            else {
                textValue = null;
            }
        }
        else {
            // None of the feed bits is set; these defaults are never written to a view, because
            // every setter below checks a mask that overlaps 0x19f.
            commentsCountValue = 0L;
            likesValue = 0L;
            textValue = null;
            titleValue = null;
            likedValue = false;
            insertedAt = null;
        }
        // The hide-comments flag is read only on a full pass, so a later change of the flag shows
        // up only after invalidateAll.
        final boolean flagEnabled = ((mDirtyFlags & 0x100L) != 0x0L) ? FeatureFlagsKt.isHideCommentsEnabled() : false;
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            // Listeners and the comment button's visibility are set only on the full pass (bit
            // 0x100), because none of them depends on the item.
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.likeButton.setOnClickListener(this.likeClickListener);
            ViewExtensionsKt.setGoneState(this.commentButton, flagEnabled);
        }
        if ((mDirtyFlags & 0x184L) != 0x0L) {
            // The like state and the like count are separate masks, so one emission does not
            // rewrite the other.
            LikeButton.setLiked(this.likeButton, likedValue);
        }
        if ((mDirtyFlags & 0x188L) != 0x0L) {
            LikeButton.setLikeCount(this.likeButton, likesValue);
        }
        if ((mDirtyFlags & 0x120L) != 0x0L) {
            // The like button's logged-in state follows the CurrentUser LiveData, re-read under
            // mask 0x120.
            LikeButton.setLoggedIn(this.likeButton, currentUserAllowed);
        }
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            ViewExtensionsKt.setCountText(this.commentButton, commentsCountValue);
        }
        if ((mDirtyFlags & 0x190L) != 0x0L) {
            // badgeView receives the entry's text, rendered with links by setTextWithLinks.
            ViewExtensionsKt.setTextWithLinks((AppCompatTextView)this.badgeView, textValue, false);
        }
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            // The countdown starts from the entry's insertedAt; null is passed as the third
            // argument.
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown((CountdownTextView)this.timerView, insertedAt, null);
        }
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            // setTextIfChanged receives the title, so an unchanged title does not reset
            // footerView's text.
            TextViewBindings.setTextIfChanged((AppCompatTextView)this.footerView, titleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot passed to updateLiveDataRegistration. n2 is the field id, and 0 stands for
        // a change of the whole observed value. Slot 0 (comment count) is handled inline by
        // setting bit 0x1; slots 1 to 5 go to the helpers below.
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeCurrentUser(n2);
            }
            case 4: {
                return this.onChangeFeedText(n2);
            }
            case 3: {
                return this.onChangeFeedLikes(n2);
            }
            case 2: {
                return this.onChangeFeedLiked(n2);
            }
            case 1: {
                return this.onChangeFeedTitle(n2);
            }
            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void onClick(final int n, final View view) {
        boolean b = true;
        if (n != 1) {
            if (n != 2) {
                return;
            }
            // item and viewBinder are read at click time, so the latest values set through
            // setVariable are used even before a rebind.
            final Feed feed = (Feed)this.item;
            final ViewBinder viewBinder = (ViewBinder)this.viewBinder;
            if (viewBinder == null) {
                b = false;
            }
            if (b) {
                viewBinder.bind(view, feed);
            }
        }
        else {
            final Feed feed2 = (Feed)this.item;
            // Sharing uses the root view's context and records the article-shared event name; a
            // null INSTANCE skips the share.
            final ShareHelper instance = ShareHelper.INSTANCE;
            if (instance != null) {
                instance.shareFeed(getRoot().getContext(), feed2, FirebaseEvents.SharedEventNames.ARTICLE_SHARED);
            }
        }
    }

    /**
     * Emissions of the CurrentUser LiveData land here; bit 0x20 makes the next pass re-run the
     * setLoggedIn branch under mask 0x120.
     */
    public final boolean onChangeCurrentUser(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFeedLiked(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFeedLikes(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFeedText(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFeedTitle(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (152 == n) {
            this.viewBinder = (ViewBinder)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            this.notifyPropertyChanged(152);
            this.requestRebind();
            return true;
        }
        if (8 == n) {
            this.setFeed((Feed)o);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is part of every feed mask (0x181 to 0x190), so a new item re-registers all five
     * LiveData and rewrites every item-driven view, including the countdown.
     */
    public final void setFeed(final Feed item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }
}
