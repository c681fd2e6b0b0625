/*
 * Binds a social questions page. The fragment variable supplies the page type, which selects the
 * answered or unanswered loading flag and view state LiveData; the fragment also supplies the
 * paged list and the adapter used as binding config. Each LiveData is registered under a local id,
 * so its changes come back through onFieldChange. There they set one dirty bit and schedule a pass
 * that rebinds only what depends on that bit. The included view_state binding receives the view
 * state and is executed, invalidated and given the lifecycle owner along with this binding. Pull
 * to refresh calls onRefresh(), which clears and reloads pages for the current type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ajansnaber.goztepe.R;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import app.binding.BindingConfig;
import app.dialog.bottomsheet.ElementsListViewKt;
import androidx.paging.PagedList;
import app.feed.paging.PagedDataSourceFactory;
import app.feed.paging.QuestionPager;
import app.quiz.ui.LoadingStateNormalizer;
import app.state.ViewState;
import app.callback.OnRefreshCallback;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.social.SocialPagerFragment;
import se.velrivik.pitch.ui.fragment.social.SocialViewModel;
import se.velrivik.pitch.utils.NestedCoordinatorLayout;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SocialPagerFragmentBinding extends SocialPagerBinding implements OnRefreshCallback.Listener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    // Dirty bits: 1 loading state, 2 paging state, 4 view state, 8 fragment, 16 full rebind
    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout mboundView0;
    public final ModelBindingBase mboundView3;
    public final OnRefreshCallback mCallback1;

    /** The page state's source and its normalized map, kept so that each pass binds the same LiveData. */
    private LiveData<ViewState> normalizedSource;
    private LiveData<ViewState> normalizedState;

    /**
     * The page's state through LoadingStateNormalizer, mapped once per source: a map made anew on every pass is a
     * new LiveData, whose registration delivers its value and asks for another pass, every frame, for ever.
     */
    private LiveData<ViewState> normalizedState(LiveData<ViewState> source) {
        if (source != normalizedSource) {
            normalizedSource = source;
            normalizedState = androidx.lifecycle.Transformations.map(source, LoadingStateNormalizer.INSTANCE);
        }
        return normalizedState;
    }

    static {
        String[] layouts = {"view_state"};
        // The view_state layout is included inside the view in slot 1, and its binding goes to
        // slot 3.
        INCLUDES.setIncludes(1, layouts, new int[]{3}, new int[]{R.layout.view_state});
    }

    public SocialPagerFragmentBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: 0 the refresh layout, 1 the coordinator, 2 the elements list, 3 the included
        // view_state binding.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, null));
    }

    private SocialPagerFragmentBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ElementsListView) bindings[2]);
        mboundView0 = (SwipeRefreshLayout) bindings[0];
        mboundView0.setTag(null);
        ((NestedCoordinatorLayout) bindings[1]).setTag(null);
        mboundView3 = (ModelBindingBase) bindings[3];
        if (mboundView3 != null) {
            // The included view_state binding points back to this binding
            setContainedBinding(mboundView3);
        }
        elementsList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 routes the refresh gesture to onRefresh().
        mCallback1 = new OnRefreshCallback(this, 1);
        // Starts with only the full-rebind bit (16) set, so the first executeBindings() applies every value.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SocialPagerFragment fragment = mSocialFragment;
        boolean loading = false;
        PagedList pagingState;
        ViewState viewState;
        BindingConfig bindingConfig;
        // 0x1f is any of the five bits. With none set, every derived value stays null and only the
        // included binding is executed.
        if ((0x1fL & dirtyFlags) != 0L) {
            // Bits 1, 8 and 16 mean the loading flag changed, the fragment changed, or a full
            // rebind is due.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData loadingState;
                if (fragment != null) {
                    SocialPagerFragment.SocialPageType type = fragment.getPageType();
                    switch (type) {
                        case UNANSWERED:
                            loadingState = fragment.getViewModel().getUnansweredLoadingLiveData();
                            break;
                        case ANSWERED:
                            loadingState = fragment.getViewModel().getAnsweredLoadingLiveData();
                            break;
                        default:
                            // Only UNANSWERED and ANSWERED are handled; any other page type
                            // throws.
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    loadingState = null;
                }
                // Registers the LiveData under local id 0, replacing any earlier one, so its
                // updates arrive in onFieldChange with id 0.
                updateLiveDataRegistration(0, loadingState);
                // A null LiveData or a null value unboxes to false, so the refresh spinner is
                // hidden.
                loading = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.getValue() : null);
            }
            // Bits 2, 8 and 16; the paged list is registered under local id 1.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData data;
                if (fragment != null) {
                    data = fragment.getPagedList();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    pagingState = (PagedList) data.getValue();
                } else {
                    pagingState = null;
                }
            } else {
                pagingState = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData data;
                if (fragment != null) {
                    SocialPagerFragment.SocialPageType type = fragment.getPageType();
                    androidx.lifecycle.MediatorLiveData<ViewState> state;
                    switch (type) {
                        case UNANSWERED:
                            state = fragment.getViewModel().getUnansweredStateLiveData();
                            break;
                        case ANSWERED:
                            state = fragment.getViewModel().getAnsweredStateLiveData();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Passing through normalizedState means a pass with the same source reuses the
                    // same mapped LiveData.
                    data = normalizedState(state);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    viewState = (ViewState) data.getValue();
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
            }
            // Bits 8 and 16 only, since the adapter depends on the fragment alone and not on any
            // LiveData.
            bindingConfig = (dirtyFlags & 0x18L) != 0L && fragment != null ? (BindingConfig) fragment.getFeedAdapter() : null;
        } else {
            bindingConfig = null;
            pagingState = null;
            viewState = null;
        }
        if ((0x19L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setRefreshingState(mboundView0, loading);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // Set only on a full rebind; onRefresh reads the fragment when the gesture happens.
            ViewExtensionsKt.setRefreshListener(mboundView0, mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            mboundView3.setModel(viewState);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ElementsListViewKt.applyItems(elementsList, pagingState);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            ElementsListViewKt.applyItemBindingRegistry(elementsList, bindingConfig);
        }
        // Runs the included binding's pending work after the setModel call above, within the same
        // pass.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a pass is still due when only that
        // binding is dirty.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        // Invalidates the included binding as well, so a full rebind reaches the view_state views.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids follow the registrations in executeBindings(): 0 is the loading flag, 1 the
        // paging state, 2 the view state.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData data = (LiveData) object;
                return onChangeViewState(fieldId);
            }
            LiveData data = (LiveData) object;
            return onChangePagingState(fieldId);
        }
        androidx.lifecycle.MediatorLiveData loadingState = (androidx.lifecycle.MediatorLiveData) object;
        // Field id 0 means the whole value changed. Any other id returns false, which schedules no
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes its own LiveData, so it needs the same lifecycle owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 61 is the fragment; bit 8 makes every fragment-derived value recompute on the next
        // pass.
        if (61 == variableId) {
            mSocialFragment = (SocialPagerFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangePagingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onRefresh() {
        SocialPagerFragment fragment = mSocialFragment;
        if (fragment != null) {
            SocialViewModel viewModel = fragment.getViewModel();
            SocialPagerFragment.SocialPageType type = fragment.getPageType();
            int page;
            if (type == null) {
                page = -1;
            } else {
                // ANSWERED maps to 1, any other type to 2, and a null type to -1. Example:
                // UNANSWERED gives 2, so only the unanswered pages are cleared and reloaded with
                // the current filter's question types, or with null when no filter value is set.
                page = type == SocialPagerFragment.SocialPageType.ANSWERED ? 1 : 2;
            }
            PagedDataSourceFactory answeredFactory = viewModel.getAnsweredFactory();
            if (page != 1) {
                LiveData questionFilter = viewModel.getUnansweredLoadState();
                Set set = null;
                PagedDataSourceFactory unAnsweredFactory = viewModel.getUnansweredFactory();
                if (page != 2) {
                    // With no page type, both factories are cleared and social info is reloaded.
                    viewModel.showLoading();
                    answeredFactory.clearPages();
                    unAnsweredFactory.clearPages();
                    QuestionPager.QuestionFilter value = (QuestionPager.QuestionFilter) questionFilter.getValue();
                    viewModel.loadSocialInfo(value != null ? value.mapToQuestionType() : set);
                } else {
                    viewModel.showLoading();
                    unAnsweredFactory.clearPages();
                    QuestionPager.QuestionFilter value = (QuestionPager.QuestionFilter) questionFilter.getValue();
                    viewModel.loadSocialInfo(value != null ? value.mapToQuestionType() : set);
                }
            } else {
                // ANSWERED clears only the answered pages and starts no load here.
                viewModel.showLoading();
                answeredFactory.clearPages();
            }
        }
    }
}
