/*
 * Binds one feed card from a Feed item, its FeedFragment, the list position, an Activity and two
 * ViewBinder callbacks, all stored in untyped fields by setVariable. Every setter ORs a bit into
 * mDirtyFlags and requests a rebind, and a reported LiveData change ORs its own bit.
 * executeBindings later snapshots and clears those bits, recomputes only the values whose bits are
 * set, writes them to the views and then runs the included banner binding. Seven LiveData sources
 * are observed as local fields 0 to 6: comment count, likes, middle ad banner, shop state, title,
 * text and liked. Clicks on the card and its three buttons come back through onClick, keyed by the
 * ids of four ClickListener instances.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.button.MaterialButton;

import java.util.Date;
import java.util.List;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.config.AppSettings;
import app.chat.listeners.ItemClickListener;
import app.chat.listeners.ViewBinder;
import app.match.FeedViewModel;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.FeedFragment;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.StringUtils;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import share.ShareHelper;

/**
 * Reuses PurchaseCardBinding for the image, text and panel slots, and is itself the ClickHandler
 * that its ClickListeners call back into.
 */
public final class FeedItemBinding4 extends PurchaseCardBinding implements ClickListener.ClickHandler {

    /**
     * Says that slot 10 of the mapped bindings holds the item_banner layout included under the
     * root at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.interaction_panel to slot 11, so mapBindings finds that view by its id.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout adContainer;
    public final RoundCornersButton commentsButton;
    public final CountdownTextView countdownView;
    public final LikeButton likeButton;
    public final MaterialButton premiumButton;
    public final RoundCornersButton shareButton;
    public final AppCompatTextView titleView;
    public final ConstraintLayout rootLayout;
    public final AdBannerBinding2 bannerBinding;
    public final ClickListener commentsClickListener;
    public final ClickListener likeClickListener;
    public final ClickListener rootClickListener;
    public final ClickListener shareClickListener;
    /**
     * Pending-change bitmask. Bits 0x1 to 0x80 follow local fields 0 to 7: comment count, likes,
     * ad banner, shop state, title, text, liked, images. Bits 0x100 to 0x2000 mark the item,
     * fragment, like binder, activity, share binder and position variables, and 0x4000 is a full
     * invalidate. executeBindings itself adds 0x8000 to 0x100000 as branch markers for non-empty
     * or empty images, present or absent banner, and Google ad banners shown or hidden.
     */
    public long mDirtyFlags;
    // This layout's names for the inherited view slots.
    public final View primaryView;
    public final View secondaryView;
    // The variables: actionView the Feed, timerView the fragment, footerView the position,
    // badgeView the Activity, labelView and valueView the click binders.
    public Object actionView;
    public Object timerView;
    public Object footerView;
    public Object badgeView;
    public Object labelView;
    public Object valueView;

    static {
        // Twelve slots: the root, nine tagged views (slots 1 to 9), the included banner and the
        // interaction panel.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] includes = { "item_banner" };
        sIncludes.setIncludes(0, includes, new int[] { 10 }, new int[] { R.layout.item_banner });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.interaction_panel, 11);
    }

    /**
     * mapBindings walks the inflated root and fills the 12-slot array in the order the private
     * constructor indexes it.
     */
    public FeedItemBinding4(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1, 3 and 11 go to the superclass constructor and the rest are cast and stored here.
     * Any layout change must keep these indices in step with sIncludes and sViewsWithIds.
     */
    private FeedItemBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ForegroundImageView) bindings[1],
            (AppCompatTextView) bindings[3], (LinearLayout) bindings[11]);
        this.primaryView = this.firstView;
        this.secondaryView = this.secondView;
        // invalidateAll at the end of the constructor replaces this value with the full-invalidate
        // bit 0x4000.
        this.mDirtyFlags = -1;

        ((ForegroundImageView) this.primaryView).setTag(null);
        ((AppCompatTextView) this.secondaryView).setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.bannerBinding = (AdBannerBinding2) bindings[10];
        // Registering the banner as a contained binding routes its rebind requests through this
        // binding.
        if (this.bannerBinding != null) {
            setContainedBinding(this.bannerBinding);
        }
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);

        this.premiumButton = (MaterialButton) bindings[4];
        this.premiumButton.setTag(null);

        this.shareButton = (RoundCornersButton) bindings[5];
        this.shareButton.setTag(null);

        this.likeButton = (LikeButton) bindings[6];
        this.likeButton.setTag(null);

        this.commentsButton = (RoundCornersButton) bindings[7];
        this.commentsButton.setTag(null);

        this.countdownView = (CountdownTextView) bindings[8];
        this.countdownView.setTag(null);

        this.adContainer = (FrameLayout) bindings[9];
        this.adContainer.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 4 (root, share, like, comments) are the cases onClick switches on.
        this.shareClickListener = new ClickListener(this, 2);
        this.rootClickListener = new ClickListener(this, 1);
        this.likeClickListener = new ClickListener(this, 3);
        this.commentsClickListener = new ClickListener(this, 4);
        // Schedules the first full bind; no view receives item data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Each value is computed only when one of its source bits is dirty, and each view write is
     * guarded by the same mask. Defaults chosen for clear bits are therefore never written. Every
     * mask contains 0x4000, so invalidateAll recomputes everything.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Taking and clearing the flags under the lock means a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Any of these may be null if never set; item and fragment are null-checked below and
        // position is read through safeUnbox.
        final Feed item = (Feed) this.actionView;
        final FeedFragment fragment = (FeedFragment) this.timerView;
        final Integer position = (Integer) this.footerView;

        String titleGet;
        String textGet;
        List<ImageDescription> itemImagesGet;
        boolean isNullOrBlankTextGet;
        boolean itemImagesGetIsEmpty;
        long feedLikesValueUnboxed;
        long feedCommentsCountValueUnboxed;
        boolean feedLikedValueUnboxed;
        Date itemInsertedAt;
        boolean itemIsNotPremium;
        // 0x41f3 joins every item-derived mask (0x4000, 0x100, and bits 0x1, 0x2 and 0x10 to
        // 0x80). When none of those bits is set, the item is not read at all.
        if ((dirtyFlags & 0x41f3L) != 0L) {
            // Premium state and insertion date come straight off the item, so only the item and
            // invalidate bits (0x4100) recompute them.
            if ((dirtyFlags & 0x4100L) != 0L) {
                boolean itemIsPremium;
                if (item != null) {
                    itemIsPremium = item.isPremium();
                    itemInsertedAt = item.getInsertedAt();
                } else {
                    itemIsPremium = false;
                    itemInsertedAt = null;
                }
                // A null item reads as not premium, which gives itemIsNotPremium true.
                itemIsNotPremium = !itemIsPremium;
            } else {
                itemIsNotPremium = false;
                itemInsertedAt = null;
            }

            if ((dirtyFlags & 0x4101L) != 0L) {
                final LiveData<Long> itemCommentsCount = item != null ? item.getCommentsCount() : null;
                // Re-registering local field 0 on the current item's LiveData moves the observer
                // when the item changes, so count updates reach onFieldChange case 0.
                updateLiveDataRegistration(0, itemCommentsCount);

                // safeUnbox turns a missing LiveData or an unset value into 0.
                feedCommentsCountValueUnboxed = safeUnbox(itemCommentsCount != null
                        ? itemCommentsCount.getValue()
                        : null);
            } else {
                feedCommentsCountValueUnboxed = 0L;
            }

            if ((dirtyFlags & 0x4102L) != 0L) {
                final LiveData<Long> itemLikes = item != null ? item.getLikes() : null;
                updateLiveDataRegistration(1, itemLikes);

                feedLikesValueUnboxed = safeUnbox(itemLikes != null ? itemLikes.getValue() : null);
            } else {
                feedLikesValueUnboxed = 0L;
            }

            if ((dirtyFlags & 0x4110L) != 0L) {
                final LiveData<String> itemTitle = item != null ? item.getTitle() : null;
                updateLiveDataRegistration(4, itemTitle);

                titleGet = itemTitle != null ? itemTitle.getValue() : null;
            } else {
                titleGet = null;
            }

            if ((dirtyFlags & 0x4120L) != 0L) {
                final LiveData<String> itemText = item != null ? item.getText() : null;
                updateLiveDataRegistration(5, itemText);

                textGet = itemText != null ? itemText.getValue() : null;

                // This flag drives the gone state of the text view further down.
                isNullOrBlankTextGet = StringUtils.isNullOrBlank(textGet);
            } else {
                textGet = null;
                isNullOrBlankTextGet = false;
            }

            if ((dirtyFlags & 0x4140L) != 0L) {
                final LiveData<Boolean> itemLiked = item != null ? item.getLiked() : null;
                updateLiveDataRegistration(6, itemLiked);

                feedLikedValueUnboxed = safeUnbox(itemLiked != null ? itemLiked.getValue() : null);
            } else {
                feedLikedValueUnboxed = false;
            }

            // A non-null empty list sets marker 0x10000. Anything else, including a null list,
            // sets 0x8000, and only 0x8000 allows get(0) below.
            final long itemImagesFlags = dirtyFlags & 0x4180L;
            if (itemImagesFlags != 0L) {
                // Feed.images is a plain list: read it directly (nothing to observe in field 7).
                itemImagesGet = item != null ? item.getImages() : null;
                itemImagesGetIsEmpty = itemImagesGet != null ? itemImagesGet.isEmpty() : false;
                if (itemImagesFlags != 0L) {
                    if (itemImagesGetIsEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                itemImagesGet = null;
                itemImagesGetIsEmpty = false;
            }
        } else {
            itemImagesGet = null;
            feedLikedValueUnboxed = false;
            itemImagesGetIsEmpty = false;
            itemIsNotPremium = false;
            itemInsertedAt = null;
            titleGet = null;
            textGet = null;
            feedCommentsCountValueUnboxed = 0L;
            feedLikesValueUnboxed = 0L;
            isNullOrBlankTextGet = false;
        }

        // 0x6204 covers the fragment, position, invalidate and ad-banner LiveData bits. Position
        // is included because bannerGone depends on it, though nothing in this block reads it.
        final long adBannerFlags = dirtyFlags & 0x6204L;
        ItemClickListener fragmentItemClickListener;
        AdBanner adBannerGet;
        boolean adBannerGetIsNull;
        if (adBannerFlags != 0L) {
            // The banner click listener depends only on the fragment (0x4200). A banner-only or
            // position-only pass leaves it null, and setBanners is skipped on such passes.
            fragmentItemClickListener = (dirtyFlags & 0x4200L) != 0L && fragment != null
                    ? fragment.bannerClickListener
                    : null;
            final FeedViewModel fragmentViewModel = fragment != null ? fragment.getViewModel() : null;

            final LiveData<AdBanner> viewModelAdBanner = fragmentViewModel != null
                    ? fragmentViewModel.middleAdBanner
                    : null;
            // Local field 2 follows the fragment view model's middleAdBanner, so a new value sets
            // 0x4 through onChangeAdBanner.
            updateLiveDataRegistration(2, viewModelAdBanner);
            adBannerGet = viewModelAdBanner != null ? viewModelAdBanner.getValue() : null;

            adBannerGetIsNull = adBannerGet == null;
            if (adBannerFlags != 0L) {
                // 0x40000 marks no banner and 0x20000 a banner; only the latter lets
                // positionIsNotFirst become true.
                dirtyFlags |= adBannerGetIsNull ? 0x40000L : 0x20000L;
            }
        } else {
            adBannerGet = null;
            fragmentItemClickListener = null;
            adBannerGetIsNull = false;
        }

        final long featureSettingsFlags = dirtyFlags & 0x6000L;
        boolean googleAdsBannersHidden;
        if (featureSettingsFlags != 0L) {
            final AppSettings.FeatureSettings featureSettings = AppFlavor.INSTANCE.getFeatureSettings();

            // Ad-manager banners count as shown only when a FeatureSettings object exists and
            // enables them; a null settings object gives googleAdsBannersHidden true.
            googleAdsBannersHidden = !(featureSettings != null
                    ? featureSettings.showGoogleAdsManagerBanners
                    : false);
            if (featureSettingsFlags != 0L) {
                dirtyFlags |= googleAdsBannersHidden ? 0x100000L : 0x80000L;
            }
        } else {
            googleAdsBannersHidden = false;
        }

        // Shop state comes from the static CurrentUser.shopStateFlow, registered as local field 3,
        // so its changes set 0x8.
        final long currentUserFlags = 0x4008L & dirtyFlags;
        boolean currentUserValueUnboxed;
        if (currentUserFlags != 0L) {
            final LiveData<Boolean> currentUserShopState = CurrentUser.shopStateFlow;
            updateLiveDataRegistration(3, currentUserShopState);

            currentUserValueUnboxed = safeUnbox(currentUserShopState != null
                    ? currentUserShopState.getValue()
                    : null);
        } else {
            currentUserValueUnboxed = false;
        }

        // Feature flags and the ad unit id are read only on a full invalidate, so later changes to
        // them reach the views only after invalidateAll.
        final long staticFlags = dirtyFlags & 0x4000L;
        String feedBannerAdUnitId;
        boolean commentsHidden;
        if (staticFlags != 0L) {
            commentsHidden = FeatureFlagsKt.isHideCommentsEnabled();
            final AppSettings.AdSettings adSettings = AppFlavor.INSTANCE.getAdSettings();
            feedBannerAdUnitId = adSettings != null ? adSettings.feedBannerAdUnitId : null;
        } else {
            feedBannerAdUnitId = null;
            commentsHidden = false;
        }

        boolean positionIsNotFirst;
        // Ads are allowed only at position 1. With a banner (0x20000) or Google banners enabled
        // (0x80000), any other position gives true, and so does a null position, which unboxes to
        // 0. For example, position 3 with a banner gives true.
        if ((dirtyFlags & 0xa0000L) != 0L && safeUnbox(position) != 1) {
            positionIsNotFirst = true;
        } else {
            positionIsNotFirst = false;
        }

        // Only the first image is bound; a null list passes the 0x8000 check but is stopped by the
        // null test.
        ImageDescription itemImagesGetFirst = (dirtyFlags & 0x8000L) != 0L && itemImagesGet != null
                ? itemImagesGet.get(0)
                : null;
        final long imagesFlags = dirtyFlags & 0x4180L;
        // An empty list leaves no image to bind, so null is passed on.
        if (imagesFlags == 0L || itemImagesGetIsEmpty) {
            itemImagesGetFirst = null;
        }
        final long bannerGoneFlags = dirtyFlags & 0x6204L;
        // True when there is no banner; otherwise true unless position is 1. For example, position
        // 1 with a banner gives false.
        final boolean bannerGone = bannerGoneFlags != 0L ? adBannerGetIsNull ? true : positionIsNotFirst : false;
        final long adContainerGoneFlags = dirtyFlags & 0x6000L;
        // Same rule for the Google ad container with the feature setting in place of the banner. A
        // hidden setting gives true everywhere, and an enabled one gives true except at position
        // 1.
        final boolean adContainerGone = adContainerGoneFlags != 0L
                ? googleAdsBannersHidden ? true : positionIsNotFirst
                : false;

        if (imagesFlags != 0L) {
            // Receives null when the item has no images or an empty list.
            ViewExtensionsKt.bindImageDescription((ForegroundImageView) this.primaryView, itemImagesGetFirst, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x4120L) != 0L) {
            ViewExtensionsKt.setGoneState((AppCompatTextView) this.secondaryView, isNullOrBlankTextGet);
            ViewExtensionsKt.setTextWithLinks((AppCompatTextView) this.secondaryView, textGet, false);
        }
        // Listeners, the comments-hidden flag and the ad load are applied only on a full
        // invalidate, so loadBannerAd runs once per invalidateAll rather than on every data
        // change.
        if (staticFlags != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.likeButton.setOnClickListener(this.likeClickListener);
            ViewExtensionsKt.setGoneState(this.commentsButton, commentsHidden);
            this.commentsButton.setOnClickListener(this.commentsClickListener);
            ViewExtensionsKt.loadBannerAd(this.adContainer, feedBannerAdUnitId,
                AdSize.BANNER);
        }
        // The banner's click listener follows the fragment; the banner value below also follows
        // the ad-banner LiveData bit.
        if ((dirtyFlags & 0x4200L) != 0L) {
            this.bannerBinding.setBanners(fragmentItemClickListener);
        }
        if ((0x4204L & dirtyFlags) != 0L) {
            this.bannerBinding.setBanner(adBannerGet);
        }
        if (bannerGoneFlags != 0L) {
            ViewExtensionsKt.setGoneState(this.bannerBinding.getRoot(), bannerGone);
        }
        if ((dirtyFlags & 0x4110L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleView, titleGet);
        }
        // Premium visibility and the countdown share the item mask because both are read directly
        // from the item.
        if ((dirtyFlags & 0x4100L) != 0L) {
            ViewExtensionsKt.setVisibilityAnimated(this.premiumButton, itemIsNotPremium,
                false);
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(this.countdownView,
                itemInsertedAt, null);
        }
        if ((dirtyFlags & 0x4102L) != 0L) {
            // Likes, logged-in state and liked state each have their own bit, so updating one
            // leaves the others untouched.
            LikeButton.setLikeCount(this.likeButton, feedLikesValueUnboxed);
        }
        if (currentUserFlags != 0L) {
            LikeButton.setLoggedIn(this.likeButton, currentUserValueUnboxed);
        }
        if ((0x4140L & dirtyFlags) != 0L) {
            LikeButton.setLiked(this.likeButton, feedLikedValueUnboxed);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            ViewExtensionsKt.setCountText(this.commentsButton,
                feedCommentsCountValueUnboxed);
        }
        if (adContainerGoneFlags != 0L) {
            ViewExtensionsKt.setGoneState(this.adContainer, adContainerGone);
        }

        // Runs the included banner's pending bindings after its variables were set above, so it
        // draws this pass's values.
        executeBindingsOn(this.bannerBinding);
    }

    /**
     * Also reports work when only the included banner is dirty, so the two are flushed together.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the mask with 0x4000, which every mask contains, and invalidates the banner too, so
     * both fully rebind on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4000L;
        }
        this.bannerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Turns a local field id into its dirty bit. Only fieldId 0 counts as a change, and returning
     * true makes ViewDataBinding schedule a rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeFeedLikes(fieldId);
            case 2:
                return onChangeAdBanner(fieldId);
            case 3:
                return onChangeCurrentUserData(fieldId);
            case 4:
                return onChangeTitle(fieldId);
            case 5:
                return onChangeText(fieldId);
            case 6:
                return onChangeLiked(fieldId);
            case 7:
                return onChangeImages(fieldId);
            default:
                return false;
        }
    }

    /**
     * Routes by variable id: 87 item, 61 fragment, 125 like binder, 1 activity, 152 share binder,
     * 194 position. Returning false tells the caller this layout lacks that variable. The item is
     * handled inline, with the same flag, notify and rebind steps the setters use.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            this.actionView = (Feed) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (61 == variableId) {
            setFragment((FeedFragment) variable);
        } else if (125 == variableId) {
            setOnLikeClickListener(
                (ViewBinder) variable);
        } else if (1 == variableId) {
            setActivity((Activity) variable);
        } else if (152 == variableId) {
            setOnShareClickListener(
                (ViewBinder) variable);
        } else if (194 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each handler ORs a single bit under the lock, and that bit decides which groups rerun. For
     * example, 0x8 reruns only the shop-state read and setLoggedIn.
     */
    public final boolean onChangeCurrentUserData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAdBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeImages(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLiked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFeedLikes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * The activity is used only at share-click time, and bit 0x800 is in no executeBindings mask,
     * so no view is rewritten.
     */
    public final void setActivity(Activity variable) {
        this.badgeView = variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public final void setFragment(FeedFragment variable) {
        this.timerView = variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    /**
     * Bits 0x400 and 0x1000 likewise appear in no mask; both binders are read when a click
     * arrives.
     */
    public final void setOnLikeClickListener(
        ViewBinder<Feed> variable) {
        this.labelView = variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    public final void setOnShareClickListener(
        ViewBinder<Feed> variable) {
        this.valueView = variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    /**
     * Bit 0x2000 reruns the banner and ad-container visibility groups.
     */
    public final void setPosition(Integer variable) {
        this.footerView = variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(194);
        requestRebind();
    }

    /**
     * Passes the owner on so the included banner's LiveData observers follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The card (1) and comments button (4) pass the item to the binder in labelView, and the like
     * button (3) to the binder in valueView. Each call is skipped when that binder is unset. Share
     * (2) goes to ShareHelper with the stored activity.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg1) {
        switch (sourceId) {
            case 1: {
                final Feed item = (Feed) this.actionView;
                final ViewBinder listener = (ViewBinder) this.labelView;
                final boolean listenerSet = listener != null;
                if (listenerSet) {
                    listener.bind(callbackArg1, item);
                }
                break;
            }
            case 2: {
                final Feed item = (Feed) this.actionView;
                final Activity activity = (Activity) this.badgeView;
                final ShareHelper shareHelper = ShareHelper.INSTANCE;
                if (shareHelper != null) {
                    shareHelper.shareFeed(activity, item,
                        FirebaseEvents.SharedEventNames.ARTICLE_SHARED);
                }
                break;
            }
            case 3: {
                final Feed item = (Feed) this.actionView;
                final ViewBinder listener = (ViewBinder) this.valueView;
                final boolean listenerSet = listener != null;
                if (listenerSet) {
                    listener.bind(callbackArg1, item);
                }
                break;
            }
            case 4: {
                final Feed item = (Feed) this.actionView;
                final ViewBinder listener = (ViewBinder) this.labelView;
                final boolean listenerSet = listener != null;
                if (listenerSet) {
                    listener.bind(callbackArg1, item);
                }
                break;
            }
        }
    }
}
