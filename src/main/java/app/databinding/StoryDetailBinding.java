/*
 * Binds the story detail views to a StoryFragment, to the LiveData exposed by the fragment and its
 * StoryViewModel2, and to CurrentUser, and routes clicks and text back to them. Each observed
 * LiveData has a local slot whose change sets one bit in mDirtyFlags. setViewModel sets 0x2000,
 * and invalidateAll sets 0x4000. executeBindings later takes and clears these bits, reads only the
 * values whose masks match, re-registers the LiveData it reads and writes the results to the
 * views. The listeners built in the constructor carry ids that onClick switches on to choose the
 * fragment or view-model call.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.dialog.bottomsheet.ElementsListViewKt;
import app.callback.OnClickListener;
import app.callback.BindingTextListener;
import app.callback.ViewTextListener;
import app.match.StoryViewModel2;
import app.binding.ItemBinding;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.story.StoryCollection;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.model.entities.story.StoryType;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PlayerControlView;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.fragment.StoryFragment;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class StoryDetailBinding extends ElementsFragmentBinding implements OnClickListener.Listener, BindingTextListener.Listener, ViewTextListener.TextCallback {
    /**
     * Maps layout ids to slots in the array that mapBindings fills, so slots 15 to 18 are found by
     * id; slots 16 and 17 go on to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x1000 are observer slots 0 to 12, 0x2000 is the fragment variable and 0x4000 is
     * a full rebind. The field starts as all ones, and the constructor's invalidateAll narrows it
     * to 0x4000.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0112;
    public final RoundCornersButton mboundView12;
    public final TextView mboundView2;
    /**
     * Each listener calls back into this binding with the id given in the constructor, and
     * onClick's cases depend on those ids staying matched.
     */
    public final OnClickListener hintClickListener;
    public final BindingTextListener pinListener;
    public final OnClickListener passwordToggleListener;
    public final ViewTextListener textListener;
    public final OnClickListener submitListener;
    public final OnClickListener cancelListener;
    public final OnClickListener nextListener;
    public final OnClickListener heartListener;
    public final OnClickListener promoListener;

    static {
        // Slots 15 to 18 are views with no binding expression, so they can only be located by id.
        sViewsWithIds.put(R.id.content_container, 15);
        sViewsWithIds.put(R.id.player_dim, 16);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar, 17);
        sViewsWithIds.put(R.id.commentsListContainer, 18);
    }

    public StoryDetailBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root and fills a 19-slot array (indices 0 to 18) from the layout's
        // view tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private StoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the layout's tags. Slots 1, 2 and 14 are kept in this class
        // rather than passed to the superclass.
        super(bindingComponent, root
            , (ElementsListView) bindings[7]
            , (MaterialButton) bindings[11]
            , (CoordinatorLayout) bindings[0]
            , (AppCompatEditText) bindings[10]
            , (MaterialButton) bindings[12]
            , (ExtendedFloatingActionButton) bindings[8]
            , (MaterialButton) bindings[5]
            , (PlayerControlView) bindings[13]
            , (View) bindings[16]
            , (MaterialButton) bindings[4]
            , (Toolbar) bindings[17]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[9]
            );
        // Clears the layout tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.commentsList.setTag(null);
        this.keyboardButton.setTag(null);
        this.coordinator.setTag(null);
        this.commentInput.setTag(null);
        this.likeButton.setTag(null);
        this.mboundView0112 = (FrameLayout) bindings[1];
        this.mboundView0112.setTag(null);
        this.mboundView12 = (RoundCornersButton) bindings[14];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.fab.setTag(null);
        this.collapseButton.setTag(null);
        this.playerControls.setTag(null);
        this.previousButton.setTag(null);
        this.viewsButton.setTag(null);
        this.commentsButton.setTag(null);
        this.mutedLayout.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.hintClickListener = new OnClickListener(this, 2);
        this.pinListener = new BindingTextListener(this, 6);
        this.passwordToggleListener = new OnClickListener(this, 7);
        this.textListener = new ViewTextListener(this, 4);
        this.submitListener = new OnClickListener(this, 1);
        this.cancelListener = new OnClickListener(this, 5);
        this.nextListener = new OnClickListener(this, 3);
        this.heartListener = new OnClickListener(this, 8);
        this.promoListener = new OnClickListener(this, 9);
        // Schedules the first full pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4000 alone is enough, because every mask over
                // the first fifteen bits includes it, so any bits set earlier are covered by the
                // full pass.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 61 is the only variable id accepted here. Any other id leaves the binding unchanged and
        // returns false, and a value of the wrong type fails the cast.
        if (61 == variableId) {
            setViewModel((StoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(StoryFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every mask that reads the fragment or its view model, so a new
            // fragment re-reads and re-registers all of them. notifyPropertyChanged(61) tells this
            // binding's own observers about the change before the rebind is requested.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration, and slot n sets bit 1 << n (for example, slot 10 sets
        // 0x400). Only fieldId 0 counts as a change, and returning true makes ViewDataBinding
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeReactions(fieldId);
            case 2 :
                return onChangeKeyboardShown(fieldId);
            case 3 :
                return onChangeStoryItem(fieldId);
            case 4 :
                return onChangeLive(fieldId);
            case 5 :
                return onChangeIsSending(fieldId);
            case 6 :
                return onChangeShowCommentInput(fieldId);
            case 7 :
                return onChangeIsMuted(fieldId);
            case 8 :
                return onChangeNotLoading(fieldId);
            case 9 :
                return onChangeIsLoggedIn(fieldId);
            case 10 :
                return onChangeBottomOffset(fieldId);
            case 11 :
                return onChangeViews(fieldId);
            case 12 :
                return onChangeStoryCollection(fieldId);
            default :
                return false;
        }
    }
    /**
     * This source is the static CurrentUser.isLoggedIn. Its bit 0x200 is the only source bit
     * outside mask 0x7dff, so a login change alone recomputes just the logged-in visibilities.
     */
    public final boolean onChangeIsLoggedIn(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowCommentInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomOffset(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The comments paged list also decides whether the fab is gone, because an empty list hides
     * it.
     */
    public final boolean onChangeReactions(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new current item brings new liked, live and views LiveData, and masks 0x6009, 0x6018 and
     * 0x6808 all contain 0x8, so each is re-registered.
     */
    public final boolean onChangeStoryItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViews(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsMuted(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsSending(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeKeyboardShown(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The collection bit 0x1000 is only in mask 0x7008. That mask recomputes hasPromoLink, and the
     * collection is re-read only when no promo link is found.
     */
    public final boolean onChangeStoryCollection(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNotLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so any change arriving while binding
            // runs sets bits in the emptied field and is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoryFragment fragment = viewModel;
        // Mask 0x6002 means the comment list, the fragment or a full rebind changed. Because it
        // contains 0x4000, commentsDisabled is always computed before the full-rebind block near
        // the end uses it.
        long commentsDisabledFlags = dirtyFlags & 0x6002L;
        boolean commentsDisabled;
        if (commentsDisabledFlags != 0L) {
            commentsDisabled = FeatureFlagsKt.isHideCommentsEnabled();
            // the extra bits record which branch was taken for the checks further down
            if (commentsDisabled) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
        } else {
            commentsDisabled = false;
        }
        ItemBinding playerBuilder;
        int commentInputVisibility;
        StoryViewModel2 storyViewModel;
        androidx.paging.PagedList reactions;
        Drawable keyboardIcon;
        boolean listVisible;
        Drawable likeIcon;
        boolean hasPromoLink;
        boolean inputEnabled;
        int bottomOffset;
        long viewCount;
        boolean mutedVisible;
        boolean notLivestream;
        boolean isLive;
        int notLoadingVisibility;
        // Mask 0x7dff leaves out only the login bit 0x200. A login-only change therefore skips
        // this block, and the defaults below never reach a view because the matching write masks
        // do not fire.
        if ((dirtyFlags & 0x7dffL) != 0L) {
            // The player builder is read for fragment changes or a full rebind only, and it is not
            // registered for observation here.
            playerBuilder = (dirtyFlags & 0x6000L) != 0L && fragment != null ? (ItemBinding) fragment.playerBuilder.getValue() : null;
            long inputFlags = dirtyFlags & 0x6040L;
            if (inputFlags != 0L) {
                // Slot 6 observes the fragment's showCommentInput. A null value unboxes to false,
                // which makes the input GONE.
                LiveData showInput = fragment != null ? fragment.showCommentInput : null;
                updateLiveDataRegistration(6, showInput);
                boolean showInputValue = ViewDataBinding.safeUnbox(showInput != null ? (Boolean) showInput.getValue() : null);
                dirtyFlags |= showInputValue ? 1073741824L : 536870912L;
                commentInputVisibility = showInputValue ? View.VISIBLE : View.GONE;
            } else {
                commentInputVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x79bfL) != 0L) {
                // Mask 0x79bf leaves out 0x40, 0x200 and 0x400, the bits for values read directly
                // from the fragment or CurrentUser, so those changes do not fetch the view model.
                storyViewModel = fragment != null ? fragment.getStoryViewModel() : null;
                if ((dirtyFlags & 0x6002L) != 0L) {
                    LiveData reactionsData = storyViewModel != null ? storyViewModel.getComments() : null;
                    updateLiveDataRegistration(1, reactionsData);
                    reactions = reactionsData != null ? (androidx.paging.PagedList) reactionsData.getValue() : null;
                } else {
                    reactions = null;
                }
                long keyboardFlags = dirtyFlags & 0x6004L;
                if (keyboardFlags != 0L) {
                    LiveData keyboardShown = storyViewModel != null ? storyViewModel.keyboardRequested : null;
                    updateLiveDataRegistration(2, keyboardShown);
                    boolean keyboardShownValue = ViewDataBinding.safeUnbox(keyboardShown != null ? (Boolean) keyboardShown.getValue() : null);
                    dirtyFlags |= keyboardShownValue ? 268435456L : 134217728L;
                    boolean keyboardHidden = !keyboardShownValue;
                    Context context;
                    int iconRes;
                    // For example, when keyboardRequested is true, the icon becomes
                    // ic_keyboard_password_hide and listVisible becomes false. A null value
                    // unboxes to false, which gives the show icon and listVisible true.
                    if (keyboardShownValue) {
                        context = keyboardButton.getContext();
                        iconRes = R.drawable.ic_keyboard_password_hide;
                    } else {
                        context = keyboardButton.getContext();
                        iconRes = R.drawable.ic_keyboard_password_show;
                    }
                    keyboardIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes);
                    listVisible = ViewDataBinding.safeUnbox(keyboardHidden);
                } else {
                    keyboardIcon = null;
                    listVisible = false;
                }
                if ((dirtyFlags & 0x7819L) != 0L) {
                    // Slot 3 observes which item is current. The item's nested LiveData go into
                    // slots 0, 4 and 11, and re-registering a slot with a different LiveData drops
                    // the observer on the old one.
                    LiveData storyItemData = storyViewModel != null ? storyViewModel.currentItem : null;
                    updateLiveDataRegistration(3, storyItemData);
                    StoryItem storyItem = storyItemData != null ? (StoryItem) storyItemData.getValue() : null;
                    long likedFlags = dirtyFlags & 0x6009L;
                    if (likedFlags != 0L) {
                        LiveData liked = storyItem != null ? storyItem.getLiked() : null;
                        updateLiveDataRegistration(0, liked);
                        boolean likedValue = ViewDataBinding.safeUnbox(liked != null ? (Boolean) liked.getValue() : null);
                        dirtyFlags |= likedValue ? 262144L : 131072L;
                        likeIcon = likedValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(likeButton.getContext(), R.drawable.ic_heart)
                                : androidx.appcompat.content.res.AppCompatResources.getDrawable(likeButton.getContext(), R.drawable.ic_heart_outline);
                    } else {
                        likeIcon = null;
                    }
                    long promoFlags = dirtyFlags & 0x7008L;
                    if (promoFlags != 0L) {
                        // Only whether a promo link exists is used, not what it contains.
                        hasPromoLink = (storyItem != null ? storyItem.getPromoLink() : null) != null;
                        // 0x800000 records that there is no promo link. It is the only bit that
                        // makes the collection LiveData be read further down.
                        dirtyFlags |= hasPromoLink ? 0x1000000L : 0x800000L;
                    } else {
                        hasPromoLink = false;
                    }
                    if ((dirtyFlags & 0x6018L) != 0L) {
                        LiveData live = storyItem != null ? storyItem.getLive() : null;
                        updateLiveDataRegistration(4, live);
                        isLive = ViewDataBinding.safeUnbox(live != null ? (Boolean) live.getValue() : null);
                    } else {
                        isLive = false;
                    }
                    // This is true for any type other than LIVESTREAM, including a null item,
                    // whose type is taken as null.
                    notLivestream = (dirtyFlags & 0x6008L) != 0L && (storyItem != null ? storyItem.getType() : null) != StoryType.LIVESTREAM;
                    if ((dirtyFlags & 0x6808L) != 0L) {
                        LiveData views = storyItem != null ? storyItem.getViews() : null;
                        updateLiveDataRegistration(11, views);
                        // A null view count unboxes to 0, so 0 is passed to setCountText until a
                        // value arrives.
                        viewCount = ViewDataBinding.safeUnbox(views != null ? (Long) views.getValue() : null);
                    } else {
                        viewCount = 0L;
                    }
                } else {
                    isLive = false;
                    notLivestream = false;
                    likeIcon = null;
                    hasPromoLink = false;
                    viewCount = 0L;
                }
                if ((dirtyFlags & 0x6020L) != 0L) {
                    LiveData isSending = storyViewModel != null ? storyViewModel.getSendingState() : null;
                    updateLiveDataRegistration(5, isSending);
                    // The input is enabled only while nothing is being sent. For example, a null
                    // sending state unboxes to false, which gives inputEnabled true.
                    inputEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isSending != null ? (Boolean) isSending.getValue() : null));
                } else {
                    inputEnabled = false;
                }
                if ((dirtyFlags & 0x6080L) != 0L) {
                    LiveData isMuted = storyViewModel != null ? storyViewModel.isMuted : null;
                    updateLiveDataRegistration(7, isMuted);
                    mutedVisible = ViewDataBinding.safeUnbox(isMuted != null ? (Boolean) isMuted.getValue() : null);
                } else {
                    mutedVisible = false;
                }
                long notLoadingFlags = dirtyFlags & 0x6100L;
                if (notLoadingFlags != 0L) {
                    LiveData notLoading = storyViewModel != null ? storyViewModel.notLoading : null;
                    updateLiveDataRegistration(8, notLoading);
                    boolean notLoadingValue = ViewDataBinding.safeUnbox(notLoading != null ? (Boolean) notLoading.getValue() : null);
                    dirtyFlags |= notLoadingValue ? 67108864L : 33554432L;
                    // The frame in slot 1 is VISIBLE only when notLoading is true; a null value
                    // makes it GONE.
                    notLoadingVisibility = notLoadingValue ? View.VISIBLE : View.GONE;
                } else {
                    notLoadingVisibility = View.VISIBLE;
                }
            } else {
                isLive = false;
                keyboardIcon = null;
                listVisible = false;
                inputEnabled = false;
                storyViewModel = null;
                likeIcon = null;
                reactions = null;
                notLoadingVisibility = View.VISIBLE;
                notLivestream = false;
                hasPromoLink = false;
                viewCount = 0L;
                mutedVisible = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                // fragment.bottomOffset yields a LiveData, and that LiveData is what slot 10
                // observes. A null offset unboxes to 0 bottom padding.
                LiveData offset = fragment != null ? (LiveData) fragment.bottomOffset.getValue() : null;
                updateLiveDataRegistration(10, offset);
                bottomOffset = ViewDataBinding.safeUnbox(offset != null ? (Integer) offset.getValue() : null);
            } else {
                bottomOffset = 0;
            }
        } else {
            bottomOffset = 0;
            isLive = false;
            notLivestream = false;
            keyboardIcon = null;
            listVisible = false;
            commentInputVisibility = View.VISIBLE;
            inputEnabled = false;
            storyViewModel = null;
            likeIcon = null;
            playerBuilder = null;
            reactions = null;
            notLoadingVisibility = View.VISIBLE;
            hasPromoLink = false;
            viewCount = 0L;
            mutedVisible = false;
        }
        long userFlags = dirtyFlags & 0x4200L;
        int loggedOutVisibility;
        int loggedInVisibility;
        if (userFlags != 0L) {
            // The login state is read from the static CurrentUser.isLoggedIn rather than the
            // fragment, so it is observed even when no fragment is set.
            LiveData isLoggedIn = CurrentUser.isLoggedIn;
            updateLiveDataRegistration(9, isLoggedIn);
            boolean isLoggedInValue = ViewDataBinding.safeUnbox(isLoggedIn != null ? (Boolean) isLoggedIn.getValue() : null);
            if (isLoggedInValue) {
                dirtyFlags = dirtyFlags | 0x400000L | 4294967296L;
            } else {
                dirtyFlags = dirtyFlags | 0x200000L | 2147483648L;
            }
            // When logged in, the keyboard and like buttons are VISIBLE and the slot-14 button is
            // GONE; when logged out it is the reverse.
            loggedOutVisibility = isLoggedInValue ? View.GONE : View.VISIBLE;
            loggedInVisibility = isLoggedInValue ? View.VISIBLE : View.GONE;
        } else {
            loggedInVisibility = View.VISIBLE;
            loggedOutVisibility = View.VISIBLE;
        }
        // Checked only on the comments-enabled branch (0x8000). For example, with comments enabled
        // and a null list, the size counts as 0 and noReactions is true.
        boolean noReactions = (dirtyFlags & 0x8000L) != 0L && (reactions != null ? reactions.size() : 0) == 0;
        boolean collectionLive;
        // Reached only after a promo check has found no link. A null collection counts as not
        // live.
        if ((dirtyFlags & 0x800000L) != 0L) {
            LiveData storyCollection = storyViewModel != null ? storyViewModel.getStoryCollectionLive() : null;
            updateLiveDataRegistration(12, storyCollection);
            StoryCollection storyCollectionValue = storyCollection != null ? (StoryCollection) storyCollection.getValue() : null;
            if (storyCollectionValue != null) {
                collectionLive = storyCollectionValue.isLive();
            } else {
                collectionLive = false;
            }
        } else {
            collectionLive = false;
        }
        // For example, with the hide-comments flag on, fabGone is true whatever the list holds.
        // With the flag off and 3 comments, it is false.
        boolean fabGone = (dirtyFlags & 0x6002L) != 0L ? commentsDisabled || noReactions : false;
        long playerFlags = dirtyFlags & 0x7008L;
        int playerControlsVisibility;
        if (playerFlags != 0L) {
            // A promo link forces the player controls GONE. A live collection without a link also
            // gives GONE, so the controls are VISIBLE only when there is no link and the
            // collection is not live or is missing.
            if (hasPromoLink) {
                collectionLive = true;
            }
            dirtyFlags |= collectionLive ? 1048576L : 524288L;
            playerControlsVisibility = collectionLive ? View.GONE : View.VISIBLE;
        } else {
            playerControlsVisibility = View.VISIBLE;
        }
        // Listeners and the input setup are attached only on a full rebind, which is the first
        // pass or a pass after invalidateAll. commentsList's gone state is also set only here.
        if ((dirtyFlags & 0x4000L) != 0L) {
            ViewExtensionsKt.setGoneState(this.commentsList, commentsDisabled);
            ViewExtensionsKt.setOnScrollListener(this.commentsList, textListener);
            this.keyboardButton.setOnClickListener(passwordToggleListener);
            ViewExtensionsKt.setupInput(this.commentInput);
            ViewExtensionsKt.setOnSubmitListener(this.commentInput, pinListener);
            this.likeButton.setOnClickListener(heartListener);
            this.mboundView12.setOnClickListener(promoListener);
            this.fab.setOnClickListener(cancelListener);
            this.collapseButton.setOnClickListener(hintClickListener);
            this.previousButton.setOnClickListener(submitListener);
            this.commentsButton.setOnClickListener(nextListener);
        }
        // Each block below writes under the same mask that computed its value, so a default from a
        // skipped computation never reaches a view.
        if ((dirtyFlags & 0x6000L) != 0L) {
            ElementsListViewKt.applyItemBinding(this.commentsList, playerBuilder);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            ElementsListViewKt.applyItems(this.commentsList, reactions);
            ViewExtensionsKt.setGoneState(this.fab, fabGone);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            ViewExtensionsKt.setVisible(this.commentsList, listVisible, true);
            this.keyboardButton.setIcon(keyboardIcon);
        }
        if ((dirtyFlags & 0x4200L) != 0L) {
            this.keyboardButton.setVisibility(loggedInVisibility);
            this.likeButton.setVisibility(loggedInVisibility);
            this.mboundView12.setVisibility(loggedOutVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.coordinator, bottomOffset);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            this.commentInput.setVisibility(commentInputVisibility);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            ViewExtensionsKt.setEnabledState(this.commentInput, inputEnabled);
        }
        if ((dirtyFlags & 0x6009L) != 0L) {
            this.likeButton.setIcon(likeIcon);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            this.mboundView0112.setVisibility(notLoadingVisibility);
        }
        if ((dirtyFlags & 0x6018L) != 0L) {
            ViewExtensionsKt.setEnabledState(this.mboundView2, isLive);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            ViewExtensionsKt.setGoneState(this.mboundView2, notLivestream);
        }
        if ((dirtyFlags & 0x7008L) != 0L) {
            this.playerControls.setVisibility(playerControlsVisibility);
        }
        if ((dirtyFlags & 0x6808L) != 0L) {
            ViewExtensionsKt.setCountText((RoundCornersButton) this.viewsButton, viewCount);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            ViewExtensionsKt.setVisible(this.mutedLayout, mutedVisible, true);
        }
    }

    @Override
    public final void onListCallback(int sourceId) {
        // sourceId is ignored: any list callback shrinks the extended fab, if one is bound.
        ExtendedFloatingActionButton button = this.fab;
        if (button != null) {
            button.shrink();
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The ids come from the constructor: 1 is previousButton, 2 collapseButton, 3
        // commentsButton, 5 fab, 7 keyboardButton, 8 likeButton and 9 the slot-14 button. Ids 4
        // and 6 belong to the text listeners and fall through to the default.
        switch (sourceId) {
            case 1 : {
                StoryFragment fragment = viewModel;
                if (fragment != null) {
                    fragment.playPreviousItem();
                }
                return;
            }
            case 2 : {
                StoryFragment fragment = viewModel;
                if (fragment != null) {
                    fragment.releasePlayerAndCollapse(false);
                }
                return;
            }
            case 3 : {
                StoryFragment fragment = viewModel;
                if (fragment != null) {
                    fragment.getStoryViewModel().selectComment(null);
                }
                return;
            }
            case 5 : {
                StoryFragment fragment = viewModel;
                if (fragment != null) {
                    fragment.dismissStoryOverlay();
                }
                return;
            }
            case 7 : {
                StoryFragment fragment = viewModel;
                if (fragment != null) {
                    StoryViewModel2 storyViewModel = fragment.getStoryViewModel();
                    if (storyViewModel != null) {
                        androidx.lifecycle.MutableLiveData<Boolean> keyboardRequested = storyViewModel.keyboardRequested;
                        // A null value is left as it is, so toggling does nothing until
                        // keyboardRequested has a value. postValue applies the change later on the
                        // main thread, and the slot-2 observer then swaps the keyboard icon.
                        Boolean value = keyboardRequested.getValue();
                        if (value != null) {
                            keyboardRequested.postValue(!value);
                        }
                    }
                }
                return;
            }
            case 8 : {
                StoryFragment fragment = viewModel;
                if (fragment != null) {
                    StoryViewModel2 storyViewModel = fragment.getStoryViewModel();
                    if (storyViewModel != null) {
                        storyViewModel.toggleLike();
                    }
                }
                return;
            }
            case 9 : {
                StoryFragment fragment = viewModel;
                if (fragment != null) {
                    fragment.onPromoClicked();
                }
                return;
            }
            default :
                return;
        }
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence charSequence) {
        // sourceId is ignored, and the whole text is posted as a comment. Nothing happens while no
        // fragment or view model is available.
        StoryFragment fragment = viewModel;
        if (fragment != null) {
            StoryViewModel2 storyViewModel = fragment.getStoryViewModel();
            if (storyViewModel != null) {
                storyViewModel.postComment(charSequence.toString());
            }
        }
    }
}
