/*
 * Abstract binding base for a wardrobe screen. It keeps the four text views, the item list and the
 * toolbar that a subclass passes in, plus a MyWardrobeFragment field that has no setter in this
 * class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.velrivik.pitch.ui.fragment.shop.MyWardrobeFragment;

public abstract class MyWardrobeFragmentBinding extends ViewDataBinding {

    public MyWardrobeFragment mWardrobeFragment;
    public final AppCompatTextView info;
    public final AppCompatTextView label;
    public final AppCompatTextView summary;
    public final AppCompatTextView footer;
    public final RecyclerView itemList;
    public final Toolbar toolbar;

    public MyWardrobeFragmentBinding(Object bindingComponent, View root,
            AppCompatTextView headerView, AppCompatTextView labelView, AppCompatTextView summaryView,
            AppCompatTextView footerView, RecyclerView itemList, Toolbar toolbar) {
        // The base class tracks four observable local fields for this layout.
        super(bindingComponent, root, 4);
        // The parameter names differ from the fields but keep their order: headerView goes into
        // info, labelView into label, summaryView into summary and footerView into footer.
        this.info = headerView;
        this.label = labelView;
        this.summary = summaryView;
        this.footer = footerView;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }
}
