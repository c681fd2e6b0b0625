/*
 * Base binding for a search screen that holds an edit text, a results RecyclerView and the
 * PlayerListFragment variable, with 5 passed to the superclass as the count of observable field
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.PlayerListFragment;

public abstract class SearchInputBinding2 extends ViewDataBinding {

    public PlayerListFragment mViewModel;

    public final AppCompatEditText searchInput;

    public final RecyclerView resultsList;

    public SearchInputBinding2(Object component, View root, AppCompatEditText searchInput, RecyclerView resultsList) {
        super(component, root, 5);
        this.searchInput = searchInput;
        this.resultsList = resultsList;
    }
}
