/*
 * Binds a feed fragment's carousel to a header text and a list. Setting the fragment (bit 8) makes
 * executeBindings fetch the fragment's view model and observe three LiveData values: the item
 * list, the carousel response and a has-items flag. Each observed change reaches onFieldChange
 * with the local id used at registration and sets its own dirty bit. Returning true then lets the
 * base class request a rebind, and the next pass rereads only the matching LiveData. Full
 * invalidation (0x10) recomputes everything and also installs the scroll listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import app.match.FeedViewModel;
import se.velrivik.pitch.model.entities.carousel.CarouselListResponse;
import se.velrivik.pitch.ui.fragment.FeedFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class FeedBinding2 extends FeedFragmentBinding2 {
  /**
   * Bits: 1 items LiveData, 2 carousel LiveData, 4 has-items LiveData, 8 fragment, 0x10 full
   * invalidation.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public FeedBinding2(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private FeedBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    emptyView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FeedFragment fragment = feedFragment;
    List carouselItems;
    ItemBinding carouselItemBinding;
    String carouselTitle;
    boolean hidden;
    // Mask 0x1f covers every bit. With none set, the else branch leaves defaults, and no view is
    // written because every write below is masked too.
    if ((0x1fL & dirtyFlags) != 0L) {
      FeedViewModel viewModel;
      if (fragment != null) {
        viewModel = fragment.getViewModel();
      } else {
        viewModel = null;
      }
      // Mask 0x19 is items change (1), new fragment (8) or full invalidation (0x10). Masks 0x1a
      // and 0x1c pair the same two bits with 2 and 4.
      if ((dirtyFlags & 0x19L) != 0L) {
        LiveData carouselItemsData;
        if (viewModel != null) {
          carouselItemsData = viewModel.carouselItems;
        } else {
          carouselItemsData = null;
        }
        // Registering under local id 0 swaps out any observer left from an earlier LiveData with
        // that id, so an old list stops triggering rebinds. A null LiveData just removes the
        // registration.
        updateLiveDataRegistration(0, carouselItemsData);
        if (carouselItemsData != null) {
          carouselItems = (List) carouselItemsData.getValue();
        } else {
          carouselItems = null;
        }
      } else {
        carouselItems = null;
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
        LiveData carouselData;
        if (viewModel != null) {
          carouselData = viewModel.carousel;
        } else {
          carouselData = null;
        }
        updateLiveDataRegistration(1, carouselData);
        CarouselListResponse carousel;
        if (carouselData != null) {
          carousel = (CarouselListResponse) carouselData.getValue();
        } else {
          carousel = null;
        }
        if (carousel != null) {
          carouselTitle = carousel.getTitle();
        } else {
          carouselTitle = null;
        }
      } else {
        carouselTitle = null;
      }
      if ((dirtyFlags & 0x1cL) != 0L) {
        LiveData hasCarouselItemsData;
        if (viewModel != null) {
          hasCarouselItemsData = viewModel.hasCarouselItems;
        } else {
          hasCarouselItemsData = null;
        }
        updateLiveDataRegistration(2, hasCarouselItemsData);
        // A null view model, null LiveData or null value unboxes to false, so hidden becomes true
        // and the root is gone. Trace: a value of true gives !true = false, and the root stays
        // visible.
        hidden = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(hasCarouselItemsData != null ? (Boolean) hasCarouselItemsData.getValue() : null));
      } else {
        hidden = false;
      }
      // The item binding depends only on the fragment, so it is fetched only for bit 8 or 0x10.
      carouselItemBinding = (dirtyFlags & 0x18L) != 0L && fragment != null ? (ItemBinding) fragment.getCarouselBinding() : null;
    } else {
      carouselItemBinding = null;
      carouselTitle = null;
      carouselItems = null;
      hidden = false;
    }
    // Each write uses the same mask as the computation above, so a default left by a skipped
    // branch is never pushed to a view.
    if ((dirtyFlags & 0x1cL) != 0L) {
      ViewExtensionsKt.setGoneState(root, hidden);
    }
    if ((0x18L & dirtyFlags) != 0L) {
      ViewExtensionsKt.setItemBinding(recyclerView, carouselItemBinding);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      ViewExtensionsKt.setListItems(recyclerView, carouselItems);
    }
    if ((0x10L & dirtyFlags) != 0L) {
      // Only full invalidation reaches this call, so ordinary data changes do not reinstall the
      // scroll listener.
      ViewExtensionsKt.setupScrollListener(recyclerView, null, null);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      // emptyView shows the carousel title, which is null when the view model, LiveData, response
      // or title is missing.
      TextViewBindings.setTextIfChanged(emptyView, carouselTitle);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local ids 0, 1 and 2 match the registration order in executeBindings. A LiveData change
    // arrives with fieldId 0 and sets bit 1, 2 or 4 respectively.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeCarouselViewModelHasCarouselItems(fieldId);
      }
      return onChangeCarouselViewModelCarousel(fieldId);
    }
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Id 61 is the only variable; any other id returns false.
    if (61 == variableId) {
      setFragment((FeedFragment) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFragment(FeedFragment fragment) {
    feedFragment = fragment;
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(61);
    requestRebind();
  }

  public final boolean onChangeCarouselViewModelHasCarouselItems(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeCarouselViewModelCarousel(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
}
