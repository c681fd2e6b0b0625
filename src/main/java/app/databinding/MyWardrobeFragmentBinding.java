package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.shop.MyWardrobeFragment;

/**
 * Wardrobe screen views, fixed at construction. wardrobeFragment has no abstract setter here and
 * starts null.
 */
public abstract class MyWardrobeFragmentBinding extends ViewDataBinding {

    public MyWardrobeFragment wardrobeFragment;
    public final AppCompatTextView headerView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView summaryView;
    public final AppCompatTextView footerView;
    public final RecyclerView itemList;
    public final Toolbar toolbar;

    public MyWardrobeFragmentBinding(Object bindingComponent, View root,
            AppCompatTextView headerView, AppCompatTextView labelView, AppCompatTextView summaryView,
            AppCompatTextView footerView, RecyclerView itemList, Toolbar toolbar) {
        super(bindingComponent, root, 4);
        this.headerView = headerView;
        this.labelView = labelView;
        this.summaryView = summaryView;
        this.footerView = footerView;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }
}
