/*
 * Binds one feed row: a Feed and its LiveData fields fill the thumbnail, title, description,
 * countdown, like button and comments button. The fragment's view-model banner, the row position
 * and app settings decide whether the ad image and the banner container show. Setters and LiveData
 * callbacks only set dirty bits under the lock and request a rebind. executeBindings then takes
 * and clears the bits, re-registers the observed LiveData, derives extra bits for the ad decisions
 * and writes only the views whose masks match. Click handlers read the stored feed, fragment,
 * activity and listeners at click time rather than at bind time.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.AdSize;
import com.google.android.material.button.MaterialButton;

import java.util.Date;

import app.binding2.TextViewBindings;
import app.chat.listeners.ItemClickListener;
import app.chat.listeners.ViewBinder;
import app.config.AdSettings;
import app.config.FeatureSettings;
import app.callback.ClickListener;
import app.match.FeedViewModel;
import app.resources.DrawableLoader;
import share.ShareHelper;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.FeedFragment;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.StringUtils;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Binds one Feed row. Each input owns a bit in mDirtyFlags: 0x1 comments count, 0x2 likes, 0x4
 * bottom ad banner, 0x8 shop state, 0x10 title, 0x20 text, 0x40 liked, 0x80 feed, 0x100 fragment,
 * 0x200 click listener, 0x400 activity, 0x800 share listener, 0x1000 position, 0x2000 initial
 * pass. executeBindings() writes a view only when one of that view's bits is set.
 */
public final class FeedItemBinding7 extends FeedItemBinding6 implements ClickListener.ClickCallback {

    /**
     * Only the interaction panel is located by id, into slot 11; mapBindings fills the other slots
     * from the layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.interaction_panel, 11);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final MaterialButton upgradeButton;
    public final RoundCornersButton shareButton;
    public final LikeButton likeButton;
    public final RoundCornersButton commentsButton;
    public final CountdownTextView countdownView;
    public final FrameLayout adBannerContainer;
    // listeners
    public final ClickListener mCallback25;
    public final ClickListener mCallback27;
    public final ClickListener mCallback23;
    public final ClickListener mCallback24;
    public final ClickListener mCallback26;

    public FeedItemBinding7(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The array has 12 slots: indices 0 to 10 feed the views cast below, and 11 comes from
        // VIEW_IDS.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }
    private FeedItemBinding7(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ForegroundImageView) bindings[1]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        LinearLayout interactionPanel = (LinearLayout) bindings[11];
        this.thumbnailImage.setTag(null);
        this.adImage.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.upgradeButton = (MaterialButton) bindings[4];
        this.upgradeButton.setTag(null);
        this.shareButton = (RoundCornersButton) bindings[5];
        this.shareButton.setTag(null);
        this.likeButton = (LikeButton) bindings[6];
        this.likeButton.setTag(null);
        this.commentsButton = (RoundCornersButton) bindings[7];
        this.commentsButton.setTag(null);
        this.countdownView = (CountdownTextView) bindings[8];
        this.countdownView.setTag(null);
        this.adBannerContainer = (FrameLayout) bindings[9];
        this.adBannerContainer.setTag(null);
        this.titleText.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // listeners
        mCallback25 = new ClickListener(this, 5);
        // Each number here matches a case in _internalCallbackOnClick: 5 is the ad image, 1 the
        // root layout, 2 the share button, 3 the like button and 4 the comments button.
        mCallback27 = new ClickListener(this, 4);
        mCallback23 = new ClickListener(this, 1);
        mCallback24 = new ClickListener(this, 2);
        mCallback26 = new ClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs. 0x2000 is in every mask executeBindings() tests against stored bits, so this
     * one bit refreshes every view and attaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 87 stores the feed directly and the other ids go through their setters; any id not
        // listed returns false, and nothing is marked dirty.
        if (87 == variableId) {
            this.mFeed = (Feed) variable;
            synchronized(this) {
                // Bits are set under the same lock executeBindings() uses to read and clear them. A bit set
                // meanwhile is therefore seen either by the running pass or by the next one.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        }
        else if (61 == variableId) {
            setFragment((FeedFragment) variable);
        }
        else if (125 == variableId) {
            setFeedClickListener((ViewBinder) variable);
        }
        else if (1 == variableId) {
            setActivity((Activity) variable);
        }
        else if (152 == variableId) {
            setFeedShareListener((ViewBinder) variable);
        }
        else if (194 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 makes executeBindings() re-read the bottom ad banner from this fragment's view model. Ad clicks
     * read the field directly.
     */
    public final void setFragment(FeedFragment Fragment) {
        this.mFeedFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    /**
     * Bit 0x400 is in no mask of executeBindings(). The activity is only read when the share button is clicked.
     */
    public final void setActivity(Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    /**
     * Bit 0x200 is tested by no mask in executeBindings(). The root layout and comments button
     * handlers read the listener only when clicked.
     */
    public final void setFeedClickListener(ViewBinder<Feed> feedClickListener) {
        this.mFeedClickListener = feedClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }
    /**
     * Bit 0x800 is also tested by no mask; the like button's click handler reads this listener at
     * click time.
     */
    public final void setFeedShareListener(ViewBinder<Feed> feedShareListener) {
        this.mFeedShareListener = feedShareListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }
    /**
     * 0x1000 is in the ad masks, so a new position refetches the feature settings and recomputes
     * both ad visibilities. It does not reload the banner image, which needs 0x2104.
     */
    public final void setPosition(Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(194);
        requestRebind();
    }

    /**
     * localFieldId matches the slot passed to e0 in executeBindings(): 0 comments count, 1 likes, 2 bottom ad
     * banner, 3 shop state, 4 title, 5 text, 6 liked. Only fieldId 0 sets a bit; any other fieldId
     * returns false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.MutableLiveData feedCommentsCount = (androidx.lifecycle.MutableLiveData) object;
                boolean changed = false;
                // Case 0 keeps the same rule as the helper methods below: only fieldId 0 sets a
                // bit.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData feedLikes = (androidx.lifecycle.MutableLiveData) object;
                return onChangeFeedLikes(fieldId);
            }
            case 2 : {
                androidx.lifecycle.MutableLiveData bottomAdBanner = (androidx.lifecycle.MutableLiveData) object;
                return onChangeFragmentViewModelBottomAdBanner(fieldId);
            }
            case 3 : {
                LiveData currentUserShopState = (LiveData) object;
                return onChangeCurrentUserShopState(fieldId);
            }
            case 4 : {
                androidx.lifecycle.MutableLiveData feedTitle = (androidx.lifecycle.MutableLiveData) object;
                return onChangeFeedTitle(fieldId);
            }
            case 5 : {
                androidx.lifecycle.MutableLiveData feedText = (androidx.lifecycle.MutableLiveData) object;
                return onChangeFeedText(fieldId);
            }
            case 6 : {
                androidx.lifecycle.MutableLiveData feedLiked = (androidx.lifecycle.MutableLiveData) object;
                return onChangeFeedLiked(fieldId);
            }
            default :
                return false;
        }
    }
    /**
     * Slot 3 is CurrentUser.shopStateFlow. Bit 0x8 is tested only by the 0x2008 check, so a change
     * rewrites just the like button's logged-in state.
     */
    public final boolean onChangeCurrentUserShopState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is in 0x3104 and 0x2104, so a new banner value recomputes the ad image visibility
     * and reloads its image. It is not in 0x3000, so the feature settings are not fetched again.
     */
    public final boolean onChangeFragmentViewModelBottomAdBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 reaches only the 0x20c0 branch, which updates the like button's liked state.
     */
    public final boolean onChangeFeedLiked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the 0x2082 branch, which rewrites the like count.
     */
    public final boolean onChangeFeedLikes(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 reaches the 0x20a0 branch, which recomputes both the description's text and whether
     * it is gone.
     */
    public final boolean onChangeFeedText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the 0x2090 branch, which rewrites the title text.
     */
    public final boolean onChangeFeedTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Feed feed = mFeed;
        FeedFragment feedFragment = mFeedFragment;
        Integer position = mPosition;
        Date feedGetInsertedAt;
        boolean feedIsNotPremium;
        String feedTextGetValue;
        boolean feedTextBlank;
        String feedLargeThumbnailUrl;
        long feedLikesGetValue;
        String feedTitleGetValue;
        long feedCommentsCountGetValue;
        boolean feedLikedGetValue;

        // 0x20f3 is the union of the feed bit, the five feed LiveData bits and the initial bit.
        // When none is set, every feed-derived local takes a default, but no view using them is
        // written.
        if ((dirtyFlags & 0x20f3L) != 0L) {
            // The feed's plain properties are re-read only when the feed object itself changed or
            // on the initial pass.
            if ((dirtyFlags & 0x2080L) != 0L) {
                boolean feedIsPremium;
                if (feed != null) {
                    // read feed.isPremium(), feed.largeThumbnailUrl and feed.insertedAt
                    feedIsPremium = feed.isPremium();
                    feedLargeThumbnailUrl = feed.getLargeThumbnailUrl();
                    feedGetInsertedAt = feed.getInsertedAt();
                } else {
                    feedIsPremium = false;
                    feedLargeThumbnailUrl = null;
                    feedGetInsertedAt = null;
                }
                feedIsNotPremium = !feedIsPremium;
            } else {
                feedIsNotPremium = false;
                feedLargeThumbnailUrl = null;
                feedGetInsertedAt = null;
            }
            if ((dirtyFlags & 0x2081L) != 0L) {
                LiveData feedCommentsCount = null;
                // When the feed changes, re-registering with its LiveData moves the observer off
                // the previous feed's LiveData for this slot.
                if (feed != null) {
                    // read feed.commentsCount
                    feedCommentsCount = feed.getCommentsCount();
                }
                // This slot must match case 0 in onFieldChange(); slots 1, 4, 5 and 6 below follow the same
                // pairing.
                updateLiveDataRegistration(0, feedCommentsCount);
                // safeUnbox turns a null LiveData or a null value into 0, so a missing count shows
                // as 0.
                feedCommentsCountGetValue = ViewDataBinding.safeUnbox(feedCommentsCount != null ? (Long) feedCommentsCount.getValue() : null);
            } else {
                feedCommentsCountGetValue = 0L;
            }
            if ((dirtyFlags & 0x2082L) != 0L) {
                LiveData feedLikes = null;
                if (feed != null) {
                    // read feed.likes
                    feedLikes = feed.getLikes();
                }
                updateLiveDataRegistration(1, feedLikes);
                feedLikesGetValue = ViewDataBinding.safeUnbox(feedLikes != null ? (Long) feedLikes.getValue() : null);
            } else {
                feedLikesGetValue = 0L;
            }
            if ((dirtyFlags & 0x2090L) != 0L) {
                LiveData feedTitle = null;
                if (feed != null) {
                    // read feed.title
                    feedTitle = feed.getTitle();
                }
                updateLiveDataRegistration(4, feedTitle);
                if (feedTitle != null) {
                    feedTitleGetValue = (String) feedTitle.getValue();
                } else {
                    feedTitleGetValue = null;
                }
            } else {
                feedTitleGetValue = null;
            }
            if ((dirtyFlags & 0x20a0L) != 0L) {
                LiveData feedText = null;
                if (feed != null) {
                    // read feed.text
                    feedText = feed.getText();
                }
                updateLiveDataRegistration(5, feedText);
                if (feedText != null) {
                    feedTextGetValue = (String) feedText.getValue();
                } else {
                    feedTextGetValue = null;
                }
                // Null text counts as blank, which hides the description below.
                feedTextBlank = StringUtils.isNullOrBlank(feedTextGetValue);
            } else {
                feedTextGetValue = null;
                feedTextBlank = false;
            }
            if ((dirtyFlags & 0x20c0L) != 0L) {
                LiveData feedLiked = null;
                if (feed != null) {
                    // read feed.liked
                    feedLiked = feed.getLiked();
                }
                updateLiveDataRegistration(6, feedLiked);
                // A null liked value unboxes to false.
                feedLikedGetValue = ViewDataBinding.safeUnbox(feedLiked != null ? (Boolean) feedLiked.getValue() : null);
            } else {
                feedLikedGetValue = false;
            }
        } else {
            feedLikedGetValue = false;
            feedLikesGetValue = 0L;
            feedIsNotPremium = false;
            feedTitleGetValue = null;
            feedGetInsertedAt = null;
            feedCommentsCountGetValue = 0L;
            feedTextGetValue = null;
            feedTextBlank = false;
            feedLargeThumbnailUrl = null;
        }

        // 0x3104 combines the initial, position, fragment and banner bits. Position is included
        // because the ad's visibility depends on it, even though the banner value does not.
        long adBannerFlags = dirtyFlags & 0x3104L;
        boolean bottomAdBannerMissing;
        String bottomAdBannerImageLink;
        if (adBannerFlags != 0L) {
            FeedViewModel feedFragmentViewModel = null;
            if (feedFragment != null) {
                // read feedFragment.viewModel
                feedFragmentViewModel = feedFragment.getViewModel();
            }
            LiveData fragmentViewModelBottomAdBanner = null;
            if (feedFragmentViewModel != null) {
                // read feedFragment.viewModel.bottomAdBanner
                fragmentViewModelBottomAdBanner = feedFragmentViewModel.bottomAdBanner;
            }
            // Passing null, when there is no fragment or view model, unregisters slot 2.
            updateLiveDataRegistration(2, fragmentViewModelBottomAdBanner);
            AdBanner bottomAdBanner = null;
            if (fragmentViewModelBottomAdBanner != null) {
                bottomAdBanner = (AdBanner) fragmentViewModelBottomAdBanner.getValue();
            }
            // The link is read only when the banner or fragment changed or on the initial pass. On
            // a position-only change it stays null, and the image load below is skipped by its own
            // 0x2104 mask.
            bottomAdBannerImageLink = (dirtyFlags & 0x2104L) != 0L && bottomAdBanner != null ? bottomAdBanner.getImage_link() : null;
            bottomAdBannerMissing = bottomAdBanner == null;
            // a present banner makes the position check below necessary
            dirtyFlags |= bottomAdBannerMissing ? 0x8000L : 0x4000L;
        } else {
            bottomAdBannerMissing = false;
            bottomAdBannerImageLink = null;
        }

        // The feature settings are fetched on every position change as well as on the initial
        // pass.
        long bannerFeatureFlags = dirtyFlags & 0x3000L;
        boolean bannersHidden;
        if (bannerFeatureFlags != 0L) {
            // read the feature settings of the app flavor
            FeatureSettings featureSettings = AppFlavor.settingsProvider.fetchFeatureSettings();
            // A null settings object counts as banners hidden.
            bannersHidden = !(featureSettings != null ? featureSettings.showGoogleAdsManagerBanners : false);
            // shown banners make the position check below necessary
            dirtyFlags |= bannersHidden ? 0x20000L : 0x10000L;
        } else {
            bannersHidden = false;
        }

        boolean currentUserShopStateChanged = (dirtyFlags & 0x2008L) != 0L;
        boolean currentUserShopStateGetValue;
        if (currentUserShopStateChanged) {
            LiveData currentUserShopState = CurrentUser.shopStateFlow;
            updateLiveDataRegistration(3, currentUserShopState);
            // A null shop-state value unboxes to false, and that false is passed to setLoggedIn.
            currentUserShopStateGetValue = ViewDataBinding.safeUnbox(currentUserShopState != null ? (Boolean) currentUserShopState.getValue() : null);
        } else {
            currentUserShopStateGetValue = false;
        }

        // Initial pass only: the comments flag and the banner id are read once per invalidateAll(). Later
        // changes to either are ignored until invalidateAll() runs again.
        long initialFlags = dirtyFlags & 0x2000L;
        String feedListBannerId;
        boolean commentsDisabled;
        if (initialFlags != 0L) {
            commentsDisabled = FeatureFlagsKt.isHideCommentsEnabled();
            AdSettings adSettings = AppFlavor.settingsProvider.fetchAdSettings();
            // Missing ad settings give a null banner id, which is passed to loadBannerAd as is.
            feedListBannerId = adSettings != null ? adSettings.feedListBannerId : null;
        } else {
            feedListBannerId = null;
            commentsDisabled = false;
        }

        // read position != 1
        boolean adHidden;
        // 0x14000 is set only when a banner is present (0x4000) or banners are enabled (0x10000).
        // safeUnbox turns a null position into 0, so null counts as not 1. For example, position 1
        // leaves adHidden false, while position 3 sets it true.
        if ((dirtyFlags & 0x14000L) != 0L && ViewDataBinding.safeUnbox(position) != 1) {
            adHidden = true;
        } else {
            adHidden = false;
        }
        long adImageFlags = dirtyFlags & 0x3104L;
        // The ad image is visible only when a banner is present and the position is 1: a missing
        // banner forces it gone, and otherwise adHidden decides. For example, a present banner at
        // position 3 is gone.
        boolean adImageGone = adImageFlags != 0L ? bottomAdBannerMissing ? true : adHidden : false;
        long adBannerContainerFlags = dirtyFlags & 0x3000L;
        // adHidden is reused for the banner container. When settings hide banners it is forced
        // true; otherwise it keeps the position result, so the container shows only at position 1
        // with banners enabled. Outside 0x3000 it is reset, but the container is then not written.
        if (adBannerContainerFlags != 0L) {
            if (bannersHidden) {
                adHidden = true;
            }
        } else {
            adHidden = false;
        }

        if ((dirtyFlags & 0x2080L) != 0L) {
                ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, feedLargeThumbnailUrl, null, null, null, null, Boolean.TRUE, null);
                // With a null feed isPremium is taken as false, so the upgrade button is made
                // visible.
                ViewExtensionsKt.setVisibilityAnimated(this.upgradeButton, feedIsNotPremium, false);
                se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(this.countdownView, feedGetInsertedAt, null);
        }
        if (adImageFlags != 0L) {
                ViewExtensionsKt.setGoneState(this.adImage, adImageGone);
        }
        if (initialFlags != 0L) {
                // The listeners are attached only on the initial pass. Each reads its fields when
                // clicked, so later setter calls need no rebinding for clicks to see them.
                this.adImage.setOnClickListener(mCallback25);
                this.rootLayout.setOnClickListener(mCallback23);
                this.shareButton.setOnClickListener(mCallback24);
                this.likeButton.setOnClickListener(mCallback26);
                // The comments flag read once above decides here whether the comments button is
                // gone.
                ViewExtensionsKt.setGoneState(this.commentsButton, commentsDisabled);
                this.commentsButton.setOnClickListener(mCallback27);
                ViewExtensionsKt.loadBannerAd(this.adBannerContainer, feedListBannerId, AdSize.h);
        }
        if ((dirtyFlags & 0x2104L) != 0L) {
                AppCompatImageView adImageView = this.adImage;
                // The placeholder drawable is resolved from this image view's own context on each
                // reload.
                ViewExtensionsKt.loadImageWithOptions(adImageView, bottomAdBannerImageLink, DrawableLoader.getDrawable(adImageView.getContext(), com.ajansnaber.goztepe.R.drawable.image_placeholder), null, null, null, null, null);
        }
        if ((dirtyFlags & 0x20a0L) != 0L) {
                ViewExtensionsKt.setGoneState(this.descriptionText, feedTextBlank);
                ViewExtensionsKt.setTextWithLinks(this.descriptionText, feedTextGetValue, false);
        }
        if ((dirtyFlags & 0x2082L) != 0L) {
                // A null likes value was unboxed to 0 above, so the count shown is then 0.
                LikeButton.setLikeCount(this.likeButton, feedLikesGetValue);
        }
        if (currentUserShopStateChanged) {
                // Like button enabled state follows CurrentUser.shopStateFlow.
                LikeButton.setLoggedIn(this.likeButton, currentUserShopStateGetValue);
        }
        if ((dirtyFlags & 0x20c0L) != 0L) {
                LikeButton.setLiked(this.likeButton, feedLikedGetValue);
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
                ViewExtensionsKt.setCountText(this.commentsButton, feedCommentsCountGetValue);
        }
        if (adBannerContainerFlags != 0L) {
                // The container is written only under 0x3000, which is also where adHidden holds
                // the container decision rather than the ad image one.
                ViewExtensionsKt.setGoneState(this.adBannerContainer, adHidden);
        }
        if ((dirtyFlags & 0x2090L) != 0L) {
                // setTextIfChanged receives null when the feed or its title LiveData is null.
                TextViewBindings.setTextIfChanged(this.titleText, feedTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number passed to each ClickListener in the constructor.
        switch(sourceId) {
            // The ad image click hands the view model's current banner value, possibly null, to
            // the fragment's item click listener. Nothing happens without a fragment or listener,
            // or when the view model's bottomAdBanner is null.
            case 5: {
                // feedFragment
                FeedFragment feedFragment = mFeedFragment;
                if (feedFragment != null) {
                    // feedFragment.itemClickListener
                    ItemClickListener feedFragmentItemClickListener = feedFragment.itemClickListener;
                    if (feedFragmentItemClickListener != null) {
                        // feedFragment.viewModel.bottomAdBanner
                        LiveData feedFragmentViewModelBottomAdBanner = feedFragment.getViewModel().bottomAdBanner;
                        if (feedFragmentViewModelBottomAdBanner != null) {
                            feedFragmentItemClickListener.onItemClick((AdBanner) feedFragmentViewModelBottomAdBanner.getValue());
                        }
                    }
                }
                break;
            }
            // The comments button and the root layout (case 1) both call the click listener with
            // the clicked view and the current feed, so only the view tells the two apart.
            case 4: {
                // feed
                Feed feed = mFeed;
                // feedClickListener
                ViewBinder<Feed> feedComments = mFeedClickListener;
                if (feedComments != null) {
                    feedComments.bind(callbackArg_0, feed);
                }
                break;
            }
            case 1: {
                // feed
                Feed feed = mFeed;
                // feedClickListener
                ViewBinder<Feed> feedComments = mFeedClickListener;
                if (feedComments != null) {
                    feedComments.bind(callbackArg_0, feed);
                }
                break;
            }
            // The share button uses ShareHelper with the activity from setActivity, not
            // mFeedShareListener; the activity and feed are passed even if they were never set.
            case 2: {
                // feed
                Feed feed = mFeed;
                // activity
                Activity activity = mActivity;
                ShareHelper shareHelper = ShareHelper.INSTANCE;
                if (shareHelper != null) {
                    shareHelper.shareFeed(activity, feed, FirebaseEvents.SharedEventNames.ARTICLE_SHARED);
                }
                break;
            }
            // Like button clicks go to mFeedShareListener, together with the clicked view and the
            // current feed.
            case 3: {
                // feed
                Feed feed = mFeed;
                // feedShareListener
                ViewBinder<Feed> feedShareListener = mFeedShareListener;
                if (feedShareListener != null) {
                    feedShareListener.bind(callbackArg_0, feed);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
