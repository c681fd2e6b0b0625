/*
 * Abstract binding base for a fixtures and results screen. It keeps a card, a recycler view and a
 * toolbar as final fields, plus a slot for the fragment, and reserves five observable fields for
 * the subclass that binds it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment;

public abstract class FixturesResultsBinding extends ViewDataBinding {

  public FixturesResultsFragment mFragment;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;

  public FixturesResultsBinding(Object _bindingComponent, View _root, MaterialCardView card,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, 5);
    this.card = card;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
