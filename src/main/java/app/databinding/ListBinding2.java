/*
 * Abstract base for a RecyclerView list binding; it holds an untyped item list and item binding
 * for a subclass to bind and observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;

import java.util.List;

public abstract class ListBinding2 extends ViewDataBinding {
    public List items;
    public ItemBinding itemBinding;
    public final RecyclerView recyclerView;

    public ListBinding2(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
