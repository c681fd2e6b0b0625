/*
 * Abstract binding base that exposes one RecyclerView and a WelcomeFragment-typed viewState
 * variable, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding5.WelcomeFragment;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public WelcomeFragment viewState;

  public BaseRecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
