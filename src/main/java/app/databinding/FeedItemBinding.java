/*
 * Binds one feed entry's layout to a Feed item, its hosting fragment and several per-row values,
 * pushing text, images, visibility and click listeners onto the views. Setters and LiveData
 * observers record what changed as bits in mDirtyFlags and request a rebind; executeBindings then
 * takes and clears those bits under the lock, recomputes only the values whose bits are set, and
 * writes only the affected views. The included banner binding is driven alongside: invalidation,
 * the lifecycle owner, pending state and execution are all passed on to it. Clicks on four views
 * arrive through ClickListener objects carrying ids 1 to 4 and are routed by onClick.
 */
package app.databinding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import app.callback.ClickListener;
import app.config.AppSettings;
import app.chat.listeners.ItemClickListener;
import app.chat.listeners.ViewBinder;
import app.match.FeedViewModel;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.FeedFragment;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Variables live in fields inherited from FixtureEventBinding whose names don't match their roles:
 * extraView holds the Feed, space the FeedFragment, webView the Activity, valueText the item click
 * handler and recycler the comment handler. Implementing ClickHandler lets the ClickListener
 * fields call back into onClick.
 */
public final class FeedItemBinding extends FixtureEventBinding implements ClickListener.ClickHandler {
    /**
     * Sized to match the 16 slots passed to mapBindings, so every index the private constructor
     * reads, 0 to 15, exists in the array.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The item_banner include sits under root index 0 and is mapped into slot 14.
        sIncludes.setIncludes(0, new String[]{"item_banner"}, new int[]{14}, new int[]{R.layout.item_banner});
        sViewsWithIds = new SparseIntArray();
        // interaction_panel has no binding expression but still needs a slot, 15, so it can be
        // handed to the superclass constructor as the LinearLayout.
        sViewsWithIds.put(R.id.interaction_panel, 15);
    }

    /**
     * Binding of the included item_banner layout; it receives the ad banner and its click handler,
     * and its root is hidden when there is no banner or the row is not at position 1.
     */
    public final AdBannerBinding2 adBannerBinding;
    public final CountdownTextView countdownView;
    public final FrameLayout adContainer;
    public final TextView premiumLabel;
    public final AppCompatTextView durationLabel;
    public final ConstraintLayout rootLayout;
    public final LikeButton likeButton;
    public final RoundCornersButton commentButton;
    public final RoundCornersButton shareButton;


    /**
     * Each listener carries a callback id that onClick switches on: root 1, share 2, like 3,
     * comment 4.
     */
    public final ClickListener shareListener;
    public final ClickListener likeListener;
    public final ClickListener rootClickListener;
    public final ClickListener commentListener;
    // The variables hasSeries (223), isNew (222) and itemPosition (194).
    public Object itemOne;
    public Object itemTwo;
    public Object itemThree;
    // Bit set of pending binding changes; 0x8000 marks everything as changed.
    public long mDirtyFlags = -1L;

    // region DataBinding Methods

    public FeedItemBinding(
            View view,
            DataBindingComponent bindingComponent
    ) {
        // Maps the view tree into 16 slots, resolving the include and the id-only view, and passes
        // the array to the private constructor.
        this(view, bindingComponent, mapBindings(bindingComponent, view,
                16,
                sIncludes,
                sViewsWithIds
        ));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private FeedItemBinding(
            View view,
            DataBindingComponent bindingComponent,
            Object[] _bindings
    ) {
        super(bindingComponent, view, (MaterialButton) _bindings[4], (MaterialButton) _bindings[3],
                (LinearLayout) _bindings[15], (MaterialButton) _bindings[2], (ForegroundImageView) _bindings[1],
                (AppCompatTextView) _bindings[8], (AppCompatTextView) _bindings[6]);
        // Views are located by tag during mapBindings; those tags are reset to null here and below
        // once each view is held in a field.
        this.primaryButton.setTag(null);
        ((MaterialButton) this.iconOne).setTag(null);
        ((MaterialButton) this.iconTwo).setTag(null);

        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);

        // Slot 14 can be null, so registration as a contained binding is guarded; later methods
        // call adBannerBinding without a check, which assumes the include was inflated.
        this.adBannerBinding = (AdBannerBinding2) _bindings[14];
        if (this.adBannerBinding != null) {
            setContainedBinding(this.adBannerBinding);
        }

        this.likeButton = (LikeButton) _bindings[10];
        this.likeButton.setTag(null);

        this.commentButton = (RoundCornersButton) _bindings[11];
        this.commentButton.setTag(null);

        this.countdownView = (CountdownTextView) _bindings[12];
        this.countdownView.setTag(null);

        this.adContainer = (FrameLayout) _bindings[13];
        this.adContainer.setTag(null);

        this.premiumLabel = (TextView) _bindings[5];
        this.premiumLabel.setTag(null);

        this.durationLabel = (AppCompatTextView) _bindings[7];
        this.durationLabel.setTag(null);

        this.shareButton = (RoundCornersButton) _bindings[9];
        this.shareButton.setTag(null);

        ((ForegroundImageView) this.iconThree).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // that view.
        view.setTag(R.id.dataBinding, this);

        shareListener = new ClickListener(this, 2);
        likeListener = new ClickListener(this, 3);
        rootClickListener = new ClickListener(this, 1);
        commentListener = new ClickListener(this, 4);

        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits in one locked step means a change recorded while this pass
        // runs lands in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The variables are read from the inherited fields set by setVariable and the setters; any
        // of them may be null.
        final Feed event = (Feed) this.extraView;
        final FeedFragment fragment = (FeedFragment) this.space;
        final Boolean hasSeries = (Boolean) this.itemOne;
        final Integer itemPosition = (Integer) this.itemThree;
        final Boolean eventIsNew = (Boolean) this.itemTwo;

        // 0xa000 combines the itemPosition bit 0x2000 and the full-invalidate bit 0x8000; the
        // banner feature setting is reread only in those cases.
        long bannerDirtyFlags = dirtyFlags & 0xa000L;
        boolean bannersDisabled;
        if (bannerDirtyFlags != 0L) {
            AppSettings.FeatureSettings featureSettings = AppFlavor.INSTANCE.getFeatureSettings();
            // A missing FeatureSettings counts as banners disabled.
            bannersDisabled = !(featureSettings != null ? featureSettings.showGoogleAdsManagerBanners : false);
            if (bannerDirtyFlags != 0L) {
                // Bits from 0x10000 up record which branch was taken in this pass; they live only
                // in the local copy and are never written back to mDirtyFlags.
                dirtyFlags |= bannersDisabled ? 0x800000L : 0x400000L;
            }
        } else {
            bannersDisabled = false;
        }

        int premiumVisibility;
        Drawable iconOneDrawable;
        boolean isLivestream;
        int liveButtonVisibility;
        boolean isLiked;
        String title;
        boolean isLive;
        long commentsCount;
        Date createdAt;
        String seriesLabel;
        String smallThumbnailUrl;
        boolean feedHasSeries;
        long likesCount;
        boolean isNew;
        int paidVisibility;
        // 0xc8f3 is the event bit 0x80, the full-invalidate bit 0x8000, the hasSeries and isNew
        // variable bits 0x800 and 0x4000, and the liked, title, comments, likes and views LiveData
        // bits; when none is set, every event-derived value takes its default in the else branch.
        if ((dirtyFlags & 0xc8f3L) != 0L) {
            if ((dirtyFlags & 0x8081L) != 0L) {
                LiveData liked = event != null ? event.getLiked() : null;
                // Registering in observer slot 0 makes later value changes arrive in onFieldChange
                // case 0, which sets bit 0x1; passing null drops any earlier registration in that
                // slot.
                updateLiveDataRegistration(0, liked);
                // safeUnbox turns a null Boolean into false.
                isLiked = ViewDataBinding.safeUnbox(liked != null ? (Boolean) liked.getValue() : null);
            } else {
                isLiked = false;
            }

            // Plain event properties are reread only when the Feed itself changed or everything
            // was invalidated, mask 0x8080.
            long itemDirtyFlags = dirtyFlags & 0x8080L;
            if (itemDirtyFlags != 0L) {
                Boolean live;
                boolean premium;
                boolean paid;
                if (event != null) {
                    live = event.getLive();
                    premium = event.isPremium();
                    seriesLabel = event.getSeriesLabel();
                    paid = event.isPaidContentType();
                    createdAt = event.getCreatedAt();
                    smallThumbnailUrl = event.getSmallThumbnailUrl();
                } else {
                    live = null;
                    premium = false;
                    seriesLabel = null;
                    paid = false;
                    createdAt = null;
                    smallThumbnailUrl = null;
                }

                if (itemDirtyFlags != 0L) {
                    if (premium) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                if ((dirtyFlags & 0x8080L) != 0L) {
                    if (paid) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                isLive = ViewDataBinding.safeUnbox(live);
                premiumVisibility = premium ? View.VISIBLE : View.GONE;
                paidVisibility = paid ? View.VISIBLE : View.GONE;
            } else {
                isLive = false;
                // These placeholders are never written to a view, because the view updates that
                // use them check the same 0x8080 mask.
                premiumVisibility = View.VISIBLE;
                seriesLabel = null;
                createdAt = null;
                smallThumbnailUrl = null;
                paidVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 0x8082L) != 0L) {
                LiveData titleLiveData = event != null ? event.getTitle() : null;
                updateLiveDataRegistration(1, titleLiveData);
                title = titleLiveData != null ? (String) titleLiveData.getValue() : null;
            } else {
                title = null;
            }

            // 0xc080 adds the isNew variable bit 0x4000, so the new label is recomputed when
            // either the Feed or the row flag changes.
            long newDirtyFlags = dirtyFlags & 0xc080L;
            if (newDirtyFlags != 0L) {
                isNew = event != null ? event.isNew() : false;
                if (newDirtyFlags != 0L) {
                    if (isNew) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                isNew = false;
            }

            // 0x8880 likewise adds the hasSeries variable bit 0x800.
            long seriesDirtyFlags = dirtyFlags & 0x8880L;
            if (seriesDirtyFlags != 0L) {
                feedHasSeries = event != null ? event.getHasSeries() : false;
                if (seriesDirtyFlags != 0L) {
                    if (feedHasSeries) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                feedHasSeries = false;
            }

            if ((dirtyFlags & 0x8090L) != 0L) {
                LiveData commentsCountLiveData = event != null ? event.getCommentsCount() : null;
                updateLiveDataRegistration(4, commentsCountLiveData);
                commentsCount = ViewDataBinding.safeUnbox(
                        commentsCountLiveData != null ? (Long) commentsCountLiveData.getValue() : null);
            } else {
                commentsCount = 0L;
            }

            if ((dirtyFlags & 0x80a0L) != 0L) {
                LiveData likesLiveData = event != null ? event.getLikes() : null;
                updateLiveDataRegistration(5, likesLiveData);
                likesCount = ViewDataBinding.safeUnbox(likesLiveData != null ? (Long) likesLiveData.getValue() : null);
            } else {
                likesCount = 0L;
            }

            // 0x80c0 adds the views LiveData bit 0x40; the type decides whether the views count or
            // the duration text goes on iconOne.
            if ((dirtyFlags & 0x80c0L) != 0L) {
                Type eventType = event != null ? event.getType() : null;

                isLivestream = eventType == Type.LIVESTREAM;

                if ((dirtyFlags & 0x8080L) != 0L) {
                    if (isLivestream) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }

                if ((dirtyFlags & 0x80c0L) != 0L) {
                    if (isLivestream) {
                        // 0x2000000 means the views count is needed and 0x1000000 means the
                        // duration text is needed; they decide below whether the views LiveData is
                        // observed or the duration is read.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }

                if ((dirtyFlags & 0x8080L) != 0L) {
                    // Livestreams show the live button and a person icon; any other type hides the
                    // button and shows a play icon.
                    liveButtonVisibility = isLivestream ? View.VISIBLE : View.GONE;
                    if (isLivestream) {
                        iconOneDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(((MaterialButton) iconOne).getContext(), R.drawable.ic_person);
                    } else {
                        iconOneDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(((MaterialButton) iconOne).getContext(), R.drawable.ic_play);
                    }
                } else {
                    iconOneDrawable = null;
                    liveButtonVisibility = View.VISIBLE;
                }
            } else {
                isLivestream = false;
                iconOneDrawable = null;
                liveButtonVisibility = View.VISIBLE;
            }
        } else {
            iconOneDrawable = null;
            isLivestream = false;
            paidVisibility = View.VISIBLE;
            createdAt = null;
            liveButtonVisibility = View.VISIBLE;
            premiumVisibility = View.VISIBLE;
            isLive = false;
            title = null;
            commentsCount = 0L;
            isLiked = false;
            likesCount = 0L;
            seriesLabel = null;
            isNew = false;
            feedHasSeries = false;
            smallThumbnailUrl = null;
        }

        boolean commentsHidden;
        String feedBannerId;
        // Comment hiding and the banner ad unit id are read only on a full invalidate and are not
        // observed for later changes.
        if ((dirtyFlags & 0x8000L) != 0L) {
            commentsHidden = FeatureFlagsKt.isHideCommentsEnabled();
            AppSettings.AdSettings adSettings = AppFlavor.INSTANCE.getAdSettings();
            feedBannerId = adSettings != null ? adSettings.feedListBannerId : null;
        } else {
            commentsHidden = false;
            feedBannerId = null;
        }

        // 0xa404 joins itemPosition 0x2000, the fragment bit 0x400, the ad banner LiveData bit 0x4
        // and the full-invalidate bit 0x8000.
        long adBannerDirtyFlags = dirtyFlags & 0xa404L;
        boolean adBannerMissing;
        AdBanner adBanner;
        ItemClickListener eventClickHandler;
        if (adBannerDirtyFlags != 0L) {
            // A change in the banner LiveData alone leaves the handler null here, but the handler
            // is then not pushed to the banner binding either, since setBanners checks 0x8400.
            if ((dirtyFlags & 0x8400L) != 0L && fragment != null) {
                eventClickHandler = fragment.bannerClickListener;
            } else {
                eventClickHandler = null;
            }
            FeedViewModel viewModel = fragment != null ? fragment.getViewModel() : null;

            // The banner LiveData comes from the fragment's view model, so setting another
            // fragment moves the slot-2 observer to that model's LiveData.
            final LiveData adBannerLiveData = viewModel != null ? viewModel.bottomAdBanner : null;
            updateLiveDataRegistration(2, adBannerLiveData);

            adBanner = adBannerLiveData != null ? (AdBanner) adBannerLiveData.getValue() : null;
            adBannerMissing = adBanner == null;

            if (adBannerDirtyFlags != 0L) {
                if (adBannerMissing) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        } else {
            adBanner = null;
            eventClickHandler = null;
            adBannerMissing = false;
        }

        boolean shopEnabled;
        if ((dirtyFlags & 0x8008L) != 0L) {
            // CurrentUser.shopStateFlow is a static LiveData shared by every row; each binding
            // observes it in slot 3.
            LiveData shopStateLiveData = CurrentUser.shopStateFlow;
            updateLiveDataRegistration(3, shopStateLiveData);
            shopEnabled = ViewDataBinding.safeUnbox(
                    shopStateLiveData != null ? (Boolean) shopStateLiveData.getValue() : null);
        } else {
            shopEnabled = false;
        }

        // The duration text is read only for non-livestreams, bit 0x1000000; for livestreams it is
        // replaced by the views count below.
        String iconOneText = (dirtyFlags & 0x1000000L) != 0L && event != null ? event.getDurationText() : null;

        boolean showSeries;
        if ((dirtyFlags & 0x200000000L) != 0L) {
            // The row-level hasSeries flag is consulted only when the Feed itself reports a
            // series; a null flag counts as false.
            showSeries = ViewDataBinding.safeUnbox(hasSeries);
        } else {
            showSeries = false;
        }

        boolean positionNotOne;
        // Evaluated only when banners are enabled (0x400000) or a banner exists (0x400000000),
        // since otherwise the OR that uses it is already true. A null position unboxes to 0 and
        // counts as not 1. Example on a full pass: position 1 with a banner present gives false,
        // keeping the included banner visible; position 3 gives true and hides both ad views.
        if ((dirtyFlags & 0x400400000L) != 0L && ViewDataBinding.safeUnbox(itemPosition) != 1) {
            positionNotOne = true;
        } else {
            positionNotOne = false;
        }

        boolean showNew;
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            showNew = ViewDataBinding.safeUnbox(eventIsNew);
        } else {
            showNew = false;
        }

        String numViews;
        // The views LiveData is read and observed in slot 6 only for livestreams.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            LiveData views = event != null ? event.getViews() : null;
            updateLiveDataRegistration(6, views);
            numViews = String.valueOf(ViewDataBinding.safeUnbox(views != null ? (Long) views.getValue() : null));
        } else {
            numViews = null;
        }

        // The ad container is gone when the feature setting disables banners or the row is not at
        // position 1; without 0xa000 the value is false but is also not applied.
        boolean adContainerGone = (dirtyFlags & 0xa000L) != 0L ? bannersDisabled || positionNotOne : false;

        // Example: a livestream with 120 views shows "120" on iconOne, while any other type keeps
        // the duration text.
        if ((dirtyFlags & 0x80c0L) != 0L) {
            if (isLivestream) {
                iconOneText = numViews;
            }
        } else {
            iconOneText = null;
        }

        long seriesDirtyFlags = dirtyFlags & 0x8880L;
        int seriesVisibility;
        if (seriesDirtyFlags != 0L) {
            // The series label shows only when the Feed and the row's hasSeries both say true.
            if (!feedHasSeries) {
                showSeries = false;
            }
            if (seriesDirtyFlags != 0L) {
                if (showSeries) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            seriesVisibility = showSeries ? View.VISIBLE : View.GONE;
        } else {
            seriesVisibility = View.VISIBLE;
        }

        // The included banner is gone when there is no banner or the row is not at position 1.
        boolean adBannerGone = (dirtyFlags & 0xa404L) != 0L ? adBannerMissing || positionNotOne : false;

        long newLabelDirtyFlags = dirtyFlags & 0xc080L;
        int newLabelVisibility;
        if (newLabelDirtyFlags != 0L) {
            // As with the series label, the Feed and the row's isNew must both report new for the
            // label to show.
            if (!isNew) {
                showNew = false;
            }
            if (newLabelDirtyFlags != 0L) {
                if (showNew) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            newLabelVisibility = showNew ? View.VISIBLE : View.GONE;
        } else {
            newLabelVisibility = View.VISIBLE;
        }

        // Each block below writes views only when an input it depends on is dirty, using the same
        // masks as the computation above, so defaults from skipped branches never reach a view.
        if ((dirtyFlags & 0x8080L) != 0L) {
            this.primaryButton.setVisibility(premiumVisibility);
            ((MaterialButton) this.iconOne).setIcon(iconOneDrawable);
            ((MaterialButton) this.iconTwo).setVisibility(liveButtonVisibility);
            ViewExtensionsKt.setEnabledState((MaterialButton) this.iconTwo, isLive);
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(this.countdownView, createdAt, null);
            this.premiumLabel.setVisibility(paidVisibility);
            ViewExtensionsKt.loadImageWithOptions((ForegroundImageView) this.iconThree, smallThumbnailUrl, null, null,
                    null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, seriesLabel);
        }
        if ((dirtyFlags & 0x80c0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((MaterialButton) this.iconOne, iconOneText);
        }
        // Listeners, comment visibility and the banner ad request are set only on a full
        // invalidate, so loadBannerAd runs once per invalidateAll rather than on each data change.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.likeButton.setOnClickListener(this.likeListener);
            ViewExtensionsKt.setGoneState(this.commentButton, commentsHidden);
            this.commentButton.setOnClickListener(this.commentListener);
            ViewExtensionsKt.loadBannerAd(this.adContainer, feedBannerId, AdSize.BANNER);
            this.shareButton.setOnClickListener(this.shareListener);
        }
        if ((dirtyFlags & 0x8400L) != 0L) {
            // Hands the fragment's bannerClickListener to the included binding.
            this.adBannerBinding.setBanners(eventClickHandler);
        }
        if ((dirtyFlags & 0x8404L) != 0L) {
            this.adBannerBinding.setBanner(adBanner);
        }
        if ((dirtyFlags & 0xa404L) != 0L) {
            ViewExtensionsKt.setGoneState(this.adBannerBinding.getRoot(), adBannerGone);
        }
        if ((dirtyFlags & 0x80a0L) != 0L) {
            LikeButton.setLikeCount(this.likeButton, likesCount);
        }
        if ((dirtyFlags & 0x8081L) != 0L) {
            LikeButton.setLiked(this.likeButton, isLiked);
        }
        if ((dirtyFlags & 0x8008L) != 0L) {
            // The like button's logged-in state is driven by the shop state LiveData.
            LikeButton.setLoggedIn(this.likeButton, shopEnabled);
        }
        if ((dirtyFlags & 0x8090L) != 0L) {
            ViewExtensionsKt.setCountText(this.commentButton, commentsCount);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            ViewExtensionsKt.setGoneState(this.adContainer, adContainerGone);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            this.durationLabel.setVisibility(newLabelVisibility);
        }
        if ((dirtyFlags & 0x8880L) != 0L) {
            this.firstLabel.setVisibility(seriesVisibility);
        }
        if ((dirtyFlags & 0x8082L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, title);
        }
        // The included binding runs its own pending work after this pass has pushed the banner and
        // handler into it.
        executeBindingsOn(this.adBannerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or the included banner binding reports
        // pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.adBannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since every computation in executeBindings also checks
            // 0x8000.
            this.mDirtyFlags = 0x8000L;
        }
        // The included binding is invalidated too, so it redraws along with this one.
        this.adBannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int index) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 liked, 1 title, 2 ad
        // banner, 3 shop state, 4 comments count, 5 likes, 6 views. Only index 0 marks a bit, and
        // returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) observable;
                boolean changed = false;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeTitle(index);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeAdBanner(index);
            }
            case 3: {
                LiveData liveData = (LiveData) observable;
                return onChangeCurrentUser(index);
            }
            case 4: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeCommentsCount(index);
            }
            case 5: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeLikes(index);
            }
            case 6: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeViews(index);
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData bindings receive updates only while a lifecycle owner is set, so the owner is
        // forwarded to the included banner binding as well.
        super.setLifecycleOwner(lifecycleOwner);

        this.adBannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // The ids match those given to the ClickListener fields in the constructor; any other id
        // does nothing.
        switch (callbackId) {
            case 1: {
                final Feed event = (Feed) this.extraView;
                // Root clicks go to the handler from setItemClickHandler; nothing happens when it
                // is null.
                final ViewBinder<Feed> eventClickHandler = (ViewBinder<Feed>) this.valueText;

                if (eventClickHandler != null) {
                    eventClickHandler.bind(view, event);
                }
                break;
            }
            case 2: {
                final Feed event2 = (Feed) this.extraView;
                // Sharing uses the Activity from setActivity; a null Feed does nothing.
                final Activity activity = (Activity) this.webView;

                if (event2 != null) {
                    event2.onVideoShare(activity);
                }
                break;
            }
            case 3: {
                // The like button uses the handler stored in recycler, which setCommentHandler
                // sets.
                final ViewBinder<Feed> like = (ViewBinder<Feed>) this.recycler;
                final Feed event3 = (Feed) this.extraView;
                if (like != null) {
                    like.bind(view, event3);
                }
                break;
            }
            case 4: {
                final Feed event4 = (Feed) this.extraView;
                // Comment clicks read valueText, the same handler root clicks use, set by
                // setItemClickHandler.
                final ViewBinder<Feed> commentHandler = (ViewBinder<Feed>) this.valueText;

                if (commentHandler != null) {
                    commentHandler.bind(view, event4);
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout doesn't use. The Feed is stored inline with bit 0x80;
        // every other id delegates to a setter that marks its own bit and schedules a rebind.
        boolean variableSet = true;
        if (53 == variableId) {
            this.extraView = (Feed) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else if (1 == variableId) {
            setActivity((Activity) variable);
        } else if (130 == variableId) {
            setItemClickHandler((ViewBinder<Feed>) variable);
        } else if (61 == variableId) {
            setFragment((FeedFragment) variable);
        } else if (223 == variableId) {
            setHasSeries((Boolean) variable);
        } else if (152 == variableId) {
            setCommentHandler((ViewBinder<Feed>) variable);
        } else if (194 == variableId) {
            setItemPosition((Integer) variable);
        } else if (222 == variableId) {
            setIsNew((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // endregion

    // region State

    public final void setFragment(@Nullable FeedFragment fragment) {
        // The fragment supplies the banner click handler and the view model, so its bit 0x400 is
        // part of masks 0x8400 and 0xa404.
        this.space = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    public final void setItemClickHandler(@Nullable ViewBinder<Feed> handler) {
        // Bit 0x200 is in no mask in executeBindings; the handler is read only when a click
        // arrives.
        this.valueText = handler;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(130);
        requestRebind();
    }

    public final void setActivity(@Nullable Activity activity) {
        // Bit 0x100 is likewise in no mask; the Activity is read only when share is clicked.
        this.webView = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public final void setHasSeries(@Nullable Boolean hasSeries) {
        this.itemOne = hasSeries;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(223);
        requestRebind();
    }

    public final void setCommentHandler(@Nullable ViewBinder<Feed> commentHandler) {
        // Bit 0x1000 is in no mask either; the handler is read only on a like click.
        this.recycler = commentHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    public final void setItemPosition(@Nullable Integer itemPosition) {
        // A position change reevaluates only the ad container and banner visibility, masks 0xa000
        // and 0xa404.
        this.itemThree = itemPosition;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(194);
        requestRebind();
    }

    public final void setIsNew(@Nullable Boolean isNew) {
        // Bit 0x4000 feeds mask 0xc080, so only the new label is recomputed.
        this.itemTwo = isNew;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(222);
        requestRebind();
    }

    // endregion

    // region Field Change Checks

    public final boolean onChangeTitle(int index) {
        // Each onChange method reacts only to index 0, the value change, and marks its LiveData's
        // bit: title 0x2, ad banner 0x4, shop state 0x8, comments 0x10, likes 0x20, views 0x40.
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAdBanner(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCurrentUser(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCommentsCount(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLikes(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViews(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // endregion
}
