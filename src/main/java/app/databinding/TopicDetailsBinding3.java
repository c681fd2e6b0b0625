/*
 * Binds the topic details screen: a toolbar whose navigation button goes back, an included feed
 * layout showing the topic, a comment list fed by paged data, and a comment input. Data comes from
 * a TopicDetailsFragmentNew and its TopicViewModel. The view model's LiveData values are
 * registered in slots 0 to 3, and onFieldChange turns each change into a dirty bit.
 * executeBindings recomputes only the values whose bits are set, writes them into the list, the
 * included binding and the toolbar, and finally runs the included binding's own pass. Full
 * invalidation, pending checks and the lifecycle owner are passed on to the included binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.ItemBinding;
import app.dialog.bottomsheet.ElementsListViewKt;
import app.callback.OnClickListener;
import app.chat.listeners.ViewClickBinder;
import app.chat.listeners.LongCharSequenceListener;
import app.chat.listeners.ViewBinder;
import app.binder.FragmentBinder;
import app.match.TopicViewModel;
import androidx.paging.PagedList;
import app.state.EmptyState;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class TopicDetailsBinding3 extends TopicDetailsBinding2 implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    @NonNull
    public final ArticleFeedBinding mboundView61;
    @NonNull
    public final AppCompatTextView mboundView3;
    public final OnClickListener mCallback1;

    static {
        // Eight slots in total. The included layout_topic sits in slot 6 inside the view at slot
        // 2, and the app bar is in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] layouts = {"layout_topic"};
        sIncludes.setIncludes(2
            , layouts
            , new int[] {6}
            , new int[] {R.layout.layout_topic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
    }

    public TopicDetailsBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TopicDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ElementsListView) bindings[4]
            , (SendCommentView) bindings[5]
            , (Toolbar) bindings[1]
            );
        AppBarLayout appBar = (AppBarLayout) bindings[7];
        this.elementsList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Slot 6 holds the included layout's binding rather than a view. setContainedBinding makes
        // this binding its container, so the included binding's rebind requests go through this
        // one.
        this.mboundView61 = (ArticleFeedBinding) bindings[6];
        if (this.mboundView61 != null) {
            setContainedBinding(this.mboundView61);
        }
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.commentInput.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidation bit. Every mask tested in executeBindings
                // includes it, so the first pass computes and writes everything.
                mDirtyFlags = 512;
        }
        mboundView61.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because that binding runs as part of
        // this binding's pass.
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            // Setting the fragment marks bit 0x10, which fetches the adapter, keyboard handler and
            // view model again and so re-registers every LiveData source.
            this.mTopicFragment = (TopicDetailsFragmentNew) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else if (152 == variableId) {
            setOnFeedClick((ViewBinder) variable);
        }
        else if (169 == variableId) {
            // The comment submit listener is only stored. It sets no dirty bit and triggers no
            // rebind, here or in setOnCommentSubmit.
            this.mOnCommentSubmit = (LongCharSequenceListener) variable;
        }
        else if (156 == variableId) {
            setOnShareClick((ViewBinder) variable);
        }
        else if (170 == variableId) {
            setOnReportClick((ViewBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOnFeedClick(@Nullable ViewBinder<Feed> OnFeedClick) {
        this.mOnFeedClick = OnFeedClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }
    @Override
    public final void setOnShareClick(@Nullable ViewBinder<Feed> OnShareClick) {
        this.mOnShareClick = OnShareClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }
    @Override
    public final void setOnCommentSubmit(@Nullable LongCharSequenceListener OnCommentSubmit) {
        this.mOnCommentSubmit = OnCommentSubmit;
    }
    @Override
    public final void setOnReportClick(@Nullable ViewBinder<Feed> OnReportClick) {
        this.mOnReportClick = OnReportClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is the comment
        // count, 1 the topic feed, 2 the comment pages and 3 the view state. Only fieldId 0, a
        // whole-value change, sets a bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData viewState = (LiveData) object;
                    return onViewStateChanged(fieldId);
                }
                LiveData pagedContent = (LiveData) object;
                return onPagedContentChanged(fieldId);
            }
            LiveData feed = (LiveData) object;
            return onFeedChanged(fieldId);
        }
        androidx.lifecycle.MutableLiveData commentsCount = (androidx.lifecycle.MutableLiveData) object;
        // A change in slot 0 sets bit 0x1, which makes the next pass read the feed and count again
        // and update visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    public final boolean onPagedContentChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onViewStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onFeedChanged(int fieldId) {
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
        TopicDetailsFragmentNew topicFragment = mTopicFragment;
        ViewBinder<Feed> onFeedClick = mOnFeedClick;
        ViewBinder<Feed> onShareClick = mOnShareClick;
        ViewBinder<Feed> onReportClick = mOnReportClick;
        ViewClickBinder keyboardHideHandler;
        ItemBinding commentAdapter;
        Feed feed;
        boolean noComments;
        ViewState viewState;
        boolean isEmptyState;
        PagedList pagedContent;
        // 0x21f covers every data-derived bit (0x1 to 0x10) plus full invalidation. Changes to the
        // click setters alone skip this whole block.
        if ((dirtyFlags & 0x21fL) != 0) {
            if ((dirtyFlags & 0x210L) != 0 && topicFragment != null) {
                keyboardHideHandler = topicFragment.getKeyboardHideHandler();
                commentAdapter = topicFragment.getCommentAdapter();
            } else {
                keyboardHideHandler = null;
                commentAdapter = null;
            }
            TopicViewModel viewModel;
            // The view model is fetched whenever this block runs, even if the fragment is
            // unchanged, because each LiveData branch below needs it.
            if (topicFragment != null) {
                viewModel = topicFragment.getCommentViewModel();
            } else {
                viewModel = null;
            }
            if ((dirtyFlags & 0x213L) != 0) {
                LiveData feedLiveData;
                if (viewModel != null) {
                    feedLiveData = viewModel.getFeedTopicLive();
                } else {
                    feedLiveData = null;
                }
                // Registering slot 1 replaces the LiveData it observed before, so a new view
                // model's feed is the one watched from now on.
                updateLiveDataRegistration(1, feedLiveData);
                if (feedLiveData != null) {
                    feed = (Feed) feedLiveData.getValue();
                } else {
                    feed = null;
                }
                LiveData commentsCount;
                if (feed != null) {
                    commentsCount = feed.getCommentsCount();
                } else {
                    commentsCount = null;
                }
                // The comment count LiveData lives inside the feed value, so it is registered
                // again each time the feed changes. A new feed thus brings its own count observer.
                updateLiveDataRegistration(0, commentsCount);
                // A missing or null count unboxes to 0. For example, 0 or null comments give
                // noComments = true, and 5 comments give false.
                noComments = ViewDataBinding.safeUnbox(commentsCount != null ? (Long) commentsCount.getValue() : null) < 1L;
            } else {
                feed = null;
                noComments = false;
            }
            if ((dirtyFlags & 0x214L) != 0) {
                LiveData pagedContentLiveData;
                if (viewModel != null) {
                    pagedContentLiveData = viewModel.getCommentPages();
                } else {
                    pagedContentLiveData = null;
                }
                updateLiveDataRegistration(2, pagedContentLiveData);
                if (pagedContentLiveData != null) {
                    pagedContent = (PagedList) pagedContentLiveData.getValue();
                } else {
                    pagedContent = null;
                }
            } else {
                pagedContent = null;
            }
            long viewStateDirty = dirtyFlags & 0x218L;
            if (viewStateDirty != 0) {
                LiveData viewStateLiveData;
                if (viewModel != null) {
                    viewStateLiveData = viewModel.getTopicDetail();
                } else {
                    viewStateLiveData = null;
                }
                updateLiveDataRegistration(3, viewStateLiveData);
                if (viewStateLiveData != null) {
                    viewState = (ViewState) viewStateLiveData.getValue();
                } else {
                    viewState = null;
                }
                isEmptyState = viewState instanceof EmptyState;
                if (viewStateDirty != 0) {
                    dirtyFlags |= isEmptyState ? 0x800L : 0x400L;
                }
            } else {
                viewState = null;
                isEmptyState = false;
            }
        } else {
            keyboardHideHandler = null;
            commentAdapter = null;
            pagedContent = null;
            feed = null;
            noComments = false;
            viewState = null;
            isEmptyState = false;
        }
        long onFeedClickDirty = dirtyFlags & 0x220L;
        long onShareClickDirty = dirtyFlags & 0x280L;
        long onReportClickDirty = dirtyFlags & 0x300L;
        long viewStateDirty = dirtyFlags & 0x218L;
        // Only an empty state is handed to the list
        if (viewStateDirty == 0 || !isEmptyState) {
            viewState = null;
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // The adapter, keyboard handler and comment input are bound only on a fragment change
            // or full invalidation, since all three come from the fragment.
            ElementsListViewKt.applyItemBinding(this.elementsList, commentAdapter);
            this.mboundView61.setLikes((ViewBinder) keyboardHideHandler);
            FragmentBinder.bindFragment(this.commentInput, topicFragment);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            ElementsListViewKt.applyItems(this.elementsList, pagedContent);
        }
        if (viewStateDirty != 0) {
            ViewStateBindingsKt.showElementsList(this.elementsList, viewState);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            // The list and the text view in slot 3 both receive the same noComments flag.
            ViewExtensionsKt.setGoneState(this.elementsList, noComments);
            ViewExtensionsKt.setGoneState(this.mboundView3, noComments);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // These values never change, so they are written only on full invalidation. The feed
            // layout's selected flag is false, the navigation icon takes the toolbar title colour,
            // and navigation clicks go to mCallback1.
            this.mboundView61.setSelected(Boolean.FALSE);
            Toolbar toolbarView = this.toolbar;
            ViewExtensionsKt.setNavigationIconTint(toolbarView, ViewDataBinding.getColorFromResource(toolbarView, R.color.toolbar_title));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, mCallback1);
        }
        if (onFeedClickDirty != 0) {
            this.mboundView61.setFeeds(onFeedClick);
        }
        // The feed goes to the included layout on feed changes (0x2) and fragment changes (0x10),
        // but not when only the count changed (0x1).
        if ((dirtyFlags & 0x212L) != 0) {
            this.mboundView61.setFeed(feed);
        }
        if (onReportClickDirty != 0) {
            this.mboundView61.setPending(onReportClick);
        }
        if (onShareClickDirty != 0) {
            this.mboundView61.setSaved(onShareClick);
        }
        // Runs the included binding after all its inputs are set, so it renders in this same pass.
        executeBindingsOn(this.mboundView61);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Navigation click: with no fragment or no activity the tap does nothing; otherwise the
        // host activity handles it as a back press.
        Fragment topicFragment = mTopicFragment;
        if (topicFragment != null) {
            ComponentActivity activity = topicFragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
