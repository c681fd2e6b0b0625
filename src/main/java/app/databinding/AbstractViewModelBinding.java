/*
 * Abstract binding base that holds a MatchEvent2 view model and its MatchEnd listener for
 * subclasses, with no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

public abstract class AbstractViewModelBinding extends ViewDataBinding {
    public MatchEvent2 viewModel;
    public MatchEvent2.MatchEnd viewModelListener;

    public AbstractViewModelBinding(final Object bindingComponent, final View view) {
        super(bindingComponent, view, 0);
    }
}
