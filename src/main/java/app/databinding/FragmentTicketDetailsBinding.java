/*
 * Binds the ticket details screen to its fragment. Once the fragment variable is set,
 * executeBindings pulls the ticket title resource, UI state and ticket list from the view model,
 * and the page label, page item binding and scroll listener from the fragment. It then pushes
 * these into the title, state view, list and info text. Each LiveData source is registered under
 * its own local field id, and a change from any of them sets a dirty bit in onFieldChange that
 * limits the next pass to the views that source feeds. Back-button clicks go through onClick to
 * the hosting activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.kennyc.view.MultiStateView;

import java.util.List;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.match.TicketViewModel;
import snap.SnapListener;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;
import se.velrivik.pitch.ui.fragment.TicketDetailsFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class FragmentTicketDetailsBinding extends TicketDetailsBinding implements ClickCallback.Listener {

  /**
   * Only the tickets bar needs an id entry here; the array that mapBindings fills has seven slots
   * in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.your_tickets_bar, 6);
  }

  // Bit set of the bindings that still have to be evaluated
  public long dirtyFlags = -1L;

  public final AppCompatImageView backButton;

  public final MultiStateView stateView;

  public final ClickCallback backClickListener;

  public FragmentTicketDetailsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
  }

  /**
   * Slot 0 is the root, 1 the back button, 2 the title, 3 the state view, 4 the list, 5 the info
   * text and 6 the tickets bar. The click callback is created before invalidateAll because the
   * first executeBindings attaches it to the back button.
   */
  private FragmentTicketDetailsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
    super(bindingComponent, view, (RecyclerView) objs[4], (TextView) objs[5], (AppCompatTextView) objs[2]);
    ConstraintLayout yourTicketsBar = (ConstraintLayout) objs[6];
    ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
    constraintLayout.setTag(null);
    backButton = (AppCompatImageView) objs[1];
    backButton.setTag(null);
    stateView = (MultiStateView) objs[3];
    stateView.setTag(null);
    recyclerView.setTag(null);
    infoText.setTag(null);
    titleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    backClickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  /**
   * The bits are 0x1 ticket title, 0x2 UI state, 0x4 page label, 0x8 ticket list, 0x10 fragment
   * and 0x20 full refresh. Mask 0x3b covers every bit whose value comes through the view model.
   * With l = 0x4, l & 0x3b is 0, so getViewModel is never called and only the 0x34 branch runs,
   * updating the info text.
   */
  @Override
  protected final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    TicketDetailsFragment mview = this.fragment;
    List clist = null;
    ViewState viewState = null;
    app.binding.ItemBinding list = null;
    String monthYear = null;
    SnapListener scrollListener = null;
    int n = 0;
    if ((l & 0x3fL) != 0L) {
      if ((l & 0x30L) != 0L && mview != null) {
        list = mview.getPageInfoBinding();
        scrollListener = mview.getPageChangeListener();
      }
      if ((l & 0x3bL) != 0L) {
        TicketViewModel viewModel = null;
        if (mview != null) {
          viewModel = mview.getViewModel();
        }
        if ((l & 0x31L) != 0L) {
          LiveData tickets = null;
          if (viewModel != null) {
            tickets = viewModel.getTicketTitle();
          }
          // Registration repeats on every pass that reads this value, so a new view model's
          // LiveData replaces the old one; a null source drops the earlier registration.
          updateLiveDataRegistration(0, tickets);
          Integer t_1 = null;
          if (tickets != null) {
            t_1 = (Integer) tickets.getValue();
          }
          // A missing or null value unboxes to 0 before it is passed as the title resource.
          n = ViewDataBinding.safeUnbox(t_1);
        }
        if ((l & 0x32L) != 0L) {
          LiveData state = null;
          if (viewModel != null) {
            state = viewModel.getUiState();
          }
          updateLiveDataRegistration(1, state);
          if (state != null) {
            viewState = (ViewState) state.getValue();
          }
        }
        if ((l & 0x38L) != 0L) {
          LiveData tickets = null;
          if (viewModel != null) {
            tickets = viewModel.getTickets();
          }
          updateLiveDataRegistration(3, tickets);
          if (tickets != null) {
            clist = (List) tickets.getValue();
          }
        }
      }
      // The label comes from the fragment rather than the view model, which is why its bit is left
      // out of mask 0x3b.
      if ((l & 0x34L) != 0L) {
        LiveData label = null;
        if (mview != null) {
          label = mview.getPageLabel();
        }
        updateLiveDataRegistration(2, label);
        if (label != null) {
          monthYear = (String) label.getValue();
        }
      }
    }
    // The click listener never changes, so it is attached only on a full refresh.
    if ((l & 0x20L) != 0L) {
      backButton.setOnClickListener(backClickListener);
    }
    if ((l & 0x32L) != 0L) {
      ViewStateBindingsKt.showViewState(stateView, viewState);
    }
    if ((l & 0x30L) != 0L) {
      ViewExtensionsKt.setItemBinding(recyclerView, list);
      ViewExtensionsKt.setupScrollListener(recyclerView, null, scrollListener);
    }
    if ((l & 0x38L) != 0L) {
      ViewExtensionsKt.setListItems(recyclerView, clist);
    }
    if ((l & 0x34L) != 0L) {
      TextViewBindings.setTextIfChanged(infoText, monthYear);
    }
    if ((l & 0x31L) != 0L) {
      ViewExtensionsKt.setTextRes(titleText, n);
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
      dirtyFlags = 32L;
    }
    requestRebind();
  }

  /**
   * Local field ids 0 to 3 are the ticket title, UI state, page label and ticket list sources
   * registered in executeBindings. They map to dirty bits 0x1, 0x2, 0x4 and 0x8, and only field id
   * 0, the change a LiveData reports, marks anything.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        LiveData liveData = (LiveData) object;
        boolean changed = false;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeFieldState(fieldId);
      }
      case 2: {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeFieldHeader(fieldId);
      }
      case 3: {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeFieldList(fieldId);
      }
      default:
        return false;
    }
  }

  /**
   * The callback id is ignored because the back button is the only callback. With no fragment set,
   * the click does nothing.
   */
  @Override
  public final void onClick(int id, View view) {
    Fragment mview = fragment;
    if (mview != null) {
      ComponentActivity activity = mview.requireActivity();
      if (activity != null) {
        activity.onBackPressed();
      }
    }
  }

  /**
   * Id 61 is the fragment variable. Setting it dirties bit 0x10, which reaches every value because
   * each one is read from the fragment or its view model.
   */
  @Override
  public final boolean setVariable(int variableId, Object object) {
    boolean check = false;
    if (61 == variableId) {
      fragment = (TicketDetailsFragment) object;
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(61);
      requestRebind();
      check = true;
    }
    return check;
  }

  public final boolean onChangeFieldHeader(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeFieldState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeFieldList(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
}
