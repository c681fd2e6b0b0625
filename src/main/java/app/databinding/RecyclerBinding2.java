/*
 * Binds a user-agreement answers fragment to a single RecyclerView. The item binding, column count
 * and list all come from that fragment. setVariable stores the fragment under id 61 with bit 1,
 * and invalidateAll sets bit 2. executeBindings reads the three values from the fragment and
 * applies them together whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import app.onboarding5.UserAgreementAnswersFragment;
import recycler.RecyclerBindings;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class RecyclerBinding2 extends ValueBinding {
  public long dirtyFlags = -1L;

  public RecyclerBinding2(View root, DataBindingComponent bindingComponent) {
    // The layout maps a single view, the RecyclerView in slot 0, which the base class keeps as
    // itemValue.
    super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    ((RecyclerView) itemValue).setTag(null);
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
    UserAgreementAnswersFragment dataHolder = (UserAgreementAnswersFragment) this.dataHolder;
    // Mask 3 is a new fragment (1) or full invalidation (2).
    long dataHolderChanged = dirtyFlags & 3L;
    int answerCount;
    List answers;
    ItemBinding answerItemBinding;
    // With no fragment, the item binding and list become null and the column count 0. These
    // defaults are still applied below, since the write depends only on the mask.
    if (dataHolderChanged != 0L && dataHolder != null) {
      answerCount = ((Number) dataHolder.getAnswerCount()).intValue();
      answers = (List) dataHolder.getAgreementAnswers();
      answerItemBinding = (ItemBinding) dataHolder.getAnswerAdapter();
    } else {
      answers = null;
      answerCount = 0;
      answerItemBinding = null;
    }
    // All three RecyclerView settings are written in the same pass from one read of the fragment,
    // so they stay consistent with each other.
    if (dataHolderChanged != 0L) {
      ViewExtensionsKt.setItemBinding((RecyclerView) itemValue, answerItemBinding);
      RecyclerBindings.setColumnCount((RecyclerView) itemValue, answerCount);
      ViewExtensionsKt.setListItems((RecyclerView) itemValue, answers);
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
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (61 == variableId) {
      dataHolder = (UserAgreementAnswersFragment) variable;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(61);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
