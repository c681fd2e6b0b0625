/*
 * Feeds onboarding answers into a RecyclerView. setVariable stores the welcome fragment as view
 * state and marks it dirty. executeBindings then takes the fragment's answer list and adapter item
 * binding and hands both to the recycler.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import app.onboarding5.WelcomeFragment;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class OnboardingAnswersBinding extends BaseRecyclerBinding {

  // Dirty bits: 0x1 view state, 0x2 full rebind.
  public long dirtyFlags;

  public OnboardingAnswersBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings with one slot returns only the RecyclerView, at index 0, which the superclass
    // keeps as recyclerView.
    super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.dirtyFlags = -1;
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit. executeBindings tests 0x3, so either this bit or the
      // view-state bit 0x1 triggers a refresh.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int index, Object o, int compId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableWasSet = true;
    switch (variableId) {
      // Only id 61 is accepted; other ids return false.
      case 61:
        this.viewState = (WelcomeFragment) variable;
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        requestRebind();
        break;
      default:
        variableWasSet = false;
    }
    return variableWasSet;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final WelcomeFragment viewState1 = this.viewState;
    List<Answer> viewStateAnswers = null;
    ItemBinding viewStateAdapterValue = null;
    // A null fragment leaves both values null, and they are still pushed. For example,
    // setVariable(61, null) sets 0x1, 0x1 & 0x3 = 1, so the recycler receives a null binding and
    // null items.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewState1 != null) {
        viewStateAnswers = viewState1.answers;
        viewStateAdapterValue = (ItemBinding) viewState1.getAdapter();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewExtensionsKt.setItemBinding(this.recyclerView, viewStateAdapterValue);
      ViewExtensionsKt.setListItems(this.recyclerView, viewStateAnswers);
    }
  }
}
