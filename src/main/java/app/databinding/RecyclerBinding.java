/*
 * Abstract binding base that holds one recycler view and a comments fragment, kept in the field
 * named mViewModel. It reserves two observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.ClubCommentsFragment;

public abstract class RecyclerBinding extends ViewDataBinding {

  public ClubCommentsFragment mViewModel;
  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
  }
}
