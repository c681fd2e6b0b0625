/*
 * Binds the article-details screen to an ArticleDetailsFragment and the view model it returns from
 * getViewModel. The binding watches the fragment's two count LiveData and the view model's
 * comments, article and view-state LiveData, and passes their values to the state view, header
 * image, swipe layout, comment list, comment view and toolbar. Each watched source, and the
 * fragment variable, sets one bit in mDirtyFlags. executeBindings takes those bits and updates
 * only the views they gate, with 0x80 standing for a full rebind. Toolbar navigation clicks come
 * back through onClick, and swipe refreshes through onRefresh.
 */
package app.databinding;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binder.FragmentBinder;
import app.binding.BindingConfig;
import app.binding2.ViewBindingAdapters;
import app.callback.ClickCallback;
import app.callback.OnRefreshCallback;
import app.dialog.bottomsheet.ElementsListViewKt;
import app.feed.paging.FeedPagingFactory;
import app.match.CommentsViewModel;
import androidx.paging.PagedList;
import app.state.NullState;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;
import com.ajansnaber.goztepe.R;
import com.kennyc.view.MultiStateView;

import java.util.List;

import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ArticleDetailsBinding2 extends ArticleDetailsBinding implements ClickCallback.ClickHandler, OnRefreshCallback.Listener {
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x80 alone.
   * The bits are 0x1 comments, 0x2 retry count, 0x4 loading count, 0x8 article, 0x10 field slot 4,
   * 0x20 view state, 0x40 fragment variable and 0x80 full rebind; 0x100 to 0x800 are only ever set
   * inside executeBindings.
   */
  public long mDirtyFlags = -1L;
  
  public final MultiStateView stateView;
  
  public final SwipeRefreshLayout swipeLayout;
  
  public final ElementsListView elementsList;
  
  public final OnRefreshCallback mCallback2;
  
  /**
   * Id 1 is the only click id created here, so onClick does not look at the id it receives.
   */
  public final ClickCallback mCallback1;
  
  public ArticleDetailsBinding2(View paramView, DataBindingComponent component) {
    // Six view slots and no views-with-ids table: slot 0 is the state view, 1 the header image, 2
    // the toolbar, 3 the swipe layout, 4 the comment list and 5 the comment view.
    this(paramView, component, ViewDataBinding.mapBindings(component, paramView, 6, null, null));
  }
  
  private ArticleDetailsBinding2(View paramView, DataBindingComponent component, Object[] object) {
    super(component, paramView, (ForegroundImageView) object[1], (SendCommentView) object[5], (Toolbar) object[2]);
    this.foregroundImage.setTag(null);
    this.stateView = (MultiStateView) object[0];
    this.stateView.setTag(null);
    this.swipeLayout = (SwipeRefreshLayout) object[3];
    this.swipeLayout.setTag(null);
    this.elementsList = (ElementsListView) object[4];
    this.elementsList.setTag(null);
    this.commentView.setTag(null);
    this.toolbar.setTag(null);
    // Stores this binding on the root view so it can be found from the view; the invalidateAll
    // call below schedules the first full pass.
    paramView.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ClickCallback(this, 1);
    this.mCallback2 = new OnRefreshCallback(this, 2);
    invalidateAll();
  }
  
  /**
   * Called from onFieldChange for slot 2, the loading-count LiveData, and marks 0x4 so the
   * toolbar's top padding is set again. Like the other onChange methods, it reacts only to
   * property id 0 and returns false otherwise, so nothing is rebound.
   */
  public final boolean onChangeDetails(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 3, the article LiveData: 0x8 reruns the article-present check, the header image and the
   * state view.
   */
  public final boolean onChangeFeed(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 4: 0x10 falls inside the 0xD8 gate, so it reruns only the header-image step.
   */
  public final boolean onChangeImages(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 5, the view-state LiveData: 0x20 gates the refreshing state and the state view.
   */
  public final boolean onChangeLoadingState(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Slot 1, the retry-count LiveData: 0x2 sets the state view's bottom padding again.
   */
  public final boolean onChangeTitleText(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public final void executeBindings() {
    // The bits are read and cleared under the lock, so a change that arrives during the pass sets
    // new bits for the next pass instead of being lost.
    long l1;
    synchronized (this) {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ArticleDetailsFragment articleDetailsFragment = this.fragment;
    int retryCount = 0;
    int loadingCount = 0;
    BindingConfig bindingConfig = null;
    CommentsViewModel commentsViewModel = null;
    PagedList comments = null;
    boolean articleMissing = false;
    List images = null;
    boolean imagesEmpty = false;
    LiveData stateLiveData = null;
    boolean dismissible = false;
    ViewState viewState = null;
    // 0xFF covers every input bit; with a null fragment, all the values below keep their 0, null
    // or false defaults.
    if ((l1 & 0xFFL) != 0L) {
      if ((l1 & 0xC2L) != 0L) {
        LiveData retryCountLiveData = null;
        if (articleDetailsFragment != null)
          retryCountLiveData = articleDetailsFragment.retryCount; 
        // Points slot 1 at the current LiveData, or at none when it is null, so the LiveData of a
        // newly set fragment is observed in place of the old one.
        updateLiveDataRegistration(1, retryCountLiveData);
        // safeUnbox turns a missing value into 0.
        retryCount = ViewDataBinding.safeUnbox(retryCountLiveData != null ? (Integer) retryCountLiveData.getValue() : null);
      } 
      if ((l1 & 0xC4L) != 0L) {
        LiveData loadingCountLiveData = null;
        if (articleDetailsFragment != null)
          loadingCountLiveData = articleDetailsFragment.loadingCount; 
        updateLiveDataRegistration(2, loadingCountLiveData);
        loadingCount = ViewDataBinding.safeUnbox(loadingCountLiveData != null ? (Integer) loadingCountLiveData.getValue() : null);
      } 
      // The comments-section config comes straight from the fragment rather than from a LiveData,
      // so it is read again only when the fragment changes or on a full rebind.
      if ((l1 & 0xC0L) != 0L && articleDetailsFragment != null)
        bindingConfig = articleDetailsFragment.getCommentsSection(); 
      // 0xF9 is every bit except 0x2 and 0x4, because the comments, article and state all come
      // from the view model.
      if ((l1 & 0xF9L) != 0L) {
        if (articleDetailsFragment != null)
          commentsViewModel = articleDetailsFragment.getViewModel(); 
        if ((l1 & 0xC1L) != 0L) {
          LiveData commentsLiveData = null;
          if (commentsViewModel != null)
            commentsLiveData = commentsViewModel.getComments(); 
          updateLiveDataRegistration(0, commentsLiveData);
          if (commentsLiveData != null)
            comments = (PagedList) commentsLiveData.getValue(); 
        } 
        if ((l1 & 0xF8L) != 0L) {
          LiveData articleLiveData = null;
          if (commentsViewModel != null)
            articleLiveData = commentsViewModel.getArticleLiveData(); 
          updateLiveDataRegistration(3, articleLiveData);
          Feed feed = null;
          if (articleLiveData != null)
            feed = (Feed) articleLiveData.getValue(); 
          if ((l1 & 0xE8L) != 0L) {
            articleMissing = feed == null;
            // 0x200: state comes from the view model, 0x100: article loaded
            l1 |= articleMissing ? 0x200L : 0x100L;
          } 
          if ((l1 & 0xD8L) != 0L) {
            if (feed != null)
              images = feed.getImages(); 
            // When images is null, imagesEmpty stays false and 0x400 is chosen, but the image
            // lookup below still yields null because it also checks images.
            if (images != null)
              imagesEmpty = images.isEmpty(); 
            // 0x800: no images, 0x400: first image is shown
            l1 |= imagesEmpty ? 0x800L : 0x400L;
          } 
        } 
        if ((l1 & 0xE0L) != 0L) {
          if (commentsViewModel != null)
            stateLiveData = commentsViewModel.getStateLiveData(); 
          updateLiveDataRegistration(5, stateLiveData);
          if (stateLiveData != null)
            viewState = (ViewState) stateLiveData.getValue(); 
          if (viewState != null)
            dismissible = viewState.isDismissible(); 
        } 
      } 
    } 
    // Only a full rebind reads the feature flag and attaches the listeners, so they are set once
    // per invalidateAll.
    long l2 = l1 & 0x80L;
    boolean flagEnabled;
    if (l2 != 0L) {
      flagEnabled = FeatureFlagsKt.isHideCommentsEnabled();
    } else {
      flagEnabled = false;
    } 
    ImageDescription description = (l1 & 0x400L) != 0L && images != null ? (ImageDescription) images.get(0) : null;
    // Reads the state again when the article is missing. Example: with only 0x8 dirty and the
    // article now null, the read under 0xE0 was skipped, so the state would otherwise stay null.
    if ((l1 & 0x200L) != 0L) {
      if (commentsViewModel != null)
        stateLiveData = commentsViewModel.getStateLiveData(); 
      updateLiveDataRegistration(5, stateLiveData);
      if (stateLiveData != null)
        viewState = (ViewState) stateLiveData.getValue(); 
    } 
    // With the article present, the view model's state is replaced by NullState.
    long l3 = l1 & 0xE8L;
    if (l3 != 0L) {
      if (!articleMissing)
        viewState = NullState.INSTANCE; 
    } else {
      viewState = null;
    } 
    long l5 = l1 & 0xD8L;
    // A pass without image bits, or an empty image list, leaves the header with no description.
    if (l5 == 0L || imagesEmpty)
      description = null; 
    if (l5 != 0L)
      ViewExtensionsKt.bindImageDescription(this.foregroundImage, description, Boolean.TRUE); 
    if ((l1 & 0xC2L) != 0L)
      ViewBindingAdapters.setPaddingBottom(this.stateView, retryCount); 
    if (l3 != 0L)
      ViewStateBindingsKt.showViewState(this.stateView, viewState); 
    if (l2 != 0L) {
      ViewExtensionsKt.setInvisible(this.swipeLayout, flagEnabled);
      ViewExtensionsKt.setRefreshListener(this.swipeLayout, this.mCallback2);
      ViewExtensionsKt.setNavigationClickListener(this.toolbar, this.mCallback1);
    } 
    if ((l1 & 0xE0L) != 0L)
      ViewExtensionsKt.setRefreshingState(this.swipeLayout, dismissible); 
    if ((l1 & 0xC1L) != 0L)
      ElementsListViewKt.applyItems(this.elementsList, comments); 
    // Both the item registry and the comment view's fragment depend only on the fragment variable,
    // so 0xC0 gates them together.
    if ((l1 & 0xC0L) != 0L) {
      ElementsListViewKt.applyItemBindingRegistry(this.elementsList, bindingConfig);
      FragmentBinder.bindFragment(this.commentView, articleDetailsFragment);
    } 
    if ((l1 & 0xC4L) != 0L)
      ViewBindingAdapters.setPaddingTop(this.toolbar, loadingCount); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return !(this.mDirtyFlags == 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 128L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 5:
        return onChangeLoadingState(paramInt2);
      case 4:
        return onChangeImages(paramInt2);
      case 3:
        return onChangeFeed(paramInt2);
      case 2:
        return onChangeDetails(paramInt2);
      case 1:
        return onChangeTitleText(paramInt2);
      case 0:
        break;
    } 
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public final void onClick(int paramInt, View paramView) {
    // Closes the screen through the host activity's back handling; with no fragment or activity,
    // the click does nothing.
    Fragment articleDetailsFragment = this.fragment;
    if (articleDetailsFragment != null) {
      ComponentActivity activity = articleDetailsFragment.getActivity();
      if (activity != null)
        activity.onBackPressed(); 
    } 
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    if (61 != paramInt)
      return false; 
    this.fragment = (ArticleDetailsFragment) paramObject;
    synchronized (this) {
      this.mDirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(61);
    requestRebind();
    return true;
  }
  
  @Override
  public final void onRefresh() {
    // Writes the last loaded id back, points the comments paging factory at that id, then
    // invalidates the factory so the reload starts from it. With no fragment or view model, the
    // refresh does nothing.
    ArticleDetailsFragment articleDetailsFragment = this.fragment;
    if (articleDetailsFragment != null) {
      CommentsViewModel commentsViewModel = articleDetailsFragment.getViewModel();
      if (commentsViewModel != null) {
        long l = commentsViewModel.getLastLoadedId();
        commentsViewModel.setLastLoadedId(l);
        FeedPagingFactory feedPagingFactory = commentsViewModel.getCommentsFactory();
        feedPagingFactory.setFeedId(l);
        feedPagingFactory.invalidate();
      } 
    } 
  }
}
