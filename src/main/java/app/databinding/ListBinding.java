/*
 * Holds a RecyclerView for data binding, plus an assignable variable named viewModel whose type is
 * SupportersCommentsFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.SupportersCommentsFragment;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public SupportersCommentsFragment viewModel;

    public ListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // 2 reserves two local observable slots.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
    }
}
